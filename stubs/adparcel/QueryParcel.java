// Stand-in for the Google Mobile Ads SDK's parcelled query.
package adparcel;

import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class QueryParcel {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);

    public QueryParcel(String query) {
    }
}
