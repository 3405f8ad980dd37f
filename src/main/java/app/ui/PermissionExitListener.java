package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.B_2;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActPermission;

/**
 * Dialog click handler whose behaviour is picked by the action code given at construction; only
 * action 0 does anything.
 */
public final class PermissionExitListener implements DialogInterface.OnClickListener {
    public final int action;
    public final B_2 host;

    public PermissionExitListener(B_2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ((ActPermission) this.host.e).finishAffinity();
                return;
            default:
                return;
        }
    }
}
