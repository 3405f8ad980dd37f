/*
 * Saves one int for a view into a parcel. CREATOR passes reading to ParcelCreator kind 3, which
 * has to read exactly one int back.
 */
package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * A view's saved int, read back by ParcelCreator kind 3.
 */
public class IntSavedState implements Parcelable {
    public static final Parcelable.Creator<IntSavedState> CREATOR = new ParcelCreator(3);
    public int value;

    public IntSavedState(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.value);
    }
}
