/*
 * Dialog button listener for the permission screen. Action 0 casts the handler's host to
 * ActPermission and calls finishAffinity, closing it and the activities below it in its task.
 * Other actions do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.BackPressHandler;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActPermission;

public final class PermissionExitListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BackPressHandler handler;

    public PermissionExitListener(BackPressHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For action 0 the host must be an ActPermission, because the cast is unchecked.
        switch (this.action) {
            case 0:
                ((ActPermission) this.handler.host).finishAffinity();
                return;
            default:
                return;
        }
    }
}
