// Stand-in for the Google Mobile Ads SDK's parcelled options with one binder.
package adoptions;

import android.os.IBinder;

public class BinderOptions {
    public BinderOptions(boolean enabled, IBinder binder) {
    }
}
