/*
 * A single full-screen ad callback whose behaviour is chosen by an integer type. Types 0–2 react
 * to interstitial events by closing the shared loading dialog in ImageShareHelper and firing its
 * pending dismiss listener. Types 3–4 move the splash screen forward or retry its ad. Any other
 * type updates the app-open state held in AppOpenManager. The payload is cast per type:
 * SplashAdCallback for 3–4, AppOpenManager for the default, InterstitialLoadCallback in the
 * show-failure branch for types 0–1. All state shared between calls lives in static fields of
 * ImageShareHelper and AppOpenManager.
 */
package ads;

import android.app.Dialog;
import android.util.Log;

import adsdk.LoadRequest;
import adsdk.LoadRequestWrapper;

import app.ui.SplashAdCallback;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.AppOpenManager;

import fullscreen.FullScreenAdCallback;

import interstitial.AdLoader;

import support.ImageShareHelper;

public final class AdCallback extends FullScreenAdCallback {
    // 0-2: interstitial ads, 3-4: splash ads, anything else: app-open ads
    public final int type;
    /**
     * Cast on each event according to type, so a payload of the wrong class throws
     * ClassCastException only when that branch runs. The dismiss and shown branches of types 0–2
     * never read it.
     */
    public final Object payload;

    public AdCallback(int type, Object payload) {
        super(1);
        this.type = type;
        this.payload = payload;
    }

    /**
     * Types 0–2 share one path. If no dismiss listener is set, only the dialog is closed.
     */
    @Override
    public final void onAdDismissed() {
        Object payload = this.payload;
        switch (type) {
            case 0: {
                Log.d("interstitialAd==>", "The ad was dismissed.");
                Dialog dialog = ImageShareHelper.loadingDialog;
                // A null dialog means none was created. A dialog that is no longer showing is left
                // alone.
                if (dialog != null && dialog.isShowing()) {
                    ImageShareHelper.loadingDialog.dismiss();
                }
                DismissListener dismissListener = ImageShareHelper.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    // Cleared after firing, so one registered listener runs at most once even if a
                    // later failure or dismissal comes through the same path.
                    ImageShareHelper.dismissListener = null;
                    return;
                }
                return;
            }
            case 1: {
                Log.d("interstitialAd==>", "The ad was dismissed.");
                Dialog dialog = ImageShareHelper.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ImageShareHelper.loadingDialog.dismiss();
                }
                DismissListener dismissListener = ImageShareHelper.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    ImageShareHelper.dismissListener = null;
                    return;
                }
                return;
            }
            case 2: {
                Log.d("interstitialAd==>", "The ad was dismissed.");
                Dialog dialog = ImageShareHelper.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ImageShareHelper.loadingDialog.dismiss();
                }
                DismissListener dismissListener = ImageShareHelper.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    ImageShareHelper.dismissListener = null;
                    return;
                }
                return;
            }
            case 3: {
                SplashAdCallback splashAdCallback = (SplashAdCallback) payload;
                // getClass() on the activity throws NullPointerException right away when the
                // splash callback holds no activity, before startNextActivity is reached.
                splashAdCallback.activity.getClass();
                splashAdCallback.activity.startNextActivity();
                return;
            }
            case 4: {
                SplashAdCallback splashAdCallback = (SplashAdCallback) payload;
                splashAdCallback.activity.getClass();
                splashAdCallback.activity.startNextActivity();
                return;
            }
            default: {
                AppOpenManager appOpenManager = (AppOpenManager) payload;
                // The dismissed ad is dropped and the showing flag reset before loadAd, so the
                // manager starts fetching a fresh app-open ad rather than holding on to the
                // consumed one.
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            }
        }
    }

    /**
     * Types 0 and 1 pass the activity of their InterstitialLoadCallback payload to handleAdClosed.
     * Type 2 cleans up exactly as on dismissal. Type 3 retries the splash ad, type 4 moves to the
     * next screen, and any other type ignores the failure.
     */
    @Override
    public final void onAdFailedToShow() {
        Object payload = this.payload;
        switch (type) {
            case 0: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) payload;
                ImageShareHelper.handleAdClosed(interstitialLoadCallback.activity);
                return;
            }
            case 1: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) payload;
                ImageShareHelper.handleAdClosed(interstitialLoadCallback.activity);
                return;
            }
            case 2: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                Dialog dialog = ImageShareHelper.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ImageShareHelper.loadingDialog.dismiss();
                }
                DismissListener dismissListener = ImageShareHelper.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    ImageShareHelper.dismissListener = null;
                    return;
                }
                return;
            }
            case 3: {
                SplashAdCallback splashAdCallback = (SplashAdCallback) payload;
                splashAdCallback.activity.getClass();
                Activity_Splash activitySplash = splashAdCallback.activity;
                activitySplash.getClass();
                LoadRequest adRequest = new LoadRequest(4);
                LoadRequestWrapper requestWrapper = new LoadRequestWrapper(adRequest);
                // Loads a replacement ad, using the activity's string resource as the unit id and
                // a new SplashAdCallback built with argument 1. From here the splash flow
                // continues from that new callback rather than from this one.
                AdLoader.load(activitySplash, activitySplash.getString(2131820625), requestWrapper, new SplashAdCallback(activitySplash, 1));
                return;
            }
            case 4: {
                SplashAdCallback splashAdCallback = (SplashAdCallback) payload;
                splashAdCallback.activity.getClass();
                splashAdCallback.activity.startNextActivity();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Only the default type has an effect here. Its flag is set true on show and set back to false
     * in the default branch of onAdDismissed.
     */
    @Override
    public final void onAdShown() {
        switch (type) {
            case 0: {
                Log.d("interstitialAd==>", "The ad was shown.");
                return;
            }
            case 1: {
                Log.d("interstitialAd==>", "The ad was shown.");
                return;
            }
            case 2: {
                Log.d("interstitialAd==>", "The ad was shown.");
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            default: {
                AppOpenManager.isShowingAd = true;
                return;
            }
        }
    }
}
