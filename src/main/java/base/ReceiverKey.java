package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;

/**
 * The splash screen's receiver, also the key of its records in the broadcast registry; keys are
 * compared by identity. Nothing sends the action it listens for, so mode 9 does nothing.
 */
public final class ReceiverKey extends BroadcastReceiver {
    public final int mode;
    public final Activity_Splash activity;

    /**
     * equals and hashCode are not overridden, so every instance is a separate registry key.
     */
    public ReceiverKey(int mode, Activity_Splash activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
