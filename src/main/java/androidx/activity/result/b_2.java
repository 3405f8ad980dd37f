package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A raw activity result kept until its callback registers: q is the data, p the result code.
 */
public final class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new a_2(0);
    public final int p;
    public final Intent q;

    public b_2(Intent data, int resultCode) {
        this.q = data;
        this.p = resultCode;
    }

    public b_2(Parcel parcel) {
        this.p = parcel.readInt();
        this.q = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.p);
        parcel.writeParcelable(this.q, flags);
    }
}
