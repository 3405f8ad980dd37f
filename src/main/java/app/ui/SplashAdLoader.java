/*
 * Starts the splash ad flow once the ads SDK reports that initialisation is complete. With a
 * network connection it requests an interstitial with a SplashAdCallback of action 0. Without one
 * it goes straight to the next screen. AdSetup.prepare then runs on the splash activity after
 * either branch.
 */
package app.ui;

import adsdk.LoadRequest;
import adsdk.LoadRequestWrapper;
import adsetup.AdSetup;
import interstitial.AdLoader;

import com.google.android.gms.ads.InitCompleteListener;
import com.telvivo.sticker.Utility;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

public final class SplashAdLoader implements InitCompleteListener {
    public final Activity_Splash activity;

    public SplashAdLoader(Activity_Splash activity) {
        this.activity = activity;
    }

    /** The ads SDK is ready: load the splash interstitial. */
    @Override
    public final void onInitComplete() {
        checkAndShowAd();
    }

    public final void checkAndShowAd() {
        int i = Activity_Splash.REQUEST_CODE;
        Activity_Splash splash = this.activity;
        try {
            if (Utility.isNetworkAvailable(splash.getApplicationContext())) {
                LoadRequestWrapper request = new LoadRequestWrapper(new LoadRequest(4));
                // The ad unit id comes from the admob_interstitial_id string resource;
                // SplashAdCallback later handles either the shown ad or the retry.
                AdLoader.load(splash, splash.getString(R.string.admob_interstitial_id), request, new SplashAdCallback(splash, 0));
            } else {
                splash.startNextActivity();
            }
        } catch (Exception e) {
            // Any exception from the network check or the load is rethrown unchecked, so prepare
            // below runs only when both succeed.
            throw new RuntimeException(e);
        }
        AdSetup.prepare(splash);
    }
}
