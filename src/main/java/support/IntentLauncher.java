package support;

import android.content.Context;
import android.content.Intent;

/** Starts intents for the app's dialogs. */
public final class IntentLauncher {
    public static void launch(Context context, Intent intent) {
        // From a non-Activity context, the intent needs FLAG_ACTIVITY_NEW_TASK, or startActivity
        // throws.
        context.startActivity(intent);
    }
}
