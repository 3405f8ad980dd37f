package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.s6;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import preload.SplashTracker;

/** The main menu's banner and native ad views, and the app-open ad when the app comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class SharedAdsTest {
    private LifecycleRegistry process;
    private AppOpenManager manager;

    @Before
    public void setUp() {
        SplashTracker.nativeAd = null;
        SplashTracker.loadState = 1;
        SplashTracker.shouldReload = true;
        AppOpenManager.isShowingAd = false;
        // Robolectric installs no content providers, so ProcessLifecycleOwner is never told of
        // started activities here: the tests move its lifecycle as it would.
        process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
    }

    @After
    public void tearDown() {
        MobileAds.fill = false;
        process.removeObserver(manager);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    private Activity openMenu() {
        Activity menu = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    @Test
    public void withoutFillTheAdViewsStayHiddenAndNativeRetriesOnce() {
        Activity menu = openMenu();
        assertEquals(View.GONE, menu.findViewById(R.id.ad_view_container).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.ad_marker_container).getVisibility());
        assertNull(SplashTracker.nativeAd);
        assertEquals(0, SplashTracker.loadState);
    }

    @Test
    public void withFillTheBannerShowsAndTheNextMenuShowsThePreloadedNativeAd() {
        MobileAds.fill = true;
        Activity first = openMenu();
        ViewGroup banner = first.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertNotNull(SplashTracker.nativeAd);

        Activity menu = openMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ad_marker_container).getVisibility());
        assertEquals("Test ad", ((TextView) menu.findViewById(R.id.tvHeadline)).getText().toString());
        assertEquals("Test ad body", ((TextView) menu.findViewById(R.id.tvBody)).getText().toString());
        assertEquals("Install", ((TextView) menu.findViewById(R.id.ad_call_to_action_Native)).getText().toString());
        ImageView icon = menu.findViewById(R.id.imgIconNative);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void foregroundWithoutFillStartsALoadAndShowsNothing() {
        Activity menu = openMenu();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void foregroundWithFillShowsTheAdThenLoadsAnother() {
        MobileAds.fill = true;
        Activity menu = openMenu();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
        s6 loaded = manager.appOpenAd;
        assertNotNull(loaded);

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertSame(menu, manager.currentActivity);
        // The app-open kind of AdCallback hears the ad shown, then dismissed.
        assertNotNull(loaded.b.p);
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }
}
