/*
 * Holds two static int arrays, swatchIds and swatchIcons, both null when the class loads.
 */
package app.ui;

import java.util.ArrayList;

public abstract class IdCache {
    public static int[] swatchIds;
    public static int[] swatchIcons;

    static {
        new ArrayList<>();
        swatchIds = null;
        swatchIcons = null;
    }
}
