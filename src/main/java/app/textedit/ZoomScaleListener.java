/*
 * Pinch-zoom handler that, on each scale event, maps the centre of the target's content rectangle
 * through its matrix into view coordinates, then post-scales that matrix about the mapped point.
 * The target's currentScale is then refreshed from getScale and the view is redrawn. The per-event
 * factor has a floor: 0.8 for stickers and ZoomableImageView.minScale for images.
 */
package app.textedit;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import app.sticker.ZoomableImageView;

// Scales a TextStickerView (mode 0) or a ZoomableImageView (mode 1) around the centre of its content
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  /**
   * Mode 0 treats target as a TextStickerView and any other value as a ZoomableImageView, so
   * target and mode must agree or the cast in onScale throws.
   */
  public int mode;
  public final DecorateView target;

  public ZoomScaleListener(TextStickerView stickerView) {
    this(stickerView, 0);
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    int mode = this.mode;
    DecorateView target = this.target;
    switch (mode) {
      case 0:
        {
          TextStickerView stickerView = (TextStickerView) target;
          detector.getScaleFactor();
          float scale;
          Matrix matrix;
          float pivotX;
          float pivotY;
          if (detector.isInProgress()) {
            // centerPoint is a reused scratch array: it is filled with the untransformed centre,
            // then overwritten in place by mapPoints with its on-screen position.
            stickerView.centerPoint[0] = stickerView.contentRect.centerX();
            stickerView.centerPoint[1] = stickerView.contentRect.centerY();
            Matrix stickerMatrix = stickerView.textSticker.matrix;
            float[] point = stickerView.centerPoint;
            stickerMatrix.mapPoints(point, point);
            // The floor applies to each event's relative factor, not to the total: a factor of 0.5
            // becomes 0.8 and 1.2 stays 1.2, so repeated pinches can still shrink the sticker
            // below 0.8 overall.
            scale = Math.max(0.8F, detector.getScaleFactor());
            matrix = stickerView.textSticker.matrix;
            float[] mapped = stickerView.centerPoint;
            pivotX = mapped[0];
            pivotY = mapped[1];
          } else {
            stickerView.centerPoint[0] = stickerView.contentRect.centerX();
            stickerView.centerPoint[1] = stickerView.contentRect.centerY();
            Matrix stickerMatrix = stickerView.textSticker.matrix;
            float[] point = stickerView.centerPoint;
            stickerMatrix.mapPoints(point, point);
            scale = Math.max(0.8F, detector.getScaleFactor());
            matrix = stickerView.textSticker.matrix;
            float[] mapped = stickerView.centerPoint;
            pivotX = mapped[0];
            pivotY = mapped[1];
          }
          // Scaling about the mapped centre keeps that point fixed on screen while the content
          // grows or shrinks around it.
          matrix.postScale(scale, scale, pivotX, pivotY);
          stickerView.currentScale = stickerView.getScale();
          stickerView.invalidate();
          // Returning true marks the event as handled, so the detector measures the next factor
          // from this point instead of accumulating movement.
          return true;
        }
      default:
        {
          ZoomableImageView imageView = (ZoomableImageView) target;
          detector.getScaleFactor();
          float scale;
          Matrix matrix;
          float pivotX;
          float pivotY;
          if (detector.isInProgress()) {
            imageView.centerPoint[0] = imageView.contentRect.centerX();
            imageView.centerPoint[1] = imageView.contentRect.centerY();
            Matrix imageMatrix = imageView.stickerData.matrix;
            float[] point = imageView.centerPoint;
            imageMatrix.mapPoints(point, point);
            float scaleFactor = detector.getScaleFactor();
            // Same floor as in the sticker branch, but the bound comes from the static
            // ZoomableImageView.minScale.
            scale = Math.max(ZoomableImageView.minScale, scaleFactor);
            matrix = imageView.stickerData.matrix;
            float[] mapped = imageView.centerPoint;
            pivotX = mapped[0];
            pivotY = mapped[1];
          } else {
            imageView.centerPoint[0] = imageView.contentRect.centerX();
            imageView.centerPoint[1] = imageView.contentRect.centerY();
            Matrix imageMatrix = imageView.stickerData.matrix;
            float[] point = imageView.centerPoint;
            imageMatrix.mapPoints(point, point);
            float scaleFactor = detector.getScaleFactor();
            scale = Math.max(ZoomableImageView.minScale, scaleFactor);
            matrix = imageView.stickerData.matrix;
            float[] mapped = imageView.centerPoint;
            pivotX = mapped[0];
            pivotY = mapped[1];
          }
          matrix.postScale(scale, scale, pivotX, pivotY);
          imageView.currentScale = imageView.getScale();
          imageView.invalidate();
          return true;
        }
    }
  }

  /**
   * mode is stored as given; the two single-argument constructors pass 0 for a sticker view and 1
   * for an image view.
   */
  public ZoomScaleListener(DecorateView target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  public ZoomScaleListener(ZoomableImageView imageView) {
    this(imageView, 1);
  }
}
