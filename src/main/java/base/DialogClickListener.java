package base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActPermission;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;

/**
 * Click handler whose behaviour is picked by the mode given at construction. Mode 5 is the
 * permission screen's Allow: it asks for photo access by the platform's rules; below API 23 access
 * is granted at install, so it moves straight on to the main screen.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public DialogClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 5:
                // Mode 5 needs an Activity host; any other host throws ClassCastException here.
                Activity activity = (Activity) this.host;
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 media reads need READ_MEDIA_IMAGES; the storage permissions
                    // below do not cover them.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}, ActPermission.REQUEST_CODE);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    // The answer arrives in the activity's permission result callback under
                    // ActPermission.REQUEST_CODE.
                    ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, ActPermission.REQUEST_CODE);
                } else {
                    activity.startActivity(new Intent(activity, ActivityMain_Launcher.class));
                    // Finished so Back does not return to the permission screen.
                    activity.finish();
                }
                return;
            default:
                // Every other mode does nothing.
                return;
        }
    }
}
