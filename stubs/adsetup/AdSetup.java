// Stand-in for the Google Mobile Ads SDK's setup step: there is nothing to prepare here.
package adsetup;

import android.content.Context;

public class AdSetup {
    public static void prepare(Context context) {
    }
}
