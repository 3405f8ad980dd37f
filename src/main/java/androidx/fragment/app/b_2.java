package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved back-stack entry; it carries no fields, so nothing is written or read.
 */
public class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new androidx.activity.result.a_2(4);

    public b_2(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
