/*
 * Robolectric tests of choosing a picture in the text editor and cropping it. The editor's image
 * button starts a chooser for ACTION_PICK with request 555; the picked content URI is answered by
 * the Gallery provider here, whose single DATA row names a PNG written by png(). The editor then
 * starts the crop screen with request 5 and a temp file path; the crop screen's result, carried
 * through the static CropImageActivity.sourceBitmap, becomes the editor's photo. The other tests
 * cover a pick with no readable file, and how ImageResizer and the crop screen size images.
 */
package com.telvivo.mytext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.ImageResizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotoTest {

    /** The gallery: one row whose DATA column names the picked file. */
    public static class Gallery extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // A null path gives an empty cursor, as when the gallery has no row for the item.
            if (path != null) c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A w x h PNG: top half red (left) and blue (right), bottom half green. */
    static String png(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Worked example for 640 by 400: rows 200 and below are green; above them, x below 320 is
        // red and the rest blue.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, y >= h / 2 ? Color.GREEN : x < w / 2 ? Color.RED : Color.BLUE);
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    static CropImageActivity crop(String path) {
        return Robolectric.buildActivity(CropImageActivity.class, new Intent().putExtra("uri", path)).setup().get();
    }

    @Test
    public void pickedImageIsResizedCroppedAndBecomesThePhoto() throws Exception {
        // Marks external storage as mounted, which the pick path needs for its temp file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TextLibTestActivity editor = EditorScreenTest.openEditor().get();
        editor.findViewById(R.id.imageBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(555, pick.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("image/*", inner.getType());

        Gallery.path = png("picked.png", 640, 400);
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        ShadowActivity.IntentForResult cropStart = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(5, cropStart.requestCode);
        String temp = cropStart.intent.getStringExtra("uri");
        // The temp file is temps.png under <app_name>/cache, with the doubled slash exactly as the
        // editor builds the path.
        assertTrue(temp.endsWith("/" + editor.getString(R.string.app_name) + "/cache//temps.png"));

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropStart.intent).setup().get();
        // The width is kept to show that mirroring and flipping change pixels, not size.
        int w = crop.scaledBitmap.getWidth();
        crop.rotateButton.performClick();    // mirrors left-right
        // After the mirror, the top-left pixel comes from the top-right, which is blue; after the
        // flip it comes from the bottom, which is green, and the blue moves to the bottom-left.
        assertEquals(Color.BLUE, crop.scaledBitmap.getPixel(1, 1));
        crop.cancelButton.performClick();    // flips top-bottom
        assertEquals(Color.GREEN, crop.scaledBitmap.getPixel(1, 1));
        assertEquals(Color.BLUE, crop.scaledBitmap.getPixel(1, crop.scaledBitmap.getHeight() - 1));
        assertEquals(w, crop.scaledBitmap.getWidth());
        assertFalse(crop.isFinishing());
        crop.saveButton.performClick();      // Done
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = CropImageActivity.sourceBitmap;
        assertNotNull(cropped);

        // The result carries no data; the editor still shows the exact bitmap left in
        // sourceBitmap.
        shadowOf(editor).receiveResult(cropStart.intent, Activity.RESULT_OK, null);
        assertSame(cropped, EditorScreenTest.shown(editor.photoView));
    }

    @Test
    public void aPickThatGivesNoReadableFileOpensNoCropScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TextLibTestActivity editor = EditorScreenTest.openEditor().get();
        editor.findViewById(R.id.imageBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        Gallery.path = null;    // the gallery finds no row for the picked item
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        // The newest start is still the menu's start of the editor, not a crop screen (request 5).
        assertEquals(-1, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        // A crop screen started on a file that can't be read closes.
        assertTrue(crop(new File(Environment.getExternalStorageDirectory(), "none.png").getPath()).isFinishing());
    }

    @Test
    public void resizeKeepsAspectRatioAndCropFitsWidthOrHeight() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        String wide = png("wide.png", 800, 200), out = new File(dir, "x/out.png").getPath();
        // 800 by 200 is scaled down to the 400 limit, keeping the 4:1 ratio: 400 by 100.
        ImageResizer.writeScaled(400, wide, out);
        Bitmap resized = android.graphics.BitmapFactory.decodeFile(out);
        assertEquals(400, resized.getWidth());
        assertEquals(100, resized.getHeight());
        CropImageActivity crop = crop(out);
        android.util.DisplayMetrics m = crop.getResources().getDisplayMetrics();
        // 400x100 on the screen: fits to the screen width
        assertEquals(m.widthPixels, crop.scaledBitmap.getWidth());
        assertEquals(m.widthPixels / 4, crop.scaledBitmap.getHeight());

        String tall = png("tall.png", 40, 160);
        ImageResizer.writeScaled(400, tall, out);              // narrower than the limit: kept as it is
        crop = crop(out);
        // narrow and tall: fits to the screen height
        assertEquals(m.heightPixels, crop.scaledBitmap.getHeight());
        assertEquals(m.heightPixels / 4, crop.scaledBitmap.getWidth());
    }
}
