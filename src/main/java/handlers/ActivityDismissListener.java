package handlers;

import android.content.Intent;

import ads.DismissListener;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;

/**
 * After the interstitial gate, opens the main screen and takes the splash screen off the stack.
 */
public final class ActivityDismissListener implements DismissListener {
    public final Activity_Splash activity;

    public ActivityDismissListener(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.startActivity(new Intent(this.activity, ActivityMain_Launcher.class));
        // Finishing after the start takes the splash off the back stack, so Back from the main
        // screen does not return to it.
        this.activity.finish();
    }
}
