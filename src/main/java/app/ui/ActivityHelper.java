package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.RatingBar;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

/**
 * Static helpers shared by the app's screens: the rate dialog and its preferences.
 */
public abstract class ActivityHelper {
    // The stars last chosen in the rate dialog, read by RateAppListener.
    public static int selectedRating;
    // The editor's background swatches: full-size images and their thumbnails, by swatch index.
    public static int[] swatchIds = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3,
            R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6};
    /**
     * Index-matched with swatchIds; both arrays must stay the same length.
     */
    public static int[] swatchIcons = {R.drawable.bg_icon_1, R.drawable.bg_icon_2, R.drawable.bg_icon_3,
            R.drawable.bg_icon_4, R.drawable.bg_icon_5, R.drawable.bg_icon_6};

    public static void setRemindTime(Activity activity, long time) {
        // Mode 0 is MODE_PRIVATE.
        activity.getSharedPreferences("SP_RATE_LIBRARY", 0).edit().putLong("SP_KEY_REMIND_TIME", time).apply();
    }

    public static void showRateDialog(ActivityMain_Launcher activity, int color) {
        Dialog dialog = new Dialog(activity);
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_rate);
        // Reset so a rating from an earlier dialog is not submitted.
        selectedRating = 0;
        RatingBar stars = dialog.findViewById(R.id.rateStars);
        // Half stars are truncated: 3.5 stars counts as 3.
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> selectedRating = (int) rating);
        Button submit = dialog.findViewById(R.id.rateSubmit);
        submit.setBackgroundTintList(ColorStateList.valueOf(color));
        submit.setOnClickListener(new RateAppListener(activity, "Thanks for your feedback", dialog));
        dialog.show();
    }
}
