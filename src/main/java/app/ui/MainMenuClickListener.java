/*
 * Dispatches clicks on the launcher's menu buttons by an action number fixed at construction.
 * Actions 0 to 2 start another screen and finish the launcher. Actions 3 and 4 build a themed
 * confirmation dialog whose buttons are ShareAppListener or GooglePlayMoreAppsListener instances
 * that hold this listener as owner. Any other value shows the rating dialog through
 * ActivityHelper.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.telvivo.creationlibrary.MyPhotos;
import com.telvivo.mytext.TextLibTestActivity;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.PrivacyPolicy;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityMain_Launcher activity;

    public MainMenuClickListener(ActivityMain_Launcher activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityMain_Launcher launcher = this.activity;
        switch (this.action) {
            case 0:
                // Each of actions 0 to 2 finishes the launcher after starting its target, so going
                // back does not return to this menu.
                launcher.startActivity(new Intent(launcher, TextLibTestActivity.class));
                launcher.finish();
                return;
            case 1:
                launcher.startActivity(new Intent(launcher.getApplicationContext(), MyPhotos.class));
                launcher.finish();
                return;
            case 2:
                launcher.startActivity(new Intent(launcher, PrivacyPolicy.class));
                launcher.finish();
                return;
            case 3:
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(launcher, R.style.SimpleDialogTheme);
                    // The builder is kept on launcher.dialogBuilder, and the calls below read it
                    // back from that field rather than from the local variable.
                    launcher.dialogBuilder = builder;
                    builder.setMessage("Share Application to Friend & Family");
                    launcher.dialogBuilder.setCancelable(true);
                    // Both buttons use the same listener class: action 0 shares the app and action
                    // 1 dismisses the dialog.
                    launcher.dialogBuilder.setPositiveButton("Share", new ShareAppListener(this, 0));
                    launcher.dialogBuilder.setNegativeButton("Cancel", new ShareAppListener(this, 1));
                    AlertDialog dialog = launcher.dialogBuilder.create();
                    // AlertDialog creates its buttons only when shown, so the text colours can be
                    // set only after show.
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(launcher.getResources().getColor(R.color.colorWhite));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(launcher.getResources().getColor(R.color.colorWhite));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 4:
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(launcher, R.style.SimpleDialogTheme);
                    launcher.dialogBuilder = builder;
                    builder.setMessage("View Our More Apps in Google Play");
                    launcher.dialogBuilder.setCancelable(true);
                    // Action 0 opens the Play Store search and action 1 dismisses the dialog.
                    launcher.dialogBuilder.setPositiveButton("Google Play", new GooglePlayMoreAppsListener(this, 0));
                    launcher.dialogBuilder.setNegativeButton("Cancel", new GooglePlayMoreAppsListener(this, 1));
                    AlertDialog dialog = launcher.dialogBuilder.create();
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(launcher.getResources().getColor(R.color.colorWhite));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(launcher.getResources().getColor(R.color.colorWhite));
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                try {
                    // The default covers every action below 0 or above 4. The rating dialog gets
                    // colorGrey, and any exception is ignored.
                    ActivityHelper.showRateDialog(launcher, launcher.getResources().getColor(R.color.colorGrey));
                    return;
                } catch (Exception unused3) {
                    return;
                }
        }
    }
}
