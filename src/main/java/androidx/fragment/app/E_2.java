package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved launched-for-result entry: p is the fragment's id, q the request code.
 */
public class E_2 implements Parcelable {
    public static final Parcelable.Creator<E_2> CREATOR = new androidx.activity.result.a_2(5);
    public String p;
    public int q;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.p);
        parcel.writeInt(this.q);
    }
}
