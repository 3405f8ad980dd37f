package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved fragment; it carries no fields, so nothing is written or read.
 */
public class L_2 implements Parcelable {
    public static final Parcelable.Creator<L_2> CREATOR = new androidx.activity.result.a_2(7);

    public L_2(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
