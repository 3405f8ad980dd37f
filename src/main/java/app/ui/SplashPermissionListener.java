/*
 * Click listener for the two buttons of a dialog on the splash screen. Action 0 only dismisses the
 * dialog. Any other action dismisses it, opens the system app-details settings page for this
 * package, then posts PhotoAccessToast with code 27 to the UI thread.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;

public final class SplashPermissionListener implements View.OnClickListener {
    public final int action;
    public final Activity_Splash activity;
    public final Dialog dialog;

    public SplashPermissionListener(Activity_Splash activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                // The settings intent carries a package URI built from this app's package name, so
                // the page opens on this app.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri fromParts = Uri.fromParts("package", this.activity.getPackageName(), null);
                intent.setData(fromParts);
                // startActivity is outside the try; only posting the runnable to the UI thread has
                // its exceptions swallowed.
                this.activity.startActivity(intent);
                try {
                    this.activity.runOnUiThread(new androidx.activity.PhotoAccessToast(27, this));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
