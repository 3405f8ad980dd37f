/*
 * Bundles the sticker picker fragment with two bitmaps and a HostAction launcher.
 */
package app.sticker;

import android.graphics.Bitmap;

public final class PickerState {
   public StickerPickerFragment fragment;
   public Bitmap image;
   public androidx.activity.result.HostAction launcher;
   public Bitmap thumbnail;
}
