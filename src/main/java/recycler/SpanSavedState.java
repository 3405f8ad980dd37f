/*
 * Writes a staggered grid's saved layout into a parcel field by field. Each int array comes after
 * its size, so the reader can tell whether an array follows. Reading is done by ParcelCreator kind
 * 10, so this write order and that read order must change together.
 */
package recycler;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.util.List;

/**
 * A staggered grid's saved state, in the order ParcelCreator kind 10 reads it.
 */
public class SpanSavedState implements Parcelable {
    public static final Parcelable.Creator<SpanSavedState> CREATOR = new ParcelCreator(10);
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int offsetsSize;
    public int[] offsets;
    public int lookupSize;
    public int[] lookup;
    public boolean reverseLayout;
    public boolean fromEnd;
    public boolean rtl;
    public List spanItems;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.visibleAnchorPosition);
        // An array is written only when its size is positive, so a size of 0 tells the reader to
        // skip that array even if the field is not null.
        parcel.writeInt(this.offsetsSize);
        if (this.offsetsSize > 0) {
            parcel.writeIntArray(this.offsets);
        }
        parcel.writeInt(this.lookupSize);
        if (this.lookupSize > 0) {
            parcel.writeIntArray(this.lookup);
        }
        // The three flags go in as ints, 1 for true and 0 for false.
        parcel.writeInt(this.reverseLayout ? 1 : 0);
        parcel.writeInt(this.fromEnd ? 1 : 0);
        parcel.writeInt(this.rtl ? 1 : 0);
        // writeList writes each element by its own runtime type, so every entry must be something
        // a Parcel can write, such as a SpanItem.
        parcel.writeList(this.spanItems);
    }
}
