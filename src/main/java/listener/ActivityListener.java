package listener;

/**
 * Told when the line colour picker selects a colour.
 */
public interface ActivityListener {
    /**
     * Called on every touch-down, and whenever a drag reaches a different colour.
     */
    void onColorChanged(int color);
}
