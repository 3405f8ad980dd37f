/*
 * Robolectric tests that drive the editor from the launcher menu through picking backgrounds,
 * tinting, saving and going back, with native graphics so bitmaps hold real pixels. Each test
 * starts through openEditor, which clicks Create, checks the intent, builds the editor from it and
 * drains the main looper. The tests then read the activity's view fields and the static
 * Utility.cachedBitmap, which the editor shows in its photo view. Save tests swap the AsyncTask
 * executor for Runnable::run so the save runs inside the click, then idle the looper to deliver
 * its result.
 */
package com.telvivo.mytext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.palette.ColorPalette;
import app.sticker.ZoomableImageView;
import app.textedit.TextSticker;
import app.textedit.TextStickerView;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;
import com.telvivo.creationlibrary.LargeImageActivity;
import com.telvivo.linecolorpicker.LineColorPicker;
import com.telvivo.sticker.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorScreenTest {

    /** The main menu's Create, as the user starts the editor. */
    static ActivityController<TextLibTestActivity> openEditor() {
        // Clicking Create only records the next intent on the launcher's shadow; the editor is not
        // started until it is built from that intent below.
        ActivityMain_Launcher menu = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        menu.findViewById(R.id.llCreate).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(TextLibTestActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes on any extras the menu added, and idling
        // afterwards runs callbacks the editor posted during setup.
        ActivityController<TextLibTestActivity> c = Robolectric.buildActivity(TextLibTestActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /**
     * Casts without checking, so a drawable that is not a BitmapDrawable throws
     * ClassCastException.
     */
    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /**
     * A layout request on the decor view followed by idling re-measures the whole tree, so a newly
     * set bitmap's size reaches view sizes and the callbacks that watch them.
     */
    static void relayout(TextLibTestActivity a) {
        a.getWindow().getDecorView().requestLayout();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensOnDefaultPhotoWithCanvasAndOverlayFitted() {
        TextLibTestActivity a = openEditor().get();
        Bitmap photo = shown(a.photoView);
        // Same instance, not just equal pixels: the view shows the cached bitmap itself.
        assertSame(Utility.cachedBitmap, photo);
        // One pixel compared with a fresh decode of the bundled default image tells it apart from
        // the swatch backgrounds.
        assertEquals(BitmapFactory.decodeResource(a.getResources(), R.drawable.images).getPixel(5, 5), photo.getPixel(5, 5));
        int w = a.photoView.getWidth(), h = a.photoView.getHeight();
        // Height follows the bitmap's aspect with integer division, e.g. width 1080 and a 600x400
        // photo give 1080*400/600 = 720.
        assertEquals(w * photo.getHeight() / photo.getWidth(), h);
        assertEquals(w, a.canvasContainer.getLayoutParams().width);
        assertEquals(h, a.canvasContainer.getLayoutParams().height);
        assertEquals(h, a.overlayImage.getLayoutParams().height);
        // Both the overlay's layout height and its bitmap height match the photo view.
        assertEquals(h, shown(a.overlayImage).getHeight());
    }

    @Test
    public void swatchPutsItsBackgroundInAndTheLayersFollowTheNewSize() {
        TextLibTestActivity a = openEditor().get();
        int oldHeight = a.photoView.getHeight();
        a.findViewById(R.id.colorPickerBtn).performClick();
        assertEquals(View.VISIBLE, a.optionsScroll.getVisibility());
        ViewGroup swatches = a.findViewById(R.id.buttonsHolder);
        assertEquals(6, swatches.getChildCount());
        // The third swatch (index 2) is expected to load bg_3.
        swatches.getChildAt(2).performClick();
        assertSame(Utility.cachedBitmap, shown(a.photoView));
        assertEquals(BitmapFactory.decodeResource(a.getResources(), R.drawable.bg_3).getPixel(1, 1), shown(a.photoView).getPixel(1, 1));
        // The new background's size only reaches the view after a layout pass.
        relayout(a);
        // Holds only while bg_3's aspect differs from the default photo's.
        assertNotEquals(oldHeight, a.photoView.getHeight());
        // the photo view's size callback (DelayedAction 1) refits canvas and overlay
        assertEquals(a.photoView.getHeight(), a.canvasContainer.getLayoutParams().height);
        assertEquals(a.photoView.getHeight(), shown(a.overlayImage).getHeight());
        // A second click on the same button hides the options, so the button toggles them.
        a.findViewById(R.id.colorPickerBtn).performClick();
        assertEquals(View.GONE, a.optionsScroll.getVisibility());
    }

    @Test
    public void tintFillsTheOverlayWithThePickedColourAndTheBarSetsItsAlpha() {
        TextLibTestActivity a = openEditor().get();
        a.findViewById(R.id.colorPickerOnBtn).performClick();
        assertEquals(View.VISIBLE, a.toolPanel.getVisibility());
        assertEquals(View.VISIBLE, a.overlayImage.getVisibility());
        relayout(a);
        LineColorPicker picker = a.findViewById(R.id.colorPicker);
        // Aims at the middle of band 3, assuming equal bands per colour: with 7 colours and width
        // 700, x = 700*3.5/7 = 350, inside band 300 to 400.
        float x = picker.getWidth() * 3.5f / ColorPalette.colors.length;
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at y 5 is enough to pick the colour.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals(ColorPalette.colors[3], a.backgroundColor);
        assertEquals(ColorPalette.colors[3], shown(a.overlayImage).getPixel(2, 2));
        // Progress goes straight to the overlay's image alpha, so 40 gives alpha 40 out of 255.
        a.opacitySeekBar.setProgress(40);
        assertEquals(40, a.overlayImage.getImageAlpha());
    }

    @Test
    public void saveTrimsTransparentMarginsWritesJpegAndOpensThePreview() {
        TextLibTestActivity a = openEditor().get();
        int w = a.photoView.getWidth();
        Bitmap pic = Bitmap.createBitmap(w, 200, Bitmap.Config.ARGB_8888);
        // Transparent apart from a red block from x 40 to w-40 and y 30 to 170, so the save must
        // trim 40 px at each side and 30 px at top and bottom.
        for (int y = 30; y < 170; y++) for (int x = 40; x < w - 40; x++) pic.setPixel(x, y, Color.RED);
        a.photoView.setImageBitmap(pic);
        relayout(a);
        // Without this the paused AsyncTask never runs its work and no preview opens.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.findViewById(R.id.applyMask).performClick();
        ShadowLooper.idleMainLooper();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), preview.getComponent().getClassName());
        // The "iimage" extra carries the path of the saved file.
        String path = preview.getStringExtra("iimage");
        assertEquals(a.getString(R.string.app_name), new File(path).getParentFile().getName());
        assertTrue(path.endsWith(".jpg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        assertEquals("image/jpeg", o.outMimeType);
        // trimmed to the red block (w-80 x 140), then saved at twice that size
        assertEquals(2 * (w - 80), o.outWidth);
        assertEquals(2 * 140, o.outHeight);
    }

    @Test
    public void aSaveThatCannotWriteOpensNoPreviewAndScansNothing() throws Exception {
        TextLibTestActivity a = openEditor().get();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Makes sure the parent exists so createNewFile below can succeed.
        pictures.mkdirs();
        // A file where the app's folder should be, so the image can't be written.
        assertTrue(new File(pictures, a.getString(R.string.app_name)).createNewFile());
        // Synchronous again so the failed save has fully finished before the checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.findViewById(R.id.applyMask).performClick();
        ShadowLooper.idleMainLooper();
        // A failed write starts no activity and passes no path to the media scanner.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void backReturnsToTheMenuAndRecreationRestoresTextAndStickerViews() {
        ActivityController<TextLibTestActivity> c = openEditor();
        TextLibTestActivity a = c.get();
        TextSticker s = new TextSticker();
        s.text = "Hello";
        Bitmap icon = BitmapFactory.decodeResource(a.getResources(), R.drawable.delete);
        // Stickers are added straight to the canvas, so recreation can only bring them back from
        // the activity's saved state.
        a.canvasContainer.addView(new TextStickerView(a, s, icon, icon, icon, icon, icon));
        a.canvasContainer.addView(new ZoomableImageView(a, icon, null, icon, icon, R.drawable.flip, null));
        // Recreation destroys and rebuilds the activity; the old reference is stale, so it is read
        // again from the controller.
        c.recreate();
        ShadowLooper.idleMainLooper();
        a = c.get();
        assertEquals(2, a.canvasContainer.getChildCount());
        assertEquals("Hello", ((TextStickerView) a.canvasContainer.getChildAt(0)).textSticker.text);
        assertEquals(R.drawable.flip, ((ZoomableImageView) a.canvasContainer.getChildAt(1)).getStickerData().resourceId);

        // Back goes through the dispatcher, so the editor's registered callback runs: it finishes
        // and starts the launcher.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(ActivityMain_Launcher.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
