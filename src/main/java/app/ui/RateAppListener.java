/*
 * Handles the submit click of a rating dialog. It clears SP_KEY_RATE_APP and sets the remind time
 * to -1. It then sends ratings at or above a threshold to this app's Play Store page and shows the
 * stored message as a toast for lower ones. The dialog is dismissed in every case.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;

public final class RateAppListener implements View.OnClickListener {

    public final Activity activity;
    public final int ratingThreshold;
    public final String message;
    public final Dialog dialog;

    public RateAppListener(ActivityMain_Launcher activity, String dialogMessage, Dialog thankYouDialog) {
        this.activity = activity;
        // Fixed at 4, so ratings of 4 and 5 go to the store.
        this.ratingThreshold = 4;
        this.message = dialogMessage;
        this.dialog = thankYouDialog;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        SharedPreferences.Editor edit = activity.getSharedPreferences("SP_RATE_LIBRARY", 0).edit();
        edit.putBoolean("SP_KEY_RATE_APP", false);
        edit.apply();
        ActivityHelper.setRemindTime(activity, -1L);
        String packageName = activity.getPackageName();
        int ratingThreshold = this.ratingThreshold;
        // A threshold outside 1 to 5 falls back to 1. With the fixed 4 this guard never changes
        // it.
        if (ratingThreshold < 1 || ratingThreshold > 5) {
            ratingThreshold = 1;
        }
        // Reads the static ActivityHelper.selectedRating at click time. Example: 3 is below 4 and
        // shows the message, while 5 opens the store page.
        if (ActivityHelper.selectedRating >= ratingThreshold) {
            Uri build = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW", build);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Without an app for market URIs a long toast is shown, and the dialog is still
                // dismissed below.
                Toast.makeText(activity, " unable to find google play app", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
    }
}
