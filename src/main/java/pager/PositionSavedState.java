/*
 * Saves a pager's position and enabled flag into a parcel as two ints. CREATOR hands reading back
 * to ParcelCreator kind 12, which has to read the same two values in the same order.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * A pager's saved position and whether it was enabled.
 */
public class PositionSavedState implements Parcelable {
    public static final Parcelable.Creator<PositionSavedState> CREATOR = new ParcelCreator(12);
    public int position;
    public boolean enabled;

    public PositionSavedState(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}
