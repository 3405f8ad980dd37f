/*
 * Builds synthetic finger touch events for the canvas tests from a flat list of coordinates, one
 * finger per pair.
 */
package app;

import android.view.InputDevice;
import android.view.MotionEvent;

/** Finger touches for the canvas tests. */
public final class Touches {
    /** A touch at the given time with one finger per (x, y) pair. */
    public static MotionEvent at(long time, int action, float... xy) {
        // Coordinates come in x, y pairs, and integer division drops an odd trailing value. For
        // example, (10, 20, 30, 40) gives two pointers, and three floats give one.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the array index, so pointer index 1 in a POINTER_DOWN action
            // refers to the second pair.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time is 0 for every event. The touchscreen source makes views treat the event as an
        // ordinary finger touch.
        return MotionEvent.obtain(0, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
