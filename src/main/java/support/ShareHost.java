package support;

import android.content.Context;

/** The context a share dialog starts its chooser from. */
public final class ShareHost {
    /**
     * Starts null, so it must be set before a chooser is started from it.
     */
    public Context context;
}
