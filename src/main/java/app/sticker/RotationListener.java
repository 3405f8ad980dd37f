package app.sticker;

/**
 * Told each time a two-finger rotation gesture turns.
 */
public interface RotationListener {
    /**
     * Called on each two-finger move. The event's angle is the total turn since the gesture began,
     * not the step.
     */
    void onRotate(RotationEvent event);
}
