/*
 * Drives the splash screen's interstitial: action 0 is the first load attempt and action 1 the
 * single retry. A failed first load starts another load of the same ad unit with a new callback of
 * action 1. A failed retry moves on through startNextActivity. A loaded ad from either attempt is
 * shown on the splash activity and given an AdCallback whose code, 3 or 4, marks which attempt
 * produced it.
 */
package app.ui;

import adcallback.LoadCallback;
import adapi.AdError;
import adsdk.LoadRequest;
import adsdk.LoadRequestWrapper;
import ads.AdCallback;
import interstitial.AdLoader;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

public final class SplashAdCallback extends LoadCallback {
    public final int action;
    public final Activity_Splash activity;

    public SplashAdCallback(Activity_Splash activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // adcallback.LoadCallback
    public final void onFailed(AdError error) {
        switch (this.action) {
            case 0:
                Activity_Splash splash = this.activity;
                splash.getClass();
                // Uses the same request shape as SplashAdLoader, so the retry differs only in its
                // callback action.
                LoadRequestWrapper request = new LoadRequestWrapper(new LoadRequest(4));
                AdLoader.load(splash, splash.getString(R.string.admob_interstitial_id), request, new SplashAdCallback(splash, 1));
                return;
            default:
                // The retry has failed: the splash moves to the next screen without an ad.
                this.activity.startNextActivity();
                return;
        }
    }

    @Override // adcallback.LoadCallback
    public final void onLoaded(Object obj) {
        switch (this.action) {
            case 0:
                showLoadedAd((AdLoader) obj);
                return;
            default:
                showLoadedAd((AdLoader) obj);
                return;
        }
    }

    public final void showLoadedAd(AdLoader ad) {
        switch (this.action) {
            case 0:
                Activity_Splash splash = this.activity;
                splash.getClass();
                ad.show(splash);
                // The display callback is attached after show is called, and it carries this
                // object with its action.
                ad.setCallback(new AdCallback(3, this));
                return;
            default:
                Activity_Splash splash2 = this.activity;
                splash2.getClass();
                ad.show(splash2);
                ad.setCallback(new AdCallback(4, this));
                return;
        }
    }
}
