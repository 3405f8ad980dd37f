// Stand-in for the Google Mobile Ads SDK's parcelled string pair.
package adparcel;

import android.os.Parcelable;

public class StringPairParcel {
    public static final Parcelable.Creator CREATOR = new androidx.activity.result.a_2(20);

    public StringPairParcel(String first, String second) {
    }
}
