/*
 * Holds a grid cell's sticker icon and selection badge for view reuse.
 */
package app.sticker;

import android.widget.ImageView;

public final class GridViewHolder {
   public ImageView icon;
   public ImageView badge;
}
