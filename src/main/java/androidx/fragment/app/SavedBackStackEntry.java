package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * A saved back-stack entry; it carries no fields, so nothing is written or read.
 */
public class SavedBackStackEntry implements Parcelable {
    public static final Parcelable.Creator<SavedBackStackEntry> CREATOR = new ParcelCreator(4);

    /**
     * The parcel is left unread to match writeToParcel writing nothing. A new field needs both
     * changed.
     */
    public SavedBackStackEntry(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
