// Stand-in for the Google Mobile Ads SDK's interstitial ad: "no fill" unless a test switches fill on.
package interstitial;

import android.app.Activity;
import android.content.Context;

import adapi.AdError;
import adcallback.LoadCallback;
import adsdk.LoadRequestWrapper;
import com.google.android.gms.ads.MobileAds;
import fullscreen.FullScreenAdCallback;

public class AdLoader {
    public FullScreenAdCallback callback;

    public static void load(Context context, String unitId, LoadRequestWrapper request, LoadCallback callback) {
        if (MobileAds.fill) {
            MobileAds.post(() -> callback.onLoaded(new AdLoader()));
        } else {
            MobileAds.post(() -> callback.onFailed(new AdError("No fill")));
        }
    }

    public void setCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    /** The ad is shown, then closed; the callback is read when each event is delivered. */
    public void show(Activity activity) {
        // This throws if no callback was set; the SDK's callback is optional.
        MobileAds.post(() -> callback.onAdShown());
        MobileAds.post(() -> callback.onAdDismissed());
    }
}
