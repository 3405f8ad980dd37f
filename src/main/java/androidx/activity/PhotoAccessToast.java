package androidx.activity;

import android.widget.Toast;

import app.ui.PermissionSettingsListener;
import app.ui.SplashPermissionListener;

/**
 * Runs after a permission dialog has opened this app's settings page: kind 26 on the permission
 * screen, kind 27 on the splash screen. Both ask the user to allow photo access there.
 */
public final class PhotoAccessToast implements Runnable {
    public final int kind;
    public final Object owner;

    public PhotoAccessToast(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The cast on owner depends on kind. Kind 26 needs a PermissionSettingsListener and kind
        // 27 a SplashPermissionListener. A mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 26:
                Toast.makeText(((PermissionSettingsListener) this.owner).activity,
                        "Please allow photo access for this app", Toast.LENGTH_SHORT).show();
                return;
            case 27:
                Toast.makeText(((SplashPermissionListener) this.owner).activity,
                        "Please allow photo access for this app", Toast.LENGTH_SHORT).show();
                return;
            // Any other kind shows nothing.
            default:
                return;
        }
    }
}
