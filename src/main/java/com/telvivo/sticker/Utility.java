package com.telvivo.sticker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Static helpers and state shared across the app's screens.
 */
public abstract class Utility {
    /**
     * A plain table that nothing fills or decodes.
     */
    public static int[][] table;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
