// Stand-in for the Google Mobile Ads SDK's parcelled ad request.
package adparcel;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;

public class RequestParcel {
    /**
     * Keeps none of its arguments; the SDK's parcel stores each one.
     */
    public RequestParcel(int versionCode, long birthday, Bundle extras, int gender, ArrayList keywords, boolean tagForChildDirected, int tagForUnderAge, boolean manualImpressions, String publisherProvidedId, QueryParcel query, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, ArrayList categoryExclusions, String requestAgent, String requestPackage, boolean designedForFamilies, StringPairParcel pair, int consentTag, String maxAdContentRating, ArrayList neighboringUrls, int httpTimeoutMillis, String adString, int extraCode) {
    }
}
