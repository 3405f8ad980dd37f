// Stand-in for the Google Mobile Ads SDK's load callback.
package adcallback;

import adapi.AdError;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onFailed(AdError error) {
    }
}
