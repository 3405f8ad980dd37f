// Stand-in for the Google Mobile Ads SDK's video controller.
package media;

import adapi.SimpleCallback;
import client.RemoteResponse;

public class VideoController {
    public final Object q = new Object();
    public Object r;
    public SimpleCallback callback;

    public void O(RemoteResponse response) {
        synchronized (q) {
            r = response;
        }
    }

    public void K(SimpleCallback callback) {
        synchronized (q) {
            this.callback = callback;
        }
    }
}
