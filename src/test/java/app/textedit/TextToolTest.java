/*
 * Drives the text editor end to end in a Robolectric activity with native graphics. The tests open
 * it from the Text button, type through the app keyboard, use the font, colour, background and
 * alignment panels, and place a sticker with OK. They then drag, pinch, resize, rotate, tap and
 * delete the placed sticker. openEditor builds the activity once and reuses it, so later calls
 * open the editor over the same canvas; openEditor and click idle the main looper so fragment
 * transactions and posted work finish before any assertion. Touches go through dispatchTouchEvent
 * with a clock that only moves forward, and points gives the screen positions of the handles and
 * the text centre that each gesture aims at.
 */
package app.textedit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.telvivo.mytext.TextLibTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Touches;
import app.ui.KeyboardActionHandler;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolTest {
    private TextLibTestActivity activity;
    /**
     * Event time in milliseconds; touch adds 20 before each event so that events follow each other
     * in time.
     */
    private long time;

    /** The editor's Text button opens the text editor. */
    private TextEditFragment openEditor() {
        // Built only on the first call, so a second call in the same test reopens the editor in
        // the same activity and keeps the stickers already placed.
        if (activity == null) {
            activity = Robolectric.buildActivity(TextLibTestActivity.class).setup().get();
        }
        activity.findViewById(R.id.buttonText).performClick();
        // The click commits the fragment through the main looper, and idling runs that commit so
        // textLibFragment and its views exist.
        shadowOf(getMainLooper()).idle();
        return activity.textController.textLibFragment;
    }

    private static void click(TextEditFragment editor, int id) {
        editor.getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Types text and presses OK; returns the sticker view on the canvas. */
    private TextStickerView placeText(TextEditFragment editor, String text) {
        editor.editText.setText(text);
        click(editor, 0x7f09029c);
        // The newest sticker view is the last child added to the canvas container.
        return (TextStickerView) activity.canvasContainer.getChildAt(activity.canvasContainer.getChildCount() - 1);
    }

    /** Sends a touch with one pointer per (x, y) pair. */
    private boolean touch(View view, int action, float... xy) {
        time += 20;
        return view.dispatchTouchEvent(Touches.at(time, action, xy));
    }

    /** The handle points on screen: top-left, top-right, bottom-right, bottom-left, then the text centre. */
    private static float[] points(TextStickerView view) {
        // The content rect is refreshed first, so the centre matches the current text rather than
        // an earlier layout.
        view.updateContentRect();
        float[] p = view.corners();
        float[] centre = {view.contentRect.centerX(), view.contentRect.centerY()};
        // The centre is in the sticker's own coordinates; mapping it through the sticker matrix
        // gives screen coordinates, which fill the last pair of the corner array.
        view.textSticker.matrix.mapPoints(centre);
        p[8] = centre[0];
        p[9] = centre[1];
        return p;
    }

    private static float rotation(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        // For a matrix made of a rotation and a uniform scale s, MSCALE_X is s·cos and MSKEW_Y is
        // s·sin, so atan2 gives the angle whatever the scale. For example, setRotate(90) gives 0
        // and 1, hence 90.
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    @Test
    public void textButtonOpensEditorWithItsButtons() {
        TextEditFragment editor = openEditor();
        assertSame(editor, activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainerId));
        // Each of the six ids must be a Button inside the fragment's own view.
        for (int id : new int[] {0x7f090294, 0x7f090295, 0x7f090296, 0x7f090299, 0x7f09029a, 0x7f09029c}) {
            assertTrue(editor.getView().findViewById(id) instanceof Button);
        }
        assertSame(editor.editText, activity.getWindow().getCurrentFocus());
        // The helper draws into the activity's canvas container, which is where placeText later
        // finds the new sticker.
        assertSame(activity.canvasContainer, editor.textHelper.container);
    }

    @Test
    public void appKeyboardTypesIntoTheSticker() {
        TextEditFragment editor = openEditor();
        click(editor, 0x7f09029a);
        assertEquals(View.VISIBLE, editor.keyboardHelper.keyboardView.getVisibility());
        KeyboardActionHandler keys = editor.keyboardHelper.keyListener;
        keys.onKey('h', new int[] {'h', -1});
        keys.onKey(-1, new int[] {-1, -1});
        // The -1 key before it makes this letter "I", so the text reads "hI".
        keys.onKey('i', new int[] {'i', -1});
        assertEquals("hI", editor.textSticker.text);
        keys.onKey(-1, new int[] {-1, -1});
        editor.editText.setSelection(0);
        // With the cursor at 0 there is nothing before it to delete, so the text stays "hI".
        keys.onKey(-5, new int[] {-5, -1});
        assertEquals("hI", editor.editText.getText().toString());
        // A key with two codes inserts both, at the cursor.
        keys.onKey('a', new int[] {'a', 'b', -1});
        assertEquals("abhI", editor.textSticker.text);
        // Cursor 2 in "abhI" sits after "b", so the delete that follows removes "b" and leaves
        // "ahI".
        editor.editText.setSelection(2);
        keys.onKey(-5, new int[] {-5, -1});
        assertEquals("ahI", editor.textSticker.text);
        keys.onKey(55007, new int[] {55007, -1});
        assertSame(editor.keyboardHelper.symbolKeyboard, editor.keyboardHelper.keyboardView.getKeyboard());
        keys.onKey(55009, new int[] {55009, -1});
        assertSame(editor.keyboardHelper.alphaKeyboard, editor.keyboardHelper.keyboardView.getKeyboard());
        // Clearing the field makes the sticker show "Preview Text" instead of an empty string.
        keys.onKey(55006, new int[] {55006, -1});
        assertEquals("", editor.editText.getText().toString());
        assertEquals("Preview Text", editor.textSticker.text);
        keys.onKey(-3, new int[] {-3, -1});
        assertEquals(View.GONE, editor.keyboardHelper.keyboardView.getVisibility());
    }

    @Test
    public void stylePanelsSetFontColoursAlignmentAndAlpha() {
        TextEditFragment editor = openEditor();
        click(editor, 0x7f090296);
        assertEquals(View.VISIBLE, editor.fontList.getVisibility());
        // The list offers 35 fonts; the item at position 6 sets fonts/hindi7.TTF on the sticker
        // and the same typeface on the field.
        assertEquals(35, editor.fontList.getAdapter().getCount());
        editor.fontList.performItemClick(null, 6, 0);
        assertEquals("fonts/hindi7.TTF", editor.textSticker.fontName);
        assertNotNull(editor.textSticker.paint.getTypeface());
        assertSame(editor.textSticker.paint.getTypeface(), editor.editText.getTypeface());

        click(editor, 0x7f090295);
        assertEquals(View.GONE, editor.fontList.getVisibility());
        ((SeekBar) editor.getView().findViewById(R.id.alphaTextSeekBar)).setProgress(128);
        editor.textColorGrid.performItemClick(null, 1, 0);
        assertEquals(Color.argb(128, 255, 0, 0), editor.textSticker.paint.getColor());
        assertEquals(Color.argb(128, 255, 0, 0), editor.editText.getCurrentTextColor());

        click(editor, 0x7f090299);
        assertEquals(View.VISIBLE, editor.backgroundPanel.getVisibility());
        // Here the colour is picked first and the alpha set after, and getArgb still combines them
        // into alpha 100 over red.
        editor.backgroundColorGrid.performItemClick(null, 1, 0);
        ((SeekBar) editor.getView().findViewById(R.id.alphaBGTextSeekBar)).setProgress(100);
        assertEquals(Color.argb(100, 255, 0, 0), editor.textSticker.getArgb());

        // Each click moves the alignment one step, and four clicks return to CENTER. The gravity
        // is masked so that vertical bits are ignored.
        Paint.Align[] cycle = {Paint.Align.CENTER, Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.CENTER};
        int[] gravity = {Gravity.CENTER_HORIZONTAL, Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        for (int i = 0; i < cycle.length; i++) {
            click(editor, 0x7f090294);
            assertEquals(cycle[i], editor.textSticker.paint.getTextAlign());
            assertEquals(gravity[i], editor.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void okNeedsRealTextThenPlacesCentredSticker() {
        TextEditFragment editor = openEditor();
        // An empty field and "preview TEXT" are refused in the same way: a toast appears, the
        // editor stays open and nothing is added to the canvas.
        for (String text : new String[] {"", "preview TEXT"}) {
            editor.editText.setText(text);
            click(editor, 0x7f09029c);
            assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isAdded());
            assertEquals(0, activity.canvasContainer.getChildCount());
        }
        // openEditor reuses the activity, whose canvas is still empty at this point.
        TextStickerView view = placeText(openEditor(), "Hello");
        assertEquals("Hello", view.textSticker.text);
        // After OK the editor's fragment tag no longer resolves, so the fragment has been removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag"));
        Rect bounds = new Rect();
        view.textSticker.paint.getTextBounds("Hello", 0, 5, bounds);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The sticker's left edge plus half the text width lands on the middle of the screen
        // within a pixel, so the text starts centred.
        assertEquals(width / 2f, view.textSticker.positionX + bounds.width() / 2f, 1f);
    }

    @Test
    public void stickerDrawsAndFollowsDragPinchRotateAndResize() {
        TextEditFragment editor = openEditor();
        // Position 1 of the colour grid is red, so the drawing can be checked by counting pure red
        // pixels.
        editor.textColorGrid.performItemClick(null, 1, 0);
        TextStickerView view = placeText(editor, "Hello");
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int red = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 600; y++) {
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        // More than 100 red pixels in a 400 by 600 bitmap shows that the text was actually drawn,
        // not just laid out.
        assertTrue(red > 100);

        float[] p = points(view);
        // A drag that starts on the text centre moves the text by the finger's offset, here 50 and
        // 30, to within half a pixel.
        touch(view, MotionEvent.ACTION_DOWN, p[8], p[9]);
        touch(view, MotionEvent.ACTION_MOVE, p[8] + 25, p[9] + 15);
        touch(view, MotionEvent.ACTION_MOVE, p[8] + 50, p[9] + 30);
        touch(view, MotionEvent.ACTION_UP, p[8] + 50, p[9] + 30);
        assertTrue(view.isInteractive());
        float[] moved = points(view);
        assertEquals(p[8] + 50, moved[8], 0.5f);
        assertEquals(p[9] + 30, moved[9], 0.5f);

        p = moved;
        touch(view, MotionEvent.ACTION_DOWN, p[8], p[9]);
        // The second pointer goes down 200 pixels to the right of the first. Moving it out 40
        // pixels a step for five steps leaves it 400 away, twice the starting distance, and the
        // scale must then exceed 1.5.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, p[8], p[9], p[8] + 200, p[9]);
        for (int step = 1; step <= 5; step++) {
            touch(view, MotionEvent.ACTION_MOVE, p[8], p[9], p[8] + 200 + 40 * step, p[9]);
        }
        assertTrue(view.getScale() > 1.5f);

        // The resize handle (bottom-right) scales, the rotate handle (top-right) turns.
        view.textSticker.matrix.reset();
        p = points(view);
        touch(view, MotionEvent.ACTION_DOWN, p[4], p[5]);
        // 2·corner − centre lies on the line from the centre through the bottom-right handle, at
        // twice its distance, so dragging there doubles the size. For example, a corner 50 right
        // and 20 down of the centre is dragged to 100 right and 40 down.
        touch(view, MotionEvent.ACTION_MOVE, 2 * p[4] - p[8], 2 * p[5] - p[9]);
        touch(view, MotionEvent.ACTION_UP, 2 * p[4] - p[8], 2 * p[5] - p[9]);
        assertEquals(2f, view.getScale(), 0.01f);
        p = points(view);
        touch(view, MotionEvent.ACTION_DOWN, p[2], p[3]);
        // The target is the top-right handle turned 90 degrees about the centre: its offset (dx,
        // dy) becomes (−dy, dx). With y pointing down this is a clockwise turn, and the matrix
        // angle must read 90.
        touch(view, MotionEvent.ACTION_MOVE, p[8] - (p[3] - p[9]), p[9] + (p[2] - p[8]));
        touch(view, MotionEvent.ACTION_UP, p[8] - (p[3] - p[9]), p[9] + (p[2] - p[8]));
        assertEquals(90f, rotation(view.textSticker.matrix), 0.5f);
    }

    @Test
    public void tapReopensEditorAndOkUpdatesThatSticker() {
        TextStickerView view = placeText(openEditor(), "Hello");
        float[] p = points(view);
        // Down and up at the same point with no move between them counts as a tap and reopens the
        // editor, not as a drag.
        touch(view, MotionEvent.ACTION_DOWN, p[8], p[9]);
        touch(view, MotionEvent.ACTION_UP, p[8], p[9]);
        // The editor opens through a fragment transaction, so the looper is idled before
        // textLibFragment is read.
        shadowOf(getMainLooper()).idle();
        TextEditFragment editor = activity.textController.textLibFragment;
        assertTrue(editor.isAdded());
        assertEquals("Hello", editor.editText.getText().toString());
        editor.editText.setText("Bye");
        click(editor, 0x7f09029c);
        assertEquals(1, activity.canvasContainer.getChildCount());
        // OK on a reopened editor updates the tapped view in place instead of adding a second
        // sticker.
        assertSame(view, activity.canvasContainer.getChildAt(0));
        assertEquals("Bye", view.textSticker.text);
    }

    @Test
    public void deleteHandleRemovesStickerOnlyAfterYes() {
        TextStickerView view = placeText(openEditor(), "Hello");
        // The view is selected first so that its handles are active.
        view.setDecorateViewSelected(true);
        float[] p = points(view);
        // No comes first, because after Yes the view is gone and could not be touched again.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // Touching the top-left handle opens the confirmation dialog instead of deleting at
            // once.
            touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE ? 1 : 0, activity.canvasContainer.getChildCount());
        }
    }
}
