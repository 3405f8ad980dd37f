/*
 * Dialog button listener for the launcher activity. Action 0 closes the launcher and the
 * activities below it in its task with finishAffinity. Any other action does nothing, and the
 * dialog closes on its own.
 */
package app.ui;

import android.content.DialogInterface;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;

public final class ExitAppListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ActivityMain_Launcher activity;

    public ExitAppListener(ActivityMain_Launcher activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The action is fixed at construction, so one class serves several buttons.
        switch (this.action) {
            case 0:
                this.activity.finishAffinity();
                return;
            default:
                return;
        }
    }
}
