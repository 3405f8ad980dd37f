/*
 * Saves the shared fallback bitmap as a JPEG in a public Pictures subfolder, then opens a preview.
 * onPreExecute shows a progress dialog on the UI thread, and doInBackground scales the bitmap and
 * writes the file off the UI thread. onPostExecute then closes the dialog, asks the media scanner
 * to index the file and starts the preview. savedPath is the only state carried from the
 * background step to the UI step, and null there means nothing was written.
 */
package app.textedit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.telvivo.creationlibrary.LargeImageActivity;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import media.MediaScanner;
import support.ImageShareHelper;

// Async task for saving the image
public final class SaveImageTask extends AsyncTask<Void, Void, Void> {
    public final TextLibTestActivity activity;
    public ProgressDialog progressDialog;
    public String savedPath;

    public SaveImageTask(TextLibTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // Compute dimensions and re-render at 2× resolution
        int targetWidth = Utility.fallbackBitmap.getWidth() * 2;
        int targetHeight = Utility.fallbackBitmap.getHeight() * 2;
        Bitmap source = Utility.fallbackBitmap;
        int srcW = source.getWidth(), srcH = source.getHeight();
        // The scale factors are target over source, so both come to 2; a 500 by 400 bitmap becomes
        // 1000 by 800.
        float scaleX = (float) targetWidth / srcW;
        float scaleY = (float) targetHeight / srcH;
        Matrix m = new Matrix();
        m.postScale(scaleX, scaleY);
        // With filter false, createBitmap picks the nearest pixels instead of smoothing, so the
        // enlarged image keeps hard edges.
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, srcW, srcH, m, false);
        // Recycles the shared Utility.fallbackBitmap itself, which must not be drawn or copied
        // again after this.
        source.recycle();

        // Names the file by the current time in milliseconds, so two saves in the same millisecond
        // would share a name.
        String filename = String.valueOf(System.currentTimeMillis());
        File dir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            activity.getString(2131820610)
        );
        // The mkdirs result is only logged; if creation fails, opening the stream below throws
        // FileNotFoundException, which clears savedPath.
        if (!dir.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            Log.d("TAG", "Folder creation " +
                (dir.mkdirs() ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }

        savedPath = dir.getAbsolutePath() + "/" + filename + ".jpg";
        File targetFile = new File(savedPath);
        targetFile.getParentFile().mkdirs();

        // A failed write is logged and clears savedPath, so no scan or preview runs for it.
        try (OutputStream out = new FileOutputStream(savedPath)) {
            // compress returns false when it cannot encode, and that is turned into an IOException
            // so it takes the same failure path; the quality is 90 of 100.
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + savedPath);
            }
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            savedPath = null;
        } catch (IOException e) {
            e.printStackTrace();
            savedPath = null;
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            // Cancelling can throw if the dialog's window is gone, so any exception here is
            // ignored and the rest of the method still runs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) { }

        // Notify gallery of a written file
        if (savedPath != null) {
            new MediaScanner(
                activity.getApplicationContext(),
                new File(savedPath),
                0
            );
        }

        // Preview screen
        String path = savedPath;
        Intent previewIntent = new Intent(
            activity,
            LargeImageActivity.class
        );
        // savedPath is null after a failed write, and then no preview runs.
        if (path != null) {
            // The static dismissListener is assigned before start and holds the activity, the
            // preview intent and the saved path.
            ImageShareHelper.dismissListener =
                new androidx.activity.result.HostAction(
                    activity,
                    previewIntent,
                    path
                );
            ImageShareHelper.start(activity);
        }
    }

    @Override
    public final void onPreExecute() {
        // Created here on the UI thread so onPostExecute can close it; it shows for the whole
        // background write.
        progressDialog = new ProgressDialog(activity, 2);
        progressDialog.setMessage("Saving image ...");
        progressDialog.show();
        super.onPreExecute();
    }
}
