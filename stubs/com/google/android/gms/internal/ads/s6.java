// Stand-in for the Google Mobile Ads SDK's app-open ad: "no fill" unless a test switches fill on.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adapi.AdError;
import adcallback.LoadCallback;
import adsdk.LoadRequestWrapper;
import com.google.android.gms.ads.MobileAds;
import fullscreen.FullScreenAdCallback;

public class s6 {
    public final Content b = new Content();

    public static void a(Context context, String unitId, LoadRequestWrapper request, LoadCallback callback) {
        if (MobileAds.fill) {
            MobileAds.post(() -> callback.onLoaded(new s6()));
        } else {
            MobileAds.post(() -> callback.onFailed(new AdError("No fill")));
        }
    }

    /** The ad is shown, then closed; the callback is read when each event is delivered. */
    public void b(Activity activity) {
        // This throws if no callback was set; the SDK's callback is optional.
        MobileAds.post(() -> b.p.onAdShown());
        MobileAds.post(() -> b.p.onAdDismissed());
    }

    /** Holds the full-screen callback. */
    public static final class Content {
        public FullScreenAdCallback p;
    }
}
