/*
 * Serves as the click listener for two different dialogs, chosen by kind, which each constructor
 * fixes. Kind 0 detaches a view from its parent and notifies the decoration. Kind 1 opens the
 * system share chooser with stored text. target and payload hold the per-kind objects and are cast
 * back in onClick, so they must match the constructor that set kind.
 */
package app.textedit;

import support.IntentLauncher;
import support.ShareHost;

import core.AppContext;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogClickHandler(DecorateView decorateView, View view) {
        kind = 0;
        this.target = view;
        this.payload = decorateView;
    }

    public DialogClickHandler(ShareHost shareHost, String text) {
        kind = 1;
        this.target = shareHost;
        this.payload = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                Log.e("DecorateView", "remove sticker ok");
                DecorateView decorateView = (DecorateView) payload;
                View view = (View) target;
                // If the view is already detached, nothing is removed and onStickerRemoved is not
                // called, so a second confirm does nothing.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                    decorateView.onStickerRemoved();
                }
                break;
            // Every kind other than 0 is handled as the share action.
            default:
                ShareHost shareHost = (ShareHost) target;
                String text = (String) payload;
                IntentLauncher intentLauncher = AppContext.instance.intentLauncher;
                // Builds an ACTION_SEND intent for plain text with the text as EXTRA_TEXT, wrapped
                // in a chooser titled "Share via".
                Intent shareIntent = Intent.createChooser( new Intent(
                        "android.intent.action.SEND").setType("text/plain").
                        putExtra("android.intent.extra.TEXT", text), "Share via");
                IntentLauncher.launch(shareHost.context, shareIntent);
                break;
        }
    }
}
