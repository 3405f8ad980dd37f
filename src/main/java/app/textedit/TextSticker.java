/*
 * Holds the state to draw and restore a text decoration: text, paint, current and backup matrices,
 * size, rotation, position, font path, background colour with a separate alpha, and a random UUID.
 * copyFrom turns this object into a copy of another sticker with new matrix and paint objects.
 * getArgb combines background colour and alpha. writeToParcel writes fields in a fixed order that
 * CREATOR must read back in the same order.
 */
package app.textedit;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Parcelable text decoration: text, paint, matrices, position, font and background color.
 * applySelection shrinks the text size on selection and enlarges it again on deselection.
 */
public final class TextSticker extends SerializableParcelable {
    public static final Parcelable.Creator<TextSticker> CREATOR = new ParcelCreator(16);

    static {
        new AtomicInteger();
    }

    /**
     * Both constants are 0x00FFFFFF, white with zero alpha. A colour equal to this value counts as
     * no background chosen.
     */
    public static final int UNSET_COLOR = 16777215;
    public static final int DEFAULT_COLOR = 16777215;
    public ParcelablePaint paint;
    public String text;
    public ParcelableMatrix matrix;
    public ParcelableMatrix backupMatrix;
    public float textSize;
    public float rotation;
    public boolean selected;
    public float positionX;
    public float positionY;
    public String fontName;
    public int color;
    public String uuid;
     public int alpha;

    public TextSticker() {
        this.text = "Preview Text";          // default text
        this.rotation = 0.0f;
        this.selected = false;
        this.color = DEFAULT_COLOR;
        this.alpha = 255;
        this.matrix = new ParcelableMatrix(this.matrix);
        this.paint = new ParcelablePaint();  // create a new Paint
        this.paint.setAntiAlias(true);        // set anti-aliasing
        // -1 is 0xFFFFFFFF, opaque white text.
        this.paint.setColor(-1);               // white text
        this.textSize = 60.0f;
        this.paint.setTextSize(this.textSize);
        this.fontName = null;
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Sets the same defaults as the no-argument constructor, except that the text size comes from
     * the caller.
     */
    public TextSticker(float textSize) {
        this.text = "Preview Text";
        this.rotation = 0.0f;
        this.selected = false;
        this.color = DEFAULT_COLOR;
        this.alpha = 255;
        this.matrix = new ParcelableMatrix(this.matrix);
        this.paint = new ParcelablePaint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(-1);
        this.textSize = textSize;
        this.paint.setTextSize(this.textSize);
        this.fontName = null;
        this.uuid = UUID.randomUUID().toString();
        this.selected = false;
        this.rotation = 0.0f;
        this.color = DEFAULT_COLOR;
        this.alpha = 255;
    }

    /**
     * Leaves every field at its Java default, with null paint, text and matrix and zero alpha, so
     * the caller must fill them before use.
     */
    public TextSticker(int i) {
    }

    public final int getArgb() {
        int i = this.color;
        // For example, colour 0x00FF0000 with alpha 128 gives 0x80FF0000. An unset colour returns
        // 0x00FFFFFF whatever the alpha is.
        return i == UNSET_COLOR ? DEFAULT_COLOR : Color.argb(this.alpha, Color.red(i), Color.green(i), Color.blue(i));
    }

    public final void copyFrom(TextSticker textSticker) {
        this.matrix = new ParcelableMatrix(textSticker.matrix);
        ParcelablePaint parcelablePaint = new ParcelablePaint(textSticker.paint);
        // The cached parcel fields are copied, and the alignment is reapplied from its code: 2
        // becomes RIGHT, 1 becomes CENTER, and anything else becomes LEFT.
        parcelablePaint.color = textSticker.paint.color;
    parcelablePaint.textSize = textSticker.paint.textSize;
    int i = ParcelablePaint.getTextAlignCode(textSticker.paint);
    parcelablePaint.alignCode = i;
    Paint.Align align = Paint.Align.LEFT;
    if (i == 2) {
    align = Paint.Align.RIGHT;
    }
    else if (i == 1) {
    align = Paint.Align.CENTER;
    }
    parcelablePaint.setTextAlign(align);
    parcelablePaint.setAntiAlias(true);
        this.paint = parcelablePaint;
        if (textSticker.backupMatrix != null) {
            this.backupMatrix = new ParcelableMatrix(textSticker.backupMatrix);
        }
        this.paint.setAntiAlias(true);
        this.text = new String(textSticker.text);
        this.textSize = textSticker.textSize;
        this.positionX = textSticker.positionX;
        this.positionY = textSticker.positionY;
        // A source without a font keeps this sticker's fontName. A source without a uuid gets a
        // fresh one, so the copy always has a uuid.
        String str = textSticker.fontName;
        if (str != null) {
            this.fontName = str;
        }
        String str2 = textSticker.uuid;
        this.uuid = str2;
        if (str2 == null) {
            this.uuid = UUID.randomUUID().toString();
        }
        this.rotation = textSticker.rotation;
        this.selected = textSticker.selected;
        this.color = textSticker.color;
        this.alpha = textSticker.alpha;
    }

    /**
     * Each call scales the current paint size, not textSize: selecting multiplies by 0.8 and
     * deselecting by 1.25. A select then deselect restores the size, for example 60 to 48 and back
     * to 60. Repeating the same call compounds, so deselecting twice from 60 gives 75 and then
     * 93.75.
     */
    public final void applySelection(boolean selected) {
        this.selected = selected;
        float fontSize = this.paint.getTextSize();
        if (this.selected) {
            this.paint.setTextSize(fontSize * 0.8f);
        } else {
            this.paint.setTextSize(fontSize * 1.25f);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the read in CREATOR: three floats, paint, text, two matrices,
        // font and uuid strings, rotation, the selected byte, colour and alpha. writeParcelable
        // accepts null, so a missing backup matrix is written as null.
        parcel.writeFloat(this.positionX);
        parcel.writeFloat(this.positionY);
        parcel.writeFloat(this.textSize);
        parcel.writeParcelable(this.paint, i);
        parcel.writeString(this.text);
        parcel.writeParcelable(this.matrix, i);
        parcel.writeParcelable(this.backupMatrix, i);
        parcel.writeString(this.fontName);
        parcel.writeString(this.uuid);
        parcel.writeFloat(this.rotation);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.color);
        parcel.writeInt(this.alpha);
    }
}
