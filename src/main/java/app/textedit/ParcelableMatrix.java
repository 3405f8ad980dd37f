/*
 * Makes a Matrix usable in a Parcel. writeToParcel stores its nine values as one float array.
 * CREATOR is a shared ParcelCreator constructed with 14.
 */
package app.textedit;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.io.Serializable;

public final class ParcelableMatrix extends Matrix implements Serializable, Parcelable {
    public static final Parcelable.Creator<ParcelableMatrix> CREATOR = new ParcelCreator(14);

    public ParcelableMatrix() {
    }

    public ParcelableMatrix(Matrix matrix) {
        super(matrix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // These are the nine values in the order Matrix.getValues fills them, and the reader must
        // take back the same float array.
        float[] values = new float[9];
        getValues(values);
        destination.writeFloatArray(values);
    }
}
