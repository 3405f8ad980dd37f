package app.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import app.textedit.ParcelableMatrix;
import app.textedit.SerializableParcelable;

/**
 * A placed sticker as it is saved and restored: position, its drawn and first matrices, the
 * drawable it shows and its id.
 */
public class StickerData extends SerializableParcelable {
    public static final Parcelable.Creator<StickerData> CREATOR = new ParcelCreator(17);
    public float posX;
    public float posY;
    public ParcelableMatrix matrix;
    /**
     * Stays null until a new sticker is first placed in ZoomableImageView.onSizeChanged.
     */
    public ParcelableMatrix initialMatrix;
    public int resourceId;
    public String stickerId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.posX);
        parcel.writeFloat(this.posY);
        parcel.writeParcelable(this.matrix, flags);
        parcel.writeParcelable(this.initialMatrix, flags);
        parcel.writeInt(this.resourceId);
        parcel.writeString(this.stickerId);
    }
}
