/*
 * Robolectric tests of the effects screen as the text editor opens it: a blue photo passed through
 * Utility.cachedBitmap, the editor's Effects button started for result, and that intent used to
 * build the effects screen. The tests check the panel of 25 bordered thumbnails, that each button
 * applies the filter eD.d builds for its code, the intensity bar, the hold-to-compare button, and
 * the download button handing the image back to the editor. Native graphics mode lets real pixels
 * be read from the thumbnails. openFromEditor sets the three fields that the later assertions in
 * each test use.
 */
package com.dordador.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.eD;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import filters.EffectFilter;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsScreenTest {
    /** Effect codes of the panel's buttons, in panel order (U F M N O P Q R S V W X Y Z A B C D E G H I J K L). */
    private static final int[] CODES = {4, 13, 14, 2, 10, 9, 8, 17, 20, 18, 21, 22, 23, 48, 49, 53, 54, 55, 57, 59,
            16, 65, 67, 68, 69};
    /**
     * Set by openFromEditor; the editor and its request are needed to feed the result back in the
     * download test.
     */
    private TextLibTestActivity editor;
    private Intent request;
    private Bitmap photo;

    /** Opens the editor on a blue photo and taps its Effects button; returns the screen it asked for. */
    private EffectsActivity openFromEditor() {
        editor = Robolectric.buildActivity(TextLibTestActivity.class).setup().get();
        photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The editor picks its photo up from this static field, so it is set before the Effects
        // button is clicked.
        Utility.cachedBitmap = photo;
        editor.findViewById(R.id.filtersBtn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // 666 is the request code the editor starts the effects screen with; the same intent is
        // used later to deliver the result.
        assertEquals(666, started.requestCode);
        request = started.intent;
        return Robolectric.buildActivity(EffectsActivity.class, request).setup().get();
    }

    private static ViewGroup panel(EffectsActivity a) {
        // Every panel button is taken to share the parent of effectButtonU, so children are
        // reached by index.
        return (ViewGroup) a.effectButtonU.getParent();
    }

    @Test
    public void opensOnThePhotoWith25BorderedThumbnails() {
        EffectsActivity a = openFromEditor();
        assertSame(photo, a.sourceBitmap);
        assertEquals(View.VISIBLE, a.containerLayout.getVisibility());
        assertTrue(a.slideAnimation.hasStarted());
        assertEquals(25, panel(a).getChildCount());
        for (int i = 0; i < 25; i++) {
            Bitmap b = ((BitmapDrawable) panel(a).getChildAt(i).getBackground()).getBitmap();
            // Each thumbnail is 106 by 106: a white pixel at (1,1) shows the border, and the
            // centre (53,53), half of 106, shows the blue photo.
            assertEquals(106, b.getWidth());
            assertEquals(106, b.getHeight());
            assertEquals(Color.WHITE, b.getPixel(1, 1));
            assertEquals(Color.BLUE, b.getPixel(53, 53));
        }
    }

    @Test
    public void eachButtonAppliesItsEffectAndTheBarMovesIt() {
        EffectsActivity a = openFromEditor();
        for (int i = 0; i < 25; i++) {
            panel(a).getChildAt(i).performClick();
            // Classes are compared because eD.d builds a new filter on every call.
            assertEquals(eD.d(a, CODES[i]).getClass(), a.currentFilter.getClass());
        }
        // Moving the bar to 80 sets the current filter's intensity to 80.
        a.intensitySeekBar.setProgress(80);
        EffectFilter chosen = a.currentFilter;
        assertEquals(80, chosen.intensity);
        // Child 24 was the last one clicked, so clicking it again keeps the same filter object and
        // the bar at 80; a different button (child 3) gives a new filter at 50.
        panel(a).getChildAt(24).performClick();
        assertSame(chosen, a.currentFilter);
        assertEquals(80, a.intensitySeekBar.getProgress());
        panel(a).getChildAt(3).performClick();
        assertEquals(50, a.currentFilter.intensity);
        assertEquals(View.VISIBLE, a.intensitySeekBar.getVisibility());
    }

    @Test
    public void everyCodeHasAFilterOfItsOwnAndApplyFilterKeepsTheSameClassOrNull() {
        EffectsActivity a = openFromEditor();
        Set<Class<?>> classes = new HashSet<>();
        for (int code : CODES) {
            classes.add(eD.d(a, code).getClass());
        }
        // 25 distinct classes mean no two codes build the same kind of filter.
        assertEquals(25, classes.size());
        EffectFilter first = eD.d(a, 48);
        // A second filter of the same class and a null both leave the first instance in place.
        EffectsActivity.applyFilter(a, first);
        EffectsActivity.applyFilter(a, eD.d(a, 48));
        EffectsActivity.applyFilter(a, null);
        assertSame(first, a.currentFilter);
    }

    @Test
    public void holdingCompareShowsTheOriginal() {
        EffectsActivity a = openFromEditor();
        assertSame(photo, ((BitmapDrawable) a.previewImage.getDrawable()).getBitmap());
        // The preview holds the original photo but stays hidden until the compare button is
        // pressed.
        assertEquals(View.INVISIBLE, a.previewImage.getVisibility());
        a.touchImageButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, a.previewImage.getVisibility());
        a.touchImageButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.INVISIBLE, a.previewImage.getVisibility());
    }

    @Test
    public void downloadHandsTheImageBackToTheEditor() {
        EffectsActivity a = openFromEditor();
        a.effectButtonF.performClick();
        // Cleared first so the assertions below prove the screen wrote the bitmap back itself.
        Utility.cachedBitmap = null;
        a.clickImageButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // After effect F, the cached bitmap is still the same object as the original photo.
        assertSame(photo, Utility.cachedBitmap);
        // Delivering the result to the editor under the original request makes the editor show
        // that bitmap.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertSame(photo, ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap());
    }
}
