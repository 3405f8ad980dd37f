// Stand-in for the Google Mobile Ads SDK's parcelled options with two binders.
package adoptions;

import android.os.IBinder;

public class DualBinderOptions {
    public DualBinderOptions(boolean enabled, IBinder first, IBinder second) {
    }
}
