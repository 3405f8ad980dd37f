/*
 * Caches one app-open ad and tries to show it when the app comes to the foreground. onStart either
 * uses the cached appOpenAd with currentActivity or asks loadAd for a new one. The activity
 * lifecycle callbacks keep currentActivity up to date, and isShowingAd is static, so every
 * instance shares it. This class never assigns appOpenAd or loadTime beyond their initial values.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import app.ui.AppOpenAdCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvivo.sticker.Utility;
import com.google.android.gms.internal.ads.s6;

import java.util.Date;

import ads.AdCallback;

import adsdk.LoadRequest;
import adsdk.LoadRequestWrapper;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final Application application;
    public AppOpenAdCallback loadCallback;
    public s6 appOpenAd = null;
    public Activity currentActivity;
    public static boolean isShowingAd = false;
    public long loadTime = 0L;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    /**
     * Requests a new ad only when nothing is cached or the cached one is at least four hours old
     * (4 × 3,600,000 ms = 14,400,000 ms). While loadTime is still 0, any cached object counts as
     * stale. Each request replaces loadCallback with a new callback.
     */
    public final void loadAd() {
        if (
                appOpenAd == null ||
                        new Date().getTime() - loadTime >= 4 * 3600000L
        ) {
            loadCallback = new AppOpenAdCallback(this);
            LoadRequestWrapper request = new LoadRequestWrapper(
                    new LoadRequest(4));
            s6.a(application, application.getString(R.string.admob_app_open_id), request, loadCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        int[][] table = Utility.table;
        // The show branch needs all three conditions at once. A fresh ad that is blocked only by
        // isShowingAd goes to loadAd, which then requests nothing because the cache is neither
        // empty nor stale.
        if (
                !isShowingAd &&
                        appOpenAd != null &&
                        new Date().getTime() - loadTime < 4 * 3600000L
        ) {
            Log.d("AppOpenManager", "Will show ad.");
            AdCallback callback = new AdCallback(5, this);
            s6 ad = appOpenAd;
            ad.b.p = callback;
            ad.b(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The field is cleared when any activity is destroyed, not only the tracked one, so it can
     * stay null until another activity starts or resumes; onStart passes it on as it is.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
