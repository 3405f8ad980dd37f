package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * A saved fragment; it carries no fields, so nothing is written or read.
 */
public class SavedFragment implements Parcelable {
    public static final Parcelable.Creator<SavedFragment> CREATOR = new ParcelCreator(7);

    /**
     * Nothing is read, to match writeToParcel. Adding a field means changing both together.
     */
    public SavedFragment(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
