package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import app.ui.IdCache;

import com.telvivo.mytext.TextLibTestActivity;
import com.telvivo.sticker.Utility;

/**
 * A background swatch of the editor (kind 3): the swatch's view id is its index, and its
 * full-size image becomes the photo.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final TextLibTestActivity activity;
    public final ImageView view;
    public final int kind;

    public ToolClickListener(TextLibTestActivity activity, ImageView view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id is used as an index into IdCache.swatchIds, so swatch ids must run
        // from 0 to length-1. Any other id throws.
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), IdCache.swatchIds[v.getId()]);
        // The decoded bitmap is kept in Utility.cachedBitmap as well as being shown.
        Utility.cachedBitmap = b;
        activity.photoView.setImageBitmap(b);
    }
}
