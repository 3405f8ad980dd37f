// Stand-in for the Google Mobile Ads SDK's parcelled string pair.
package adparcel;

import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class StringPairParcel {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public StringPairParcel(String first, String second) {
    }
}
