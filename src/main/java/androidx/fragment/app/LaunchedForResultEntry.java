/*
 * Records a fragment's id string and a request code, and writes them to a Parcel as string then
 * int.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

/**
 * A saved launched-for-result entry.
 */
public class LaunchedForResultEntry implements Parcelable {
    public static final Parcelable.Creator<LaunchedForResultEntry> CREATOR = new ParcelCreator(5);
    public String fragmentId;
    public int requestCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, so an unset id is still written.
        parcel.writeString(this.fragmentId);
        parcel.writeInt(this.requestCode);
    }
}
