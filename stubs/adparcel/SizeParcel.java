// Stand-in for the Google Mobile Ads SDK's parcelled ad size.
package adparcel;

import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class SizeParcel {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);

    public SizeParcel(String label, int height, int heightPixels, boolean fullScreen, int width, int widthPixels, SizeParcel[] children, boolean fluid, boolean nativeFormat, boolean adaptive, boolean inline, boolean anchored, boolean custom, boolean sticky, boolean preferred) {
    }
}
