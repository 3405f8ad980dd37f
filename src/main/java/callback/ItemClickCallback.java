package callback;

import android.widget.ImageView;

/**
 * Told when a photo view gets a new size.
 */
public interface ItemClickCallback {
    /**
     * Called with the view and its new width and height.
     */
    void onImageViewSizeChanged(ImageView view, int width, int height);
}
