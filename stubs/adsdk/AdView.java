// Stand-in for the Google Mobile Ads SDK's banner view: "no fill" unless a test switches fill on.
package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import adapi.AdError;
import adapi.AdEventListener;
import com.google.android.gms.ads.MobileAds;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdEventListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** The listener is read when the answer is delivered. */
    public void loadAd(LoadRequestWrapper request) {
        if (MobileAds.fill) {
            MobileAds.post(() -> {
                // A test banner: a plain grey strip of the ad's size.
                float density = getResources().getDisplayMetrics().density;
                setBackgroundColor(Color.LTGRAY);
                setMinimumWidth(Math.round((adSize.width > 0 ? adSize.width : 320) * density));
                setMinimumHeight(Math.round((adSize.height > 0 ? adSize.height : 50) * density));
                // With no listener set this throws; the SDK treats its listener as optional.
                listener.onAdLoaded();
            });
        } else {
            MobileAds.post(() -> listener.onAdFailedToLoad(new AdError("No fill")));
        }
    }
}
