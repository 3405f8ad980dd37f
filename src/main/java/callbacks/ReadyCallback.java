package callbacks;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;

/**
 * Runs once the consent step is done; mode 4 goes on to the ads or the next screen.
 */
public final class ReadyCallback implements Runnable {
    public final int mode;
    public final Activity_Splash activity;

    public ReadyCallback(int mode, Activity_Splash activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only mode 4 acts; other modes return at once.
        switch (this.mode) {
            case 4:
                this.activity.initAdsOrProceed();
                return;
            default:
                return;
        }
    }
}
