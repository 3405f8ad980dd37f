/*
 * Keeps a result code with an optional intent and flattens them into a Parcel, code first and
 * intent second.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A raw activity result kept until its callback registers.
 */
public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(0);
    public final int resultCode;
    public final Intent data;

    /**
     * Arguments take the intent first, the reverse of the parcel order.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    /**
     * Reads in the order writeToParcel writes, int then intent; changing one without the other
     * misreads the parcel.
     */
    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        parcel.writeParcelable(this.data, flags);
    }
}
