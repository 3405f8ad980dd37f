package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * One saved full-span item of a staggered grid.
 */
public class SpanItem implements Parcelable {
    public static final Parcelable.Creator<SpanItem> CREATOR = new ParcelCreator(9);
    public int position;
    public int direction;
    public boolean gapAfter;
    public int[] gaps;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.direction);
        parcel.writeInt(this.gapAfter ? 1 : 0);
        // The count comes first, so the reader can size the array.
        int count = this.gaps == null ? 0 : this.gaps.length;
        parcel.writeInt(count);
        // With a count of 0 no array follows. So null and empty gaps read back alike, and the
        // reader must skip the array for 0.
        if (count > 0) {
            parcel.writeIntArray(this.gaps);
        }
    }
}
