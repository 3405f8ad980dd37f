/*
 * Drives the sticker picker and the placed stickers through a real editor screen under
 * Robolectric. open builds the menu and the editor once per test, then reopens the picker on each
 * call. pick, place and touch feed in clicks and touches. centre and rotation read a sticker's
 * matrix back as a canvas position and an angle. The tests cover the counter and its limit of 12,
 * centred placement, the category drawer, and dragging, pinching, turning, flipping, deleting and
 * right-angle snapping.
 */
package app.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import app.Touches;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;
import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StickerToolTest {
    /**
     * Made by the first open and reused after that, so later opens in the same test add to the
     * same canvas.
     */
    TextLibTestActivity a;
    /**
     * Event clock shared by all touches in a test; each touch moves it 500 ms later.
     */
    long time;

    /** Main menu, Create, then the editor's Sticker button. */
    StickerPickerFragment open() {
        // The menu and its Create click run only once; later calls just tap Sticker again.
        if (a == null) {
            // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
            Robolectric.setupContentProvider(PicassoProvider.class);
            ActivityMain_Launcher menu = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
            // The click only records an intent, which is then built into a real editor activity
            // with the same extras.
            menu.findViewById(R.id.llCreate).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            a = Robolectric.buildActivity(TextLibTestActivity.class, next).setup().get();
        }
        a.findViewById(R.id.sticker).performClick();
        // Fragment transactions run on the main looper, so it must idle before the fragment can be
        // found by its tag.
        ShadowLooper.idleMainLooper();
        return (StickerPickerFragment) a.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag");
    }

    /** Shows the group through the drawer, then taps its first n stickers. */
    static void pick(StickerPickerFragment p, int group, int n) {
        // Drawer rows are offset by one, so showing a group clicks row group + 1; group 2 clicks
        // row 3.
        p.listView.performItemClick(null, group + 1, group + 1);
        for (int i = 0; i < n; i++) {
            // Taps slots 0 to n - 1 of the shown group in order. An n of 0 only switches the
            // group.
            p.gridView.performItemClick(p.adapter.getView(i, null, p.gridView), i, i);
        }
    }

    /** Runs the drawer's delayed open and lets its slide finish (it moves on draw). */
    void settle() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor's size, so layout must already have happened; the picture
        // itself is thrown away.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // Runs any callbacks that were posted while drawing.
        ShadowLooper.idleMainLooper();
    }

    static String counter(StickerPickerFragment p) {
        return p.counterText.getText().toString();
    }

    ZoomableImageView place(int n) {
        // Each call picks the first n stickers of group 2 and confirms, so it adds exactly n views
        // to the canvas.
        pick(open(), 2, n);
        a.findViewById(R.id.picker_ok).performClick();
        ShadowLooper.idleMainLooper();
        // The newest sticker is the last child, which is the one on top.
        return (ZoomableImageView) a.canvasContainer.getChildAt(a.canvasContainer.getChildCount() - 1);
    }

    void touch(int action, float... xy) {
        time += 500;
        // Events go to the container, not to a sticker, so the container's own hit testing decides
        // which sticker gets them.
        a.canvasContainer.dispatchTouchEvent(Touches.at(time, action, xy));
    }

    static float[] centre(ZoomableImageView v) {
        // The content rectangle's centre is in the sticker's own coordinates. Mapping it through
        // the sticker's matrix gives its position on the canvas.
        float[] c = {v.contentRect.centerX(), v.contentRect.centerY()};
        v.stickerData.matrix.mapPoints(c);
        return c;
    }

    static int rotation(ZoomableImageView v) {
        float[] m = new float[9];
        v.stickerData.matrix.getValues(m);
        // For a matrix with scale s and turn t, MSCALE_X is s·cos t and MSKEW_X is −s·sin t, so
        // atan2 gives −t rounded to whole degrees. A 90-degree clockwise turn on screen therefore
        // reads −90.
        return Math.round((float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_X], m[Matrix.MSCALE_X])));
    }

    @Test
    public void pickerOpensOnceOnTheThirdGroupWithCounterAtZero() {
        StickerPickerFragment p = open();
        // The picker is put into the view whose id is stub.
        assertEquals(R.id.stub, ((View) p.getView().getParent()).getId());
        // Before any group is chosen, the grid shows group 2.
        assertSame(p.itemGrid[2], p.adapter.items);
        assertEquals("0/12 selected", counter(p));
        // A second open gives back the same instance, and the next line checks that no second
        // picker fragment was added.
        assertSame(p, open());
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StickerPickerFragment).count());
    }

    @Test
    public void drawerListsTheCategoriesAndShowsTheChosenGroup() {
        StickerPickerFragment p = open();
        settle();
        // The drawer opens by itself after the picker appears.
        assertTrue(p.drawerLayout.isDrawerOpen(Gravity.LEFT));
        // There are 20 rows: row 0 plus one row per category, so rows 1 to 19 line up with the 19
        // rows of Utility.resourceIdGroups.
        assertEquals(20, p.listView.getCount());
        String[] marks = new String[20];
        // Row 0 is skipped, and a hidden badge counts as an empty mark, so the joined string below
        // has 19 entries.
        for (int i = 1; i < 20; i++) {
            View row = p.listView.getAdapter().getView(i, null, p.listView);
            TextView badge = row.findViewById(R.id.category_badge);
            marks[i] = badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
        }
        // Expects NEW on rows 1, 3, 11 and 12, Collage on row 19, and no badge on any other row.
        assertEquals("NEW,,NEW,,,,,,,,NEW,NEW,,,,,,,Collage", String.join(",", java.util.Arrays.copyOfRange(marks, 1, 20)));
        View row = p.listView.getAdapter().getView(19, null, p.listView);
        // Row 19 also has a title and an icon besides its badge.
        assertEquals("Accesories", ((TextView) row.findViewById(R.id.category_title)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.category_icon)).getDrawable());
        // An n of 0 only clicks the drawer row for group 4.
        pick(p, 4, 0);
        settle();
        assertSame(p.itemGrid[4], p.adapter.items);
        // The grid's first item carries the first drawable of the same row of
        // Utility.resourceIdGroups, so picker groups and that table share indexes.
        assertEquals(Utility.resourceIdGroups[4][0], p.adapter.items[0].resourceId);
        // Choosing a group closes the drawer again.
        assertFalse(p.drawerLayout.isDrawerVisible(Gravity.LEFT));
    }

    @Test
    public void tapMarksAndCountsAndTapAgainUnmarks() {
        StickerPickerFragment p = open();
        // The cell passed to the click is the same cell whose badge is checked afterwards.
        View cell = p.adapter.getView(1, null, p.gridView);
        p.gridView.performItemClick(cell, 1, 1);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.badge).getVisibility());
        assertEquals("1/12 selected", counter(p));
        p.gridView.performItemClick(cell, 1, 1);
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.badge).getVisibility());
        assertEquals("0/12 selected", counter(p));
        // Unmarking takes the sticker out of the selection, not just its badge off the screen.
        assertTrue(p.selected.isEmpty());
    }

    @Test
    public void limitOfTwelveCountsStickersAlreadyOnTheCanvas() {
        // Three stickers already on the canvas count towards the limit.
        place(3);
        StickerPickerFragment p = open();
        assertEquals(3, p.baseCount);
        // The counter starts at baseCount, not at 0.
        assertEquals("3/12 selected", counter(p));
        pick(p, 0, 3);
        pick(p, 1, 3);
        pick(p, 3, 3);
        // 3 placed plus 9 picked across three groups reaches 12 with no warning yet.
        assertEquals("12/12 selected", counter(p));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A 13th pick is refused: the selection stays at 9, the item stays at state 0, and a
        // dialog explains the limit.
        pick(p, 4, 1);
        assertEquals(9, p.selected.size());
        assertEquals(0, p.itemGrid[4][0].state);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You can pick at most 12 stickers", shadowOf(d).getMessage().toString());
        // Unmarking still works at the limit.
        pick(p, 3, 1);
        // Unmarking one of group 3's picks drops the count to 11.
        assertEquals("11/12 selected", counter(p));
    }

    @Test
    public void okPutsTheStickersCentredAndHeaderOrBackDropsThePicks() {
        StickerPickerFragment p = open();
        // place reopens the picker, which gives back this same p, so p's state can still be
        // checked after OK closes it.
        ZoomableImageView v = place(2);
        // Two picks give two views, one per sticker.
        assertEquals(2, a.canvasContainer.getChildCount());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag"));
        assertTrue(p.selected.isEmpty());
        assertEquals(0, p.itemGrid[2][0].state);
        // v is the last child, the second pick, which is slot 1 of group 2.
        assertEquals(Utility.resourceIdGroups[2][1], v.getStickerData().resourceId);
        float[] c = centre(v);
        assertEquals(a.canvasContainer.getWidth() / 2f, c[0], 1);
        assertEquals(a.canvasContainer.getHeight() / 2f, c[1], 1);
        // Sized so its on-screen width is a third of the canvas width; a 900-pixel-wide canvas
        // would give 300 pixels.
        assertEquals(a.canvasContainer.getWidth() / 3f, v.getScale() * v.contentRect.width(), 1);

        p = open();
        pick(p, 0, 1);
        settle();
        // Back removes the picker and its unconfirmed pick without closing the editor.
        a.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag"));
        assertEquals(0, p.itemGrid[0][0].state);
        assertFalse(a.isFinishing());

        p = open();
        pick(p, 0, 1);
        settle();
        // Tapping the counter header also closes the picker without placing anything, so the
        // canvas keeps only the two earlier stickers.
        p.counterText.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag"));
        assertEquals(2, a.canvasContainer.getChildCount());
    }

    @Test
    public void stickerDragsPinchesTurnsFlipsDeletesAndComesToFront() {
        // Two one-sticker placements stack at the same centre, with v on top.
        ZoomableImageView lower = place(1);
        ZoomableImageView v = place(1);
        float[] c = centre(v);
        // w is v's on-screen width, so the drag moves it one full width right, clear of its old
        // spot, and 10 pixels down.
        float w = v.getScale() * v.contentRect.width();
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_MOVE, c[0] + w, c[1] + 10);
        touch(MotionEvent.ACTION_UP, c[0] + w, c[1] + 10);
        assertTrue(v.isInteractive());
        assertEquals(c[0] + w, centre(v)[0], 1);
        assertEquals(c[1] + 10, centre(v)[1], 1);
        // The sticker below now takes a touch at the old centre and comes to the front.
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
        // After the tap at the old centre, lower is child 1, the last and topmost.
        assertSame(lower, a.canvasContainer.getChildAt(1));
        assertTrue(lower.isInteractive());

        float scale = lower.getScale();
        // POINTER_DOWN for the second pointer: index 1 is shifted into the action's pointer-index
        // bits.
        int two = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(two, c[0] - 100, c[1], c[0] + 100, c[1]);
        touch(MotionEvent.ACTION_MOVE, c[0] - 150, c[1], c[0] + 150, c[1]);
        touch(MotionEvent.ACTION_MOVE, c[0] - 300, c[1], c[0] + 300, c[1]);
        // The fingers are 200 apart at pointer down, 300 at the first move and 600 at the second.
        // The expected doubling is 600 / 300, the spread at the first move, not 600 / 200.
        assertEquals(2 * scale, lower.getScale(), 0.01);
        // The finger line turns a right angle clockwise, and so does the sticker.
        touch(MotionEvent.ACTION_MOVE, c[0], c[1] - 300, c[0], c[1] + 300);
        assertEquals(-90, rotation(lower));
        touch(MotionEvent.ACTION_UP, c[0], c[1]);

        // The flip handle (bottom-right) mirrors it, the delete handle (top-left) asks, then removes it.
        float[] m = new float[9];
        // The corner is mapped through the matrix because the sticker is now turned and scaled.
        float[] corner = {lower.contentRect.right, lower.contentRect.bottom};
        lower.stickerData.matrix.mapPoints(corner);
        touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(MotionEvent.ACTION_UP, corner[0], corner[1]);
        lower.stickerData.matrix.getValues(m);
        // A negative determinant of the matrix's 2x2 part means it now mirrors.
        assertTrue(m[Matrix.MSCALE_X] * m[Matrix.MSCALE_Y] - m[Matrix.MSKEW_X] * m[Matrix.MSKEW_Y] < 0);
        // Flipping leaves the size unchanged.
        assertEquals(2 * scale, lower.getScale(), 0.01);
        // The point (0, 0) in the sticker's own coordinates, once mapped to the canvas, is where
        // the delete touch goes.
        corner = new float[2];
        lower.stickerData.matrix.mapPoints(corner);
        touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        // Only DOWN is sent; the confirm dialog appears on it, and its positive button removes the
        // sticker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, a.canvasContainer.getChildCount());
        // Only v is left.
        assertSame(v, a.canvasContainer.getChildAt(0));
    }

    @Test
    public void rotationSnapsOntoRightAngles() {
        // The bitmap's content does not matter; only the matrix is read.
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Each pair is the requested angle and the expected result. Angles 2 or 3 degrees off a
        // right angle snap onto it, and 45 stays as it is.
        float[][] cases = {{88, 90}, {-87, -90}, {177, 180}, {-178, -180}, {45, 45}};
        for (float[] k : cases) {
            // A new view for each case, so every case starts unturned.
            ZoomableImageView v = new ZoomableImageView(RuntimeEnvironment.getApplication(), b, null, null, null, 1, null);
            RotationEvent e = new RotationEvent(new RotationHandler(v));
            e.angle = k[0];
            // The listener is called directly, with no touch involved.
            e.listener.onRotate(e);
            int r = rotation(v);
            // At a half turn, atan2 can return 180 or −180 depending on the sign of a zero term.
            // For those cases only the size of r is compared, signed like the expected value, so
            // −178 expects −180.
            assertEquals(k[0] + " turns to", k[1], Math.abs(k[1]) == 180 ? Math.copySign(Math.abs(r), k[1]) : r, 0);
            // rotationSnapped must be true for each case that snaps and false for 45.
            assertEquals(k[1] != 45, v.rotationSnapped);
        }
    }
}
