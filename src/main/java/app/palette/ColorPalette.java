package app.palette;

/**
 * The tint colours offered by the line colour picker.
 */
public abstract class ColorPalette {
    /**
     * Each value is an ARGB int with alpha 0xFF, so every colour is fully opaque.
     */
    public static int[] colors = {
        0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
        0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800,
    };
}
