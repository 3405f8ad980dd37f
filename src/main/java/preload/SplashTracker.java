package preload;

import android.content.Context;

import adcallback.LoadCallback;

import ads.AdLoadErrorListener;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.R;

import nativeads.NativeAdData;

/**
 * Holds the preloaded native ad that BigNativeAdsView shows. loadState 1 lets the first failed
 * load retry once; shouldReload lets the first native view start the preload.
 */
public final class SplashTracker {
    public static NativeAdData nativeAd;
    public static int loadState = 1;
    public static boolean shouldReload = true;

    public static void preload(Context context) {
        // nativeAd stays null until a load succeeds, so each call made before then starts another
        // load.
        if (nativeAd == null) {
            NativeAdData.load(context, context.getString(R.string.native_id), new AdLoadErrorListener(context), new LoadCallback() {
                @Override
                public void onLoaded(Object ad) {
                    // Only a successful load sets this. A failed load leaves it null.
                    nativeAd = (NativeAdData) ad;
                }
            });
        }
    }
}
