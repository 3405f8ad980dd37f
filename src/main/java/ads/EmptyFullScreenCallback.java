/*
 * A SimpleCallback whose onEvent ignores the event entirely.
 */
package ads;

import adapi.SimpleCallback;

public final class EmptyFullScreenCallback extends SimpleCallback {
    @Override
    public final void onEvent() {
    }
}
