/*
 * Puts a parcelable into a Bundle, sends the Bundle through a real Parcel with throughParcel, and
 * checks each field of the copy that comes back. values turns a Matrix into its nine entries, so
 * matrices are compared number by number with a small tolerance. One test covers a TextSticker in
 * both selection states. The other covers an array of StickerData.
 */
package app.textedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.sticker.StickerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's parcelables come back equal through ParcelCreator, as the editor saves and restores
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedParcelsTest {
    /** Writes the bundle as the system does when it saves an activity, and reads it back. */
    private static Bundle throughParcel(Bundle in) {
        // Parcel.obtain hands out a pooled parcel, which is given back with recycle once the
        // bundle has been read.
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without rewinding to 0 the read
        // would find nothing.
        parcel.setDataPosition(0);
        // The test's class loader lets the bundle find the app's parcelable classes when it
        // unpacks them.
        Bundle out = parcel.readBundle(SharedParcelsTest.class.getClassLoader());
        parcel.recycle();
        return out;
    }

    private static float[] values(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }

    @Test
    public void textStickerRoundTripsSelectedOrNot() {
        // Both selection states run, so a flag that is written or read in the wrong place fails in
        // one of them.
        for (boolean selected : new boolean[] {false, true}) {
            TextSticker sticker = new TextSticker(42f);
            sticker.text = "Asha";
            sticker.fontName = "fonts/hindi7.TTF";
            // The colour has a zero alpha byte and alpha is held on its own; getArgb joins them,
            // so 128 and 0x00FF8800 give 0x80FF8800.
            sticker.color = 0x00FF8800;
            sticker.alpha = 128;
            sticker.positionX = 12.5f;
            sticker.positionY = 30f;
            sticker.rotation = 45f;
            sticker.selected = selected;
            sticker.paint.setColor(0xFF112233);
            sticker.paint.setTextAlign(Paint.Align.CENTER);
            // setAlpha replaces the alpha byte of 0xFF112233, which is why the colour is later
            // checked with the alpha masked off.
            sticker.paint.setAlpha(200);
            sticker.matrix.setRotate(30f);
            sticker.matrix.postTranslate(5f, 7f);
            sticker.backupMatrix = new ParcelableMatrix();
            sticker.backupMatrix.setScale(2f, 3f);
            Bundle bundle = new Bundle();
            bundle.putParcelable("text", sticker);
            // describeContents once reported a file descriptor for every sticker.
            assertFalse(bundle.hasFileDescriptors());

            TextSticker back = throughParcel(bundle).getParcelable("text");
            assertEquals("Asha", back.text);
            assertEquals("fonts/hindi7.TTF", back.fontName);
            assertEquals(sticker.uuid, back.uuid);
            assertEquals(0x00FF8800, back.color);
            assertEquals(128, back.alpha);
            assertEquals(0x80FF8800, back.getArgb());
            // The size passed to the constructor is checked both on the sticker and on its paint.
            assertEquals(42f, back.textSize, 0f);
            assertEquals(12.5f, back.positionX, 0f);
            assertEquals(30f, back.positionY, 0f);
            assertEquals(45f, back.rotation, 0f);
            assertEquals(selected, back.selected);
            assertEquals(200, back.paint.getAlpha());
            assertEquals(0x112233, back.paint.getColor() & 0xFFFFFF);
            assertEquals(42f, back.paint.getTextSize(), 0f);
            assertEquals(Paint.Align.CENTER, back.paint.getTextAlign());
            assertArrayEquals(values(sticker.matrix), values(back.matrix), 1e-5f);
            assertArrayEquals(values(sticker.backupMatrix), values(back.backupMatrix), 1e-5f);
        }
    }

    @Test
    public void stickerDataArrayRoundTrips() {
        StickerData data = new StickerData();
        data.posX = 100f;
        data.posY = 80f;
        data.matrix = new ParcelableMatrix();
        data.matrix.setScale(0.5f, 0.5f);
        data.matrix.postTranslate(100f, 80f);
        data.resourceId = 0x7f070001;
        data.stickerId = "sticker_2_1";
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("sticker_data_array", new StickerData[] {data});

        // The array comes back typed as Parcelable[], so each element is cast back to StickerData.
        Parcelable[] back = throughParcel(bundle).getParcelableArray("sticker_data_array");
        assertEquals(1, back.length);
        StickerData got = (StickerData) back[0];
        assertEquals(100f, got.posX, 0f);
        assertEquals(80f, got.posY, 0f);
        assertArrayEquals(values(data.matrix), values(got.matrix), 1e-5f);
        // initialMatrix is never set here, so null must survive the round trip as null.
        assertNull(got.initialMatrix);
        assertEquals(0x7f070001, got.resourceId);
        assertEquals("sticker_2_1", got.stickerId);
    }
}
