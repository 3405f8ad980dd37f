package app.textedit;

import android.widget.ImageView;

import callback.ItemClickCallback;

import com.telvivo.mytext.TextLibTestActivity;

import listener.ActivityListener;

/**
 * Lets the activity be passed where the callback and listener types are expected.
 */
public final class TextLibActivityBridge implements ItemClickCallback, ActivityListener {
  public final TextLibTestActivity activity;

  public TextLibActivityBridge(TextLibTestActivity activity) {
    this.activity = activity;
  }

  // A colour from the line colour picker becomes the overlay's fill.
  @Override
  public final void onColorChanged(int color) {
    activity.backgroundColor = color;
    activity.onWindowFocusChanged(true);
  }

  // Once the photo view has its size, the canvas and overlay are fitted to it.
  @Override
  public final void onImageViewSizeChanged(ImageView view, int width, int height) {
    view.post(new DelayedAction(activity, 1));
  }

}
