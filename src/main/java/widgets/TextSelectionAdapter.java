package widgets;

import callbacks.ReadyCallback;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.Activity_Splash;

/**
 * The splash screen's consent step. Consent answers at once that the app may go on.
 */
public final class TextSelectionAdapter {
    public final Activity_Splash activity;

    public TextSelectionAdapter(Activity_Splash activity) {
        this.activity = activity;
    }

    public final void start(ReadyCallback callback) {
        // Runs the callback at once on the caller's thread, before start returns.
        callback.run();
    }
}
