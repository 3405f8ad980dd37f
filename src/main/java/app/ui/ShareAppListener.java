/*
 * Handles the buttons of the share dialog from MainMenuClickListener. Action 0 sends a plain-text
 * share intent, through the owner's activity, naming the app and its store page. Other actions
 * dismiss the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

public final class ShareAppListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainMenuClickListener owner;

    public ShareAppListener(MainMenuClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    Context context = this.owner.activity;
                    // The text joins the app_name string and this package's id into the store
                    // address, so it always matches the installed package.
                    intent.putExtra(Intent.EXTRA_TEXT, "Get free : " + context.getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    intent.setType("text/plain");
                    // Any exception from building or starting the intent, such as no app accepting
                    // plain-text sends, is caught and nothing is shown.
                    context.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
