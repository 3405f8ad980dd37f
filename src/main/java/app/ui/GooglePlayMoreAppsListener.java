/*
 * Handles the two buttons of the more-apps dialog built by MainMenuClickListener. Action 0 opens a
 * publisher search in the Play Store through the owner's activity. Any other action dismisses the
 * dialog.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telvivo.sticker.Utility;

public final class GooglePlayMoreAppsListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainMenuClickListener owner;

    public GooglePlayMoreAppsListener(MainMenuClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                int[][] table = Utility.table;
                // A market URI needs an app that handles it. If none is installed, startActivity
                // throws ActivityNotFoundException, and the catch shows a long toast instead of
                // crashing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Apps+Studio"));
                try {
                    this.owner.activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(this.owner.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // Cancel path: dismisses the dialog explicitly.
                dialogInterface.dismiss();
                return;
        }
    }
}
