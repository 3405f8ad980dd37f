/*
 * Two constant integer arrays: iconIds with five entries and colorIds with three.
 */
package app.ui;

public abstract class ResourceIds {
     public static final int[] iconIds = new int[]{2130903109, 2130903110, 2130903547, 2130903603, 2130903643};
     public static final int[] colorIds = new int[]{2130903360, 2130903948, 2130904050};
}
