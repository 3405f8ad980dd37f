// Stand-in for the Google Mobile Ads SDK's native ad: "no fill" unless a test switches fill on.
package nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import adapi.AdError;
import adapi.AdEventListener;
import adcallback.LoadCallback;
import client.RemoteResponse;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.S9;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.wc;
import media.VideoDelegate;

public abstract class NativeAdData {
    public abstract String getBody();

    public abstract Double getStarRating();

    /** With a fill, the ad goes to onAd, then the listener hears it loaded. */
    public static void load(Context context, String unitId, AdEventListener listener, LoadCallback onAd) {
        if (!MobileAds.fill) {
            MobileAds.post(() -> listener.onAdFailedToLoad(new AdError("No fill")));
            return;
        }
        wc ad = new wc(new TestAssets(), new ColorDrawable(Color.rgb(66, 133, 244)), "Test ad body");
        MobileAds.post(() -> onAd.onLoaded(ad));
        MobileAds.post(listener::onAdLoaded);
    }

    /** The assets of a test ad, with a video in its media content. */
    static final class TestAssets implements S9, i9, RemoteResponse, VideoDelegate {
        public String r() {
            return "Test ad";
        }

        public String t() {
            return "Install";
        }

        public String w() {
            return "Free";
        }

        public String O() {
            return "Store";
        }

        public String l() {
            return "Advertiser";
        }

        public i9 h() {
            return this;
        }

        public RemoteResponse c() {
            return this;
        }
    }
}
