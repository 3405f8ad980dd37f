// Stand-in for the Google Mobile Ads SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Pe {
    public static void i(String message, Throwable error) {
        Log.i("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
