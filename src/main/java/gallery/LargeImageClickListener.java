/*
 * Acts both as a preview screen's button listener and as the positive button of the delete dialog
 * it builds itself, picking the action by kind. The share path wraps the activity's imageUrl file
 * in a FileProvider content URI and opens a chooser. The delete path shows a dialog whose Yes
 * button calls back into this same object, so imageUrl must still name the shown file when Yes is
 * pressed.
 */
package gallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telvivo.creationlibrary.LargeImageActivity;

import java.io.File;

/**
 * The preview's buttons: 0 shares the picture, 1 asks and then deletes it, 2 says it is in the
 * gallery. As the dialog's Yes button it deletes the picture and closes the preview.
 */
public final class LargeImageClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final LargeImageActivity activity;
    public final int kind;

    public LargeImageClickListener(LargeImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LargeImageActivity a = activity;
        if (kind == 0) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(a, a.getPackageName() + ".fileprovider", new File(a.imageUrl)));
            // Without this flag the app that receives the share cannot open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            a.startActivity(Intent.createChooser(share, "Share image"));
        } else if (kind == 1) {
            a.builder = new AlertDialog.Builder(a);
            a.builder.setMessage("Delete this photo?")
                    .setPositiveButton("Yes", this)
                    .setNegativeButton("No", null)
                    .show();
        } else {
            Toast.makeText(a, "The photo is in your gallery", Toast.LENGTH_SHORT).show();
            a.finish();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The boolean result of delete is not checked, so the screen closes either way.
        new File(activity.imageUrl).delete();
        activity.finish();
    }
}
