/*
 * Turns rotation gestures into incremental rotations of a ZoomableImageView's sticker matrix about
 * the centre of its content rectangle. It snaps to the nearest right angle when within 4 degrees
 * of it. Each event is compared with the angle stored from the previous event, so the view's
 * currentAngle carries state between calls. It also brings a selected DecorateView to the front of
 * its siblings.
 */
package app.sticker;

import android.graphics.Matrix;
import android.view.View;

import app.textedit.DecorateView;
import app.textedit.TextSelectionListener;

public final class RotationHandler implements TextSelectionListener, RotationListener {
   public final View view;

   public RotationHandler(View view) {
      this.view = view;
   }

   /**
    * Expects the wrapped view to be a ZoomableImageView; any other view makes the cast below throw
    * ClassCastException.
    */
   public void onRotate(RotationEvent event) {
      float angle = event.angle;
      ZoomableImageView imageView = (ZoomableImageView)this.view;
      imageView.stickerData.matrix.getValues(imageView.matrixValues);
      // Reads the matrix's current rotation as atan2 of its skew and scale terms, converted to
      // degrees and rounded to a whole number, so the right-angle checks below compare exact
      // values.
      float currentRotation = (float)Math.round(Math.atan2((double)imageView.matrixValues[1], (double)imageView.matrixValues[0]) * 57.29577951308232D);
      // Snaps the rotation when it comes close to a right angle.
      if ((currentRotation == 0.0F || currentRotation == 90.0F || currentRotation == 180.0F || currentRotation == -180.0F || currentRotation == -90.0F) && Math.abs(imageView.currentAngle - angle) < 4.0F) {
         // While already at a right angle, a change under 4 degrees is swallowed: the matrix is
         // left untouched and currentAngle is not updated, so small moves add up against the old
         // angle until they pass 4.
         imageView.rotationSnapped = true;
         return;
      } else if (Math.abs(currentRotation - imageView.currentAngle + angle) < 4.0F) {
         // Each branch rewrites angle so that currentRotation - currentAngle + angle lands exactly
         // on its target; e.g. rotation 10, currentAngle 5 and gesture 83 give 88, within 4 of 90,
         // so angle becomes 5 + 90 - 10 = 85.
         angle = imageView.currentAngle - currentRotation;
         imageView.rotationSnapped = true;
      } else if (Math.abs(90.0F - (currentRotation - imageView.currentAngle + angle)) < 4.0F) {
         angle = imageView.currentAngle + 90.0F - currentRotation;
         imageView.rotationSnapped = true;
      } else if (Math.abs(180.0F - (currentRotation - imageView.currentAngle + angle)) < 4.0F) {
         angle = imageView.currentAngle + 180.0F - currentRotation;
         imageView.rotationSnapped = true;
      } else if (Math.abs(-180.0F - (currentRotation - imageView.currentAngle + angle)) < 4.0F) {
         angle = imageView.currentAngle - 180.0F - currentRotation;
         imageView.rotationSnapped = true;
      } else if (Math.abs(-90.0F - (currentRotation - imageView.currentAngle + angle)) < 4.0F) {
         angle = imageView.currentAngle - 90.0F - currentRotation;
         imageView.rotationSnapped = true;
      } else {
         imageView.rotationSnapped = false;
      }

      // Maps the content centre through the current matrix into view coordinates so the rotation
      // pivots on the sticker's visible centre.
      imageView.centerPoint[0] = imageView.contentRect.centerX();
      imageView.centerPoint[1] = imageView.contentRect.centerY();
      Matrix matrix = imageView.stickerData.matrix;
      float[] points = imageView.centerPoint;
      matrix.mapPoints(points, points);
      Matrix rotationMatrix = imageView.stickerData.matrix;
      float previousAngle = imageView.currentAngle;
      float[] pivot = imageView.centerPoint;
      // Rotates only by the difference from the previous event's angle, then stores this angle so
      // the next event is again incremental.
      rotationMatrix.postRotate(previousAngle - angle, pivot[0], pivot[1]);
      imageView.currentAngle = angle;
      imageView.invalidate();
   }

   public void onTextSelected(DecorateView decorateView) {
      decorateView.bringToFront();
   }
}
