// Stand-in for the Google Mobile Ads SDK's parcelled query.
package adparcel;

import android.os.Parcelable;

public class QueryParcel {
    public static final Parcelable.Creator CREATOR = new androidx.activity.result.a_2(25);

    public QueryParcel(String query) {
    }
}
