/*
 * Receives the result of an app-open ad load for AppOpenManager: a failed load is ignored, and a
 * loaded ad is stored in the manager's appOpenAd field.
 */
package app.ui;

import adcallback.LoadCallback;
import adapi.AdError;

import com.google.android.gms.internal.ads.s6;
import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.AppOpenManager;

import java.util.Date;

public final class AppOpenAdCallback extends LoadCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override // adcallback.LoadCallback
    public final void onFailed(AdError error) {
    }

    @Override // adcallback.LoadCallback
    public final void onLoaded(Object obj) {
        // The cast requires the loader to deliver an s6; any other type throws ClassCastException
        // before loadTime is touched.
        this.manager.appOpenAd = (s6) obj;
        // Epoch milliseconds of this load, replaced on every successful load.
        this.manager.loadTime = new Date().getTime();
    }
}
