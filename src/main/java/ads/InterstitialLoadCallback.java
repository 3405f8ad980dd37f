/*
 * Receives the result of an interstitial load for one activity and a type, where 0 and 1 are
 * distinct and any other value acts as 2. On success it closes the shared loading dialog, shows
 * the ad and attaches an AdCallback of the matching type that carries this object. On load
 * failure, types 0 and 1 hand the activity to ImageShareHelper.handleAdClosed. Other types close
 * the dialog and fire the pending dismiss listener once.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import adapi.AdError;

import interstitial.AdLoader;

import adcallback.LoadCallback;

import support.ImageShareHelper;

public final class InterstitialLoadCallback extends LoadCallback {
    /**
     * Chooses between the handleAdClosed path (0, 1) and the dialog-and-listener path (anything
     * else) on failure. It also sets the type passed to AdCallback.
     */
    public final int type;
    public final Activity activity;

    public InterstitialLoadCallback(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Every type follows the same path. The loaded object must be an AdLoader or the cast throws.
     */
    @Override
    public final void onLoaded(Object object) {
        switch (type) {
            case 0:
                onAdLoaded((AdLoader) object);
                return;
            case 1:
                onAdLoaded((AdLoader) object);
                return;
            default:
                onAdLoaded((AdLoader) object);
                return;
        }
    }

    @Override
    public final void onFailed(AdError adError) {
        Activity activity = this.activity;
        switch (type) {
            case 0: {
                Log.i("interstitialAd==>", adError.message);
                // The activity stored at construction is what handleAdClosed receives. A null
                // activity is passed through unchecked.
                ImageShareHelper.handleAdClosed(activity);
                return;
            }
            case 1: {
                Log.i("interstitialAd==>", adError.message);
                ImageShareHelper.handleAdClosed(activity);
                return;
            }
            default: {
                Log.i("interstitialAd==>", adError.message);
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
        }
    }

    public final void onAdLoaded(AdLoader interstitialAd) {
        Activity activity = this.activity;
        switch (type) {
            case 0: {
                Log.i("interstitialAd==>", "onAdLoaded");
                Dialog dialog = ImageShareHelper.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ImageShareHelper.loadingDialog.dismiss();
                }
                interstitialAd.show(activity);
                // This object becomes the AdCallback payload. AdCallback's show-failure branch for
                // types 0 and 1 casts it back to reach activity.
                interstitialAd.setCallback(new AdCallback(0, this));
                return;
            }
            case 1: {
                Log.i("interstitialAd==>", "onAdLoaded");
                Dialog dialog = ImageShareHelper.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ImageShareHelper.loadingDialog.dismiss();
                }
                interstitialAd.show(activity);
                interstitialAd.setCallback(new AdCallback(1, this));
                return;
            }
            default: {
                Log.i("interstitialAd==>", "onAdLoaded");
                Dialog dialog = ImageShareHelper.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ImageShareHelper.loadingDialog.dismiss();
                }
                interstitialAd.show(activity);
                // For example, a type of 5 ends up here as AdCallback type 2. Its show failure
                // then closes the dialog instead of calling handleAdClosed.
                interstitialAd.setCallback(new AdCallback(2, this));
                return;
            }
        }
    }
}
