package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a picked picture, no wider than the screen, to the file the crop screen opens.
 */
public abstract class ImageResizer {
    /**
     * Decodes src; a picture wider than maxWidth is scaled down to maxWidth, keeping its aspect
     * ratio. The result is written as PNG to dst, whose folder is created when missing.
     */
    public static void writeScaled(int maxWidth, String src, String dst) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + src);
        }
        if (bitmap.getWidth() > maxWidth) {
            // Aspect kept: 4000×3000 at maxWidth 1080 becomes 1080×810. Height is at least 1 for
            // very wide pictures.
            int height = Math.max(1, Math.round((float) bitmap.getHeight() * maxWidth / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        File file = new File(dst);
        // dst must include a folder, or getParentFile returns null.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value. The stream is closed even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
