// Stand-in for the Google Mobile Ads SDK's video lifecycle callback.
package adapi;

public abstract class SimpleCallback {
    public void onEvent() {
    }
}
