/*
 * Shows a preloaded native ad when one exists. It inflates a native ad layout, registers its asset
 * views, fills each asset from the ad and adds the result to the container; when no ad is
 * preloaded, the container is hidden instead. Most text assets are read from methods on adImpl.a
 * inside try blocks that turn a RemoteException into null. A null asset hides its view as
 * INVISIBLE, while a missing icon is hidden as GONE. Video callbacks are attached afterwards when
 * the ad has media and a video delegate. In both branches, a pending SplashTracker.shouldReload
 * flag starts a new preload.
 */
package com.telvivo.AdmobApplovin;

import nativeads.NativeAdData;

import preload.SplashTracker;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import media.VideoController;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.S9;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.wc;

import ads.EmptyFullScreenCallback;

import media.MediaState;
import media.VideoDelegate;

public class BigNativeAdsView extends LinearLayout {
    public BigNativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.big_native_ads_layout, this);

        LinearLayout adContainer = rootView.findViewById(R.id.ad_marker_container);
        LinearLayout shimmerLayout = rootView.findViewById(R.id.shimmer_layout);

        // The shimmer placeholder is hidden here and stays hidden in both branches below.
        shimmerLayout.setVisibility(GONE);

        // Check if native ad is preloaded

        if (SplashTracker.nativeAd != null) {
            // Inflated with a null parent, so the view is attached only when it is added to
            // adContainer at the end of this branch.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) inflater.inflate(R.layout.native_ads_home, null);

            shimmerLayout.setVisibility(GONE);
            adContainer.setVisibility(VISIBLE);

            // The static SplashTracker.nativeAd is read here and is not cleared.
            NativeAdData nativeAd = SplashTracker.nativeAd;

            // Set the media view.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.mediaViewNative));

            // Set other ad assets.
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.tvHeadline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.tvBody));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action_Native));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.imgIconNative));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price_Native));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars_Native));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store_Native));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser_Native));

            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            // Assets below are read through adImpl.a, and the icon through adImpl.c. The cast
            // throws ClassCastException if the preloaded ad is of another type.
            wc adImpl = (wc) nativeAd;
            String headline;
            try {
                // If r() throws RemoteException, the headline becomes null, which leaves the text
                // view empty but still visible.
                headline = adImpl.a.r();
            } catch (RemoteException ex) {
                Pe.e("", ex);
                headline = null;
            }
            headlineView.setText(headline);

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }

            String callToAction;
            try {
                callToAction = adImpl.a.t();
            } catch (RemoteException ex) {
                Pe.e("", ex);
                callToAction = null;
            }
            // INVISIBLE keeps the button's space, so the layout does not shift when the call to
            // action is absent or fails to load.
            if (callToAction == null) {
                nativeAdView.getCallToActionView().setVisibility(INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(VISIBLE);
                String callToActionText;
                try {
                    callToActionText = adImpl.a.t();
                } catch (RemoteException ex) {
                    Pe.e("", ex);
                    callToActionText = null;
                }
                ((Button) nativeAdView.getCallToActionView()).setText(callToActionText);
            }

            // Unlike the text assets, a missing icon uses GONE and gives up its space; otherwise
            // the drawable is taken from c.b.
            if (adImpl.c == null) {
                nativeAdView.getIconView().setVisibility(GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                        adImpl.c.b);
                nativeAdView.getIconView().setVisibility(VISIBLE);
            }

            String price;
            try {
                price = adImpl.a.w();
            } catch (RemoteException ex) {
                Pe.e("", ex);
                price = null;
            }
            // A price whose read throws takes the same path as an absent price and is hidden.
            if (price == null) {
                nativeAdView.getPriceView().setVisibility(INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(VISIBLE);
                String priceText;
                try {
                    priceText = adImpl.a.w();
                } catch (RemoteException ex) {
                    Pe.e("", ex);
                    priceText = null;
                }
                ((TextView) nativeAdView.getPriceView()).setText(priceText);
            }

            String store;
            try {
                store = adImpl.a.O();
            } catch (RemoteException ex) {
                Pe.e("", ex);
                store = null;
            }
            if (store == null) {
                nativeAdView.getStoreView().setVisibility(INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(VISIBLE);
                String storeText;
                try {
                    storeText = adImpl.a.O();
                } catch (RemoteException ex) {
                    Pe.e("", ex);
                    storeText = null;
                }
                ((TextView) nativeAdView.getStoreView()).setText(storeText);
            }

            // getStarRating() is unboxed with floatValue() only after the null check, so an absent
            // rating cannot cause a NullPointerException here.
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(VISIBLE);
            }

            String advertiser;
            try {
                advertiser = adImpl.a.l();
            } catch (RemoteException ex) {
                Pe.e("", ex);
                advertiser = null;
            }
            // The advertiser text is set before the view is made visible, the reverse of the order
            // used for the body, call to action, price and store.
            if (advertiser == null) {
                nativeAdView.getAdvertiserView().setVisibility(INVISIBLE);
            } else {
                String advertiserText;
                try {
                    advertiserText = adImpl.a.l();
                } catch (RemoteException ex) {
                    Pe.e("", ex);
                    advertiserText = null;
                }
                ((TextView) nativeAdView.getAdvertiserView()).setText(advertiserText);
                nativeAdView.getAdvertiserView().setVisibility(VISIBLE);
            }


            // Assign native ad object to the native view.
            nativeAdView.setNativeAd(nativeAd);

            // Attach lifecycle callbacks when the ad carries video content
            MediaState mediaState = null;
            S9 adInterface = adImpl.a;
            try {
                if (adInterface.h() != null) {
                    // mediaState stays null when h() returns null or throws, and the ad then
                    // shows without video callbacks.
                    mediaState = new MediaState(adInterface.h());
                }
            } catch (RemoteException ex) {
                Pe.e("", ex);
            }
            // When media exists, c() of the media content is passed to videoController.O if it is
            // non-null. An EmptyFullScreenCallback is then registered only if the controller's r
            // field is set, and that field is read under the lock on q.
            if (mediaState != null) {
                VideoController videoController = mediaState.videoController;
                i9 mediaContent = mediaState.mediaContent;
                try {
                    // A RemoteException here skips only the O call; the delegate check below still
                    // runs.
                    if (mediaContent.c() != null) {
                        videoController.O(mediaContent.c());
                    }
                } catch (RemoteException ex) {
                    Pe.e("Exception occurred while getting video controller", ex);
                }
                boolean hasVideo;
                synchronized (videoController.q) {
                    hasVideo = (VideoDelegate) videoController.r != null;
                }
                if (hasVideo) {
                    videoController.K(new EmptyFullScreenCallback());
                }
            }

            // The log line is written only on this branch, after the ad is bound and before it is
            // attached.
            Log.e("NativeFull_Show", "admob Native ad show : ");

            // Removing earlier children leaves this native ad view as the container's only child.
            adContainer.removeAllViews();
            adContainer.addView(nativeAdView);
        } else {
            shimmerLayout.setVisibility(GONE);
            // With no preloaded ad, the container is GONE, so this view takes no space.
            adContainer.setVisibility(GONE);

        }

        // The flag is cleared before preload starts, so views built afterwards skip this block
        // unless something sets the flag again.
        if(SplashTracker.shouldReload)
        {
            SplashTracker.shouldReload = false;
            SplashTracker.preload(context);
        }

    }




}
