/*
 * Type that is both Serializable and Parcelable but declares no fields, so writeToParcel writes
 * nothing and describeContents reports no special contents.
 */
package app.textedit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.io.Serializable;

public class SerializableParcelable implements Serializable, Parcelable {
    public static final Parcelable.Creator<SerializableParcelable> CREATOR =
            new ParcelCreator(13);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
