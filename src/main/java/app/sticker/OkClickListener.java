package app.sticker;

import android.content.DialogInterface;

/**
 * The limit dialog's OK: the dialog closes itself, nothing else to do.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    /**
     * Any button press already dismisses the dialog, so nothing is needed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
