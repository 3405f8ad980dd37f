/*
 * Queued with View.post, as the activity bridge does, so the step runs on the UI thread once the
 * photo view has been measured; the resize branch copies that size into layout params and then
 * calls onWindowFocusChanged(true).
 */
package app.textedit;

import android.view.KeyEvent;

import com.telvivo.mytext.TextLibTestActivity;

// Deferred UI work: clears a sticker view's flag (type 0) or fits the activity's layers to the photo view
public final class DelayedAction implements Runnable {
  public final int type;
  /**
   * Must be a TextStickerView for type 0 and a TextLibTestActivity otherwise, or the cast in run
   * throws.
   */
  public final KeyEvent.Callback target;

  public DelayedAction(KeyEvent.Callback target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int type = this.type;
    KeyEvent.Callback obj = this.target;
    TextLibTestActivity activity;
    switch (type) {
      case 0:
        ((TextStickerView)obj).actionPending = false;
        return;
      default:
        activity = (TextLibTestActivity) obj;
        activity.canvasContainer.getLayoutParams().height = activity.photoView.getHeight();
        activity.canvasContainer.getLayoutParams().width = activity.photoView.getWidth();
        activity.overlayImage.getLayoutParams().height = activity.photoView.getHeight();
        activity.overlayImage.getLayoutParams().width = activity.photoView.getWidth();
        activity.onWindowFocusChanged(true);
    }
}
}
