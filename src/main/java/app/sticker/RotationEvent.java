/*
 * Turns raw two-finger touch events into a rotation angle and calls its listener on each move.
 */
package app.sticker;

import android.view.MotionEvent;

/**
 * Follows two fingers: angle is how many degrees their line turned counter-clockwise on screen
 * since the second finger went down, in (-180, 180].
 */
public final class RotationEvent {
    public final RotationListener listener;
    public float angle;
    private float startAngle;

    public RotationEvent(RotationListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return false;
        }
        float line = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        // Only the second finger going down sets the start line; a third finger keeps the old one.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            startAngle = line;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Screen y grows downward, so start minus current is positive for a counter-clockwise
            // turn; example: start 170, now -170 gives 340, wrapped to -20.
            float turned = startAngle - line;
            while (turned > 180.0F) {
                turned -= 360.0F;
            }
            while (turned <= -180.0F) {
                turned += 360.0F;
            }
            angle = turned;
            listener.onRotate(this);
        }
        return true;
    }
}
