/*
 * Runs a pending action behind an interstitial ad. start shows a loading dialog and asks for an
 * ad; with no network it goes straight to handleAdClosed. handleAdClosed closes the dialog if it
 * is showing and runs dismissListener, then clears it, so a second call does nothing. Callers set
 * dismissListener before calling start. Both fields are static, so a second start replaces the
 * stored dialog.
 */
package support;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import ads.DismissListener;
import ads.InterstitialLoadCallback;

import adsdk.LoadRequest;
import adsdk.LoadRequestWrapper;

import interstitial.AdLoader;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;
import com.telvivo.sticker.Utility;

/**
 * The interstitial gate: shows an interstitial when online, then runs the pending dismiss listener
 * once the ad has closed, failed, or could not be had.
 */
public abstract class ImageShareHelper {
    public static Dialog loadingDialog;
    public static DismissListener dismissListener;

    public static void start(Activity activity) {
        if (!Utility.isNetworkAvailable(activity)) {
            handleAdClosed(activity);
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading…");
        // Not cancelable, so pressing back cannot skip the gate while the ad loads.
        dialog.setCancelable(false);
        loadingDialog = dialog;
        dialog.show();
        AdLoader.load(activity, activity.getString(R.string.admob_interstitial_id),
                new LoadRequestWrapper(new LoadRequest(4)), new InterstitialLoadCallback(activity, 0));
    }

    public static void handleAdClosed(Activity activity) {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        DismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
            // Cleared after running, so a late second close call cannot run the same action twice.
            dismissListener = null;
        }
    }
}
