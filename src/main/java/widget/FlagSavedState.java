/*
 * Saves one boolean for a view as a single byte, 1 for true and 0 for false. The read happens in
 * ParcelCreator kind 2, and both sides must agree on a byte rather than an int.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * A view's saved on/off state, read back by ParcelCreator kind 2.
 */
public class FlagSavedState implements Parcelable {
    public static final Parcelable.Creator<FlagSavedState> CREATOR = new ParcelCreator(2);
    public boolean flag;

    public FlagSavedState(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }
}
