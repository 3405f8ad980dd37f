/*
 * Click listener for the two buttons of a dialog on the permission screen. Action 0 only dismisses
 * the dialog. Any other action dismisses it, opens the system app-details settings page for this
 * package, then posts PhotoAccessToast with code 26 to the UI thread.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActPermission;

public final class PermissionSettingsListener implements View.OnClickListener {
    public final int action;
    public final ActPermission activity;
    public final Dialog dialog;

    public PermissionSettingsListener(ActPermission activity, Dialog dialog, int action) {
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
                // The settings action takes a package URI built from this app's package name, so
                // the page opens on this app.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri fromParts = Uri.fromParts("package", this.activity.getPackageName(), null);
                intent.setData(fromParts);
                // startActivity runs outside the try, so only posting the runnable has its
                // exceptions caught here.
                this.activity.startActivity(intent);
                try {
                    this.activity.runOnUiThread(new androidx.activity.PhotoAccessToast(26, this));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
