/*
 * Lets a Paint travel in a Parcel by writing colour, text size, an alignment code and alpha, in
 * that order. The four public fields cache those values and are refreshed on every writeToParcel.
 * getTextAlignCode maps alignment to 0, 1 or 2, and TextSticker.copyFrom maps the code back to an
 * alignment.
 */
package app.textedit;

import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.io.Serializable;

/** Paint is not Parcelable; writes its fields to the parcel and provides a CREATOR. */
public final class ParcelablePaint extends Paint implements Serializable, Parcelable {
    public static final Parcelable.Creator<ParcelablePaint> CREATOR = new ParcelCreator(15);
    public int color;
    public float textSize;
    public int alignCode;
    public int alpha;

    /** LEFT=0, CENTER=1, RIGHT=2 */
    public static int getTextAlignCode(Paint paint) {
        Paint.Align align = paint.getTextAlign();
        if (align == Paint.Align.RIGHT) {
            return 2;
        }
        if (align == Paint.Align.CENTER) {
            return 1;
        }
        // Both branches yield 0, so every alignment other than RIGHT or CENTER gets LEFT's code.
        return Paint.Align.LEFT == align ? 0 : 0;
    }

    public ParcelablePaint() {
        setAntiAlias(true);
    }

    /**
     * Unlike the no-argument constructor, this one does not turn on anti-aliasing.
     */
    public ParcelablePaint(int i) {
    }

    public ParcelablePaint(Paint paint) {
        super(paint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // The fields are refreshed from the live Paint just before writing, so they reflect the
        // state at parceling time. The write order of colour, size, alignment and alpha must match
        // the reader.
        color = getColor();
        textSize = getTextSize();
        alignCode = getTextAlignCode(this);
        alpha = getAlpha();
        destination.writeInt(color);
        destination.writeFloat(textSize);
        destination.writeInt(alignCode);
        destination.writeInt(alpha);
    }
}
