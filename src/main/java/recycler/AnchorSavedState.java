package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * A list's saved anchor: position, offset and whether it counts from the end.
 */
public class AnchorSavedState implements Parcelable {
    public static final Parcelable.Creator<AnchorSavedState> CREATOR = new ParcelCreator(8);
    public int position;
    public int offset;
    public boolean fromEnd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // These are written as position, offset, then fromEnd as an int 1 or 0. ParcelCreator kind
        // 8 must read the same order and types.
        parcel.writeInt(this.position);
        parcel.writeInt(this.offset);
        parcel.writeInt(this.fromEnd ? 1 : 0);
    }
}
