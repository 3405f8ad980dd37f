/*
 * Listens to banner ad events in one of two modes, fixed by which constructor is used. In mode 0
 * the fields hold an AdView, a loading placeholder and a banner container. On load it caches the
 * view in AdRegistry and swaps the placeholder for the banner; other events only log or do
 * nothing. In mode 1 the fields hold an AdViewController and a private lock. Each event is
 * forwarded under that lock to whatever listener sits in delegate. Load and failure events first
 * push the controller's remote response into its response holder. The Object-typed fields are
 * reinterpreted per mode, so each cast holds only for the matching constructor.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.Pe;

import adapi.AdError;
import adapi.AdEventListener;
import adsdk.AdView;

import client.AdViewController;
import client.RemoteAdManager;
import client.RemoteResponse;

public final class BannerListener extends AdEventListener {
    /**
     * Mode 0: the banner LinearLayout made visible on load. Mode 1: the AdViewController read in
     * the load and failure branches.
     */
    public final Object container;
    /**
     * Mode 0: the AdView itself, cast back for caching. Mode 1: a private Object used only to
     * synchronize access to delegate.
     */
    public final Object lock;
    /**
     * Mode 0: the loading LinearLayout. Mode 1: the listener that receives events. It is not final
     * and is always read while holding lock. When it is null, events are dropped.
     */
    public Object delegate;
    // 0: shows a loaded banner, 1: forwards events to the delegate listener
    public final int mode;

    /**
     * Builds a mode 0 listener. The loading view goes into delegate and the AdView into lock,
     * matching the casts in the mode 0 branches.
     */
    public BannerListener(AdView adView, LinearLayout loadingView, LinearLayout bannerContainer) {
        mode = 0;
        this.lock = adView;
        this.delegate = loadingView;
        this.container = bannerContainer;
    }

    @Override
    public final void onAdOpened() {
        switch (mode) {
            case 0: {
                return;
            }
            default: {
                synchronized (lock) {
                    AdEventListener listener = (AdEventListener) delegate;
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0: {
                // The key is always 0, so each banner load replaces the view cached by the
                // previous one.
                AdRegistry.cache.put(0, (AdView) lock);
                ((LinearLayout) delegate).setVisibility(View.GONE);
                ((LinearLayout) container).setVisibility(View.VISIBLE);
                Log.d("Admob_ads_check", "Banner---onAdLoad: ");
                return;
            }
            default: {
                // The response stays null when the controller has no remote manager or the remote
                // call throws. The holder still receives that null, and it does so before the
                // delegate is notified.
                AdViewController controller = (AdViewController) container;
                media.VideoController responseHolder = controller.responseHolder;
                RemoteAdManager remoteManager = controller.remoteManager;
                RemoteResponse response = null;
                if (remoteManager != null) {
                    try {
                        // Lets the checked RemoteException be caught below.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        response = remoteManager.fetchResponse();
                    } catch (RemoteException e) {
                        // The failure is only logged. Execution goes on with a null response, so
                        // the delegate is still told about the load.
                        Pe.i("#007 Could not call remote method.", e);
                    }
                }
                responseHolder.O(response);
                synchronized (lock) {
                    AdEventListener listener = (AdEventListener) delegate;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        switch (mode) {
            case 0: {
                Log.d("Admob_ads_check", "Banner---onAdFailedToLoad: " + adError);
                return;
            }
            default: {
                AdViewController controller = (AdViewController) container;
                media.VideoController responseHolder = controller.responseHolder;
                RemoteAdManager remoteManager = controller.remoteManager;
                RemoteResponse response = null;
                if (remoteManager != null) {
                    try {
                        // Lets the checked RemoteException be caught below.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        response = remoteManager.fetchResponse();
                    } catch (RemoteException e) {
                        Pe.i("#007 Could not call remote method.", e);
                    }
                }
                // Same sequence as onAdLoaded: update the holder first, then forward the error
                // under the lock.
                responseHolder.O(response);
                synchronized (lock) {
                    AdEventListener listener = (AdEventListener) delegate;
                    if (listener != null) {
                        listener.onAdFailedToLoad(adError);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (mode) {
            case 0: {
                return;
            }
            default: {
                synchronized (lock) {
                    AdEventListener listener = (AdEventListener) delegate;
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            case 0: {
                return;
            }
            default: {
                synchronized (lock) {
                    AdEventListener listener = (AdEventListener) delegate;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0: {
                // In mode 0, clicks are only logged, under the same tag as the other banner
                // events.
                Log.d("Admob_ads_check", "Banner---onAdFailedToLoad: clicks");
                return;
            }
            default: {
                synchronized (lock) {
                    AdEventListener listener = (AdEventListener) delegate;
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    return;
                }
            }
        }
    }


    /**
     * Builds a mode 1 listener. delegate starts null, so events reach no one until a listener is
     * assigned.
     */
    public BannerListener(AdViewController controller) {
        mode = 1;
        this.container = controller;
        Object obj = new Object();
        lock = obj;
    }

}
