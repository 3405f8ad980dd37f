// Stand-in for the Google Mobile Ads SDK's native ad implementation.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import nativeads.NativeAdData;

public class wc extends NativeAdData {
    public final S9 a;
    public final Icon c;
    private final String body;

    public wc(S9 assets, Drawable icon, String body) {
        this.a = assets;
        this.c = icon == null ? null : new Icon(icon);
        this.body = body;
    }

    @Override
    public String getBody() {
        return body;
    }

    /**
     * Always null here; the SDK's ad takes its rating from the assets.
     */
    @Override
    public Double getStarRating() {
        return null;
    }

    /** The ad's icon image. */
    public static final class Icon {
        public final Drawable b;

        Icon(Drawable drawable) {
            this.b = drawable;
        }
    }
}
