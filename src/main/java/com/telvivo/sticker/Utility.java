/*
 * Holds process-wide static state that the screens share: the bitmaps being edited or saved, and
 * the sticker drawable table that the picker reads by category row and slot. The fields are static
 * and not final, so any screen can replace them, and a later screen sees whatever the last writer
 * stored. isNetworkAvailable is the only behaviour here. It is a yes-or-no connectivity check that
 * is run before online work such as loading an ad.
 */
package com.telvivo.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

/**
 * Static helpers and state shared across the app's screens.
 */
public abstract class Utility {
    /**
     * A plain table that nothing fills or decodes.
     */
    public static int[][] table;

    // The photo being edited, and the trimmed composite waiting to be saved.
    public static Bitmap cachedBitmap;
    public static Bitmap fallbackBitmap;

    // One row of sticker drawables per picker category, in the category order of the picker.
    public static int[][] resourceIdGroups = {
            {R.drawable.sticker_0_1, R.drawable.sticker_0_2, R.drawable.sticker_0_3},
            {R.drawable.sticker_1_1, R.drawable.sticker_1_2, R.drawable.sticker_1_3},
            {R.drawable.sticker_2_1, R.drawable.sticker_2_2, R.drawable.sticker_2_3},
            {R.drawable.sticker_3_1, R.drawable.sticker_3_2, R.drawable.sticker_3_3},
            {R.drawable.sticker_4_1, R.drawable.sticker_4_2, R.drawable.sticker_4_3},
            {R.drawable.sticker_5_1, R.drawable.sticker_5_2, R.drawable.sticker_5_3},
            {R.drawable.sticker_6_1, R.drawable.sticker_6_2, R.drawable.sticker_6_3},
            {R.drawable.sticker_7_1, R.drawable.sticker_7_2, R.drawable.sticker_7_3},
            {R.drawable.sticker_8_1, R.drawable.sticker_8_2, R.drawable.sticker_8_3},
            {R.drawable.sticker_9_1, R.drawable.sticker_9_2, R.drawable.sticker_9_3},
            {R.drawable.sticker_10_1, R.drawable.sticker_10_2, R.drawable.sticker_10_3},
            {R.drawable.sticker_11_1, R.drawable.sticker_11_2, R.drawable.sticker_11_3},
            {R.drawable.sticker_12_1, R.drawable.sticker_12_2, R.drawable.sticker_12_3},
            {R.drawable.sticker_13_1, R.drawable.sticker_13_2, R.drawable.sticker_13_3},
            {R.drawable.sticker_14_1, R.drawable.sticker_14_2, R.drawable.sticker_14_3},
            {R.drawable.sticker_15_1, R.drawable.sticker_15_2, R.drawable.sticker_15_3},
            {R.drawable.sticker_16_1, R.drawable.sticker_16_2, R.drawable.sticker_16_3},
            {R.drawable.sticker_17_1, R.drawable.sticker_17_2, R.drawable.sticker_17_3},
            {R.drawable.sticker_18_1, R.drawable.sticker_18_2, R.drawable.sticker_18_3}
    };

    /**
     * Returns true only when the system reports an active network that is also connected. No
     * network at all, or one that is still connecting, gives false. The context must be able to
     * reach the connectivity system service.
     */
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, so the null check on
        // the next line must stay ahead of isConnected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
