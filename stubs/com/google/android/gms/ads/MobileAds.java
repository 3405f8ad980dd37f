// Stand-in for the Google Mobile Ads SDK's entry point: there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Off: every load answers "no fill". Only a test switches it on. */
    public static boolean fill = false;

    /** Starts the SDK; the listener hears back on the main looper. */
    public static void a(Context context, InitCompleteListener listener) {
        post(listener::onInitComplete);
    }

    /** Delivers an SDK answer on the main looper, as the SDK does. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
