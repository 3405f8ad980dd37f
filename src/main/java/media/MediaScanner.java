package media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Tells the media scanner about a saved file, so the gallery lists it.
 */
public final class MediaScanner {
    public MediaScanner(Context context, File file, int kind) {
        // The scan is asynchronous, with no callback. A null MIME type lets the scanner judge by
        // the file extension.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
