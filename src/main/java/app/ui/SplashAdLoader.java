package app.ui;

import adload.LoadRequest;
import adload.LoadRequestBuilder;
import adsetup.AdSetup;
import fullscreen.FullScreenAd;

import com.telvivo.sticker.Utility;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

public final class SplashAdLoader {
    public final Activity_Splash activity;

    public SplashAdLoader(Activity_Splash activity) {
        this.activity = activity;
    }

    /**
     * Loads the interstitial when online; when offline it moves straight on, so the splash never
     * waits for an ad it cannot get.
     */
    public final void checkAndShowAd() {
        int i = Activity_Splash.REQUEST_CODE;
        Activity_Splash splash = this.activity;
        try {
            if (Utility.isNetworkAvailable(splash.getApplicationContext())) {
                LoadRequest request = new LoadRequest(new LoadRequestBuilder(4));
                FullScreenAd.load(splash, splash.getString(R.string.admob_interstitial_id), request, new SplashAdCallback(splash, 0));
            } else {
                splash.startNextActivity();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Runs after the load is only started, not after it finishes.
        AdSetup.prepare(splash);
    }
}
