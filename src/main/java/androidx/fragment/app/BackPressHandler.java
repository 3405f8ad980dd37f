package androidx.fragment.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import app.sticker.StickerPickerFragment;
import app.ui.PermissionExitListener;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;

/**
 * Back handler picked by kind: 1 closes the screen (preview), 2 and 3 return to the main menu (My
 * Photos, privacy policy, editor), 4 asks before leaving the app (permission screen), 5 does what
 * the sticker picker's header does.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Object host;
    public final int kind;

    public BackPressHandler(Object host, boolean enabled, int kind) {
        super(enabled);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // Kind 5's host is the sticker picker fragment, not an Activity, so it is handled before
        // the Activity cast below.
        if (this.kind == 5) {
            ((StickerPickerFragment) this.host).closeOrOpenDrawer();
            return;
        }
        Activity activity = (Activity) this.host;
        switch (this.kind) {
            case 1:
                activity.finish();
                return;
            case 2:
            case 3:
                // The main menu is started before this screen finishes, so back always leads
                // there.
                activity.startActivity(new Intent(activity, ActivityMain_Launcher.class));
                activity.finish();
                return;
            // Any kind other than 1, 2, 3 or 5 asks first. The dialog's listeners get this
            // handler, with 0 for Yes and 1 for No.
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure want to exit this application?");
                builder.setPositiveButton("Yes", new PermissionExitListener(this, 0));
                builder.setNegativeButton("No", new PermissionExitListener(this, 1));
                builder.create().show();
                return;
        }
    }
}
