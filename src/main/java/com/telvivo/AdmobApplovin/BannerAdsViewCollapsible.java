/*
 * Builds a banner view: it inflates its layout, creates an AdView for the unit id read from
 * resources, sizes it adaptively from the screen's width and height in dp, and requests it with a
 * collapsible extra set to bottom. The unit id is written to the static AdRegistry.sessionTag, so
 * each construction overwrites that shared value. A BannerListener, given the ad view, the shimmer
 * and the container, is set as the ad's listener.
 */
package com.telvivo.AdmobApplovin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.Hy;
import com.google.android.gms.internal.ads.Le;

import java.util.HashMap;

import ads.AdRegistry;
import ads.BannerListener;

import adsdk.AdSize;
import adsdk.AdView;
import adsdk.LoadRequest;
import adsdk.LoadRequestWrapper;

public class BannerAdsViewCollapsible extends LinearLayout {
    public BannerAdsViewCollapsible(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.banner_collapsible, this);

        LinearLayout shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
        LinearLayout adContainer = rootView.findViewById(R.id.ad_view_container);

        HashMap<String, LinearLayout> stringLinearLayoutHashMap = AdRegistry.cache;

        // Initially hide shimmer
        shimmerLayout.setVisibility(View.GONE);

        // The value comes from the banner_id string resource and goes into a static field, so the
        // view constructed last sets what AdRegistry.sessionTag holds.
        AdRegistry.sessionTag = context.getResources().getString(R.string.banner_id);

        // Create banner ad
        AdView adView = new AdView(context);
        adView.setAdUnitId(AdRegistry.sessionTag);
        Log.d("native_id",""+AdRegistry.sessionTag);
        // Clearing first means the container holds only the AdView added below.
        adContainer.removeAllViews();

        // Set adaptive size

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, cut down by the int cast. For example, 1080 px at density 2.75 is 392.7, so
        // adWidth is 392.
        int adWidth = (int) (widthPixels / density);

        AdSize defaultSize = AdSize.ADAPTIVE_DEFAULT;
        Hy adUtil = Le.b;

        // The application context is used when present; otherwise the passed context is used.
        Context context1 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Resources resources = context1.getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null
                || resources.getConfiguration() == null) {
            // -1 marks an unknown screen height and selects AdSize.FALLBACK_SIZE below.
            screenHeightDp = -1;
        } else {
            int heightPixels = displayMetrics.heightPixels;
            // For example, 2340 px at density 2.75 is 850.9, rounded to 851 dp; 15% of that is
            // 128, so the height cap becomes 90.
            screenHeightDp = Math.round(heightPixels / displayMetrics.density);
        }
        // Height follows the width, capped at 15% of the screen height (max 90dp) and at least 50dp
        AdSize adSize = screenHeightDp == -1 ?
                AdSize.FALLBACK_SIZE :
                new AdSize(adWidth, Math.max(Math.min(adWidth >  655 ?
                        Math.round(90 * (adWidth / 728.0f))
                        : adWidth >  632 ?  81
                        : adWidth > 526 ?  Math.round(60 * (adWidth / 468.0f))
                        : adWidth > 432 ?  68
                        : Math.round(50 * (adWidth / 320.0f)), Math.min(90, Math.round(screenHeightDp * 0.15f))), 50));
        // With adWidth 392 the bracket chain picks round(50*392/320)=61, then min(61,90)=61 and
        // max(61,50)=61, so the size is 392x61. On a landscape screen 300 dp high the cap is 45,
        // but the 50 dp floor still wins.
        adSize.adaptive = true;
        adView.setAdSize(adSize);

        adContainer.addView(adView);
        Bundle bundle = new Bundle();
        bundle.putString("collapsible", "bottom");
        // The bundle is attached as extras to a LoadRequest built with the argument 4, which is
        // then wrapped for loadAd.
        LoadRequest build = new LoadRequest(4).addExtras(bundle);
        adView.loadAd(new LoadRequestWrapper(build));

        // Set listener
        adView.setAdListener(new BannerListener(adView, shimmerLayout, adContainer));

    }

}
