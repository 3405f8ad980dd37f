/*
 * Handles ad events for SplashTracker's stored ad: every event is logged, and a load failure
 * clears SplashTracker.nativeAd. When SplashTracker.loadState is 1, the state is reset to 0 and
 * SplashTracker.preload runs again with the context given at construction.
 */
package ads;

import android.content.Context;
import android.util.Log;

import adapi.AdError;
import adapi.AdEventListener;

import preload.SplashTracker;

public final class AdLoadErrorListener extends AdEventListener {
    public final Context context;

    public AdLoadErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.d("loadAdError", "loadAdError2==  " + adError.message);
        if (SplashTracker.nativeAd != null) {
            SplashTracker.nativeAd = null;
        }
        // The retry happens only in state 1. The state is set to 0 before preload is called, and
        // any other state skips the reload.
        if (SplashTracker.loadState == 1) {
            SplashTracker.loadState = 0;
            SplashTracker.preload(this.context);
        }
    }

    @Override
    public final void onAdLoaded() {
        Log.d("loadAdError", "loadAdError3==  ");
    }

    @Override
    public final void onAdClicked() {
        Log.d("loadAdError", "loadAdError1==  ");
    }
}
