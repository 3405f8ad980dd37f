/*
 * Tests the main menu's ad views and the app-open ad, with MobileAds.fill deciding whether loads
 * succeed. setUp puts the static state of SplashTracker and AppOpenManager back to a known start,
 * and finds the AppOpenManager that the application registered as an activity lifecycle callback.
 * tearDown turns fill off and detaches that manager from the process lifecycle. A first menu with
 * fill shows the banner and stores a native ad in SplashTracker, which the next menu then shows.
 * The app-open test sends the menu to the background and back with toBackgroundAndBack, so each
 * return to the front either loads an ad or shows the one loaded before.
 */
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

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.S9;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.ads.s6;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdCallback;

import preload.SplashTracker;

/** The main menu's banner and native ad views, and the app-open ad when the app comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class SharedAdsTest {
    private AppOpenManager manager;

    @Before
    public void setUp() {
        // These fields are static, so values left by an earlier test in the same process would
        // otherwise carry over.
        SplashTracker.nativeAd = null;
        SplashTracker.loadState = 1;
        SplashTracker.shouldReload = true;
        AppOpenManager.isShowingAd = false;
        // The manager is taken from the application's list of registered lifecycle callbacks; if
        // several match, the last one wins.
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
        // ProcessLifecycleOwner is a single object for the whole process, so the manager is
        // removed to stop it reacting to later tests' lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
    }

    private Activity openMenu() {
        Activity menu = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        // Ad results arrive through the main looper, so it is idled before the views are checked.
        ShadowLooper.idleMainLooper();
        return menu;
    }

    @Test
    public void withoutFillTheAdViewsStayHiddenAndNativeRetriesOnce() {
        Activity menu = openMenu();
        assertEquals(View.GONE, menu.findViewById(R.id.ad_view_container).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.ad_marker_container).getVisibility());
        assertNull(SplashTracker.nativeAd);
        // With no fill, the load state ends at 0 from the 1 set in setUp, and no native ad is
        // kept.
        assertEquals(0, SplashTracker.loadState);
    }

    @Test
    public void withFillTheBannerShowsAndTheNextMenuShowsThePreloadedNativeAd() {
        MobileAds.fill = true;
        Activity first = openMenu();
        ViewGroup banner = first.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // The first menu's load leaves a native ad in SplashTracker, which the next menu uses
        // instead of loading its own.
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
    public void aPreloadedNativeAdWithoutMediaContentStillShows() {
        // Only r() returns a value, and it becomes the headline. The other getters and the second
        // constructor argument are null, and the menu must still show the ad.
        SplashTracker.nativeAd = new wc(new S9() {
            public String r() { return "No media"; }
            public String t() { return null; }
            public String w() { return null; }
            public String O() { return null; }
            public String l() { return null; }
            public i9 h() { return null; }
        }, null, "Body");
        Activity menu = openMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ad_marker_container).getVisibility());
        assertEquals("No media", ((TextView) menu.findViewById(R.id.tvHeadline)).getText().toString());
    }

    @Test
    public void foregroundLoadsAnAppOpenAdAndShowsItOnTheNextForeground() {
        // Robolectric installs no content providers: install lifecycle-process's as a device does.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<ActivityMain_Launcher> menu = Robolectric.buildActivity(ActivityMain_Launcher.class).setup();
        ShadowLooper.idleMainLooper();
        // No fill: the foreground starts a load, and nothing shows.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        MobileAds.fill = true;
        toBackgroundAndBack(menu);
        s6 loaded = manager.appOpenAd;
        assertNotNull(loaded);
        // The ad has been loaded but not shown yet, so no callback is attached to it.
        assertNull(loaded.b.p);

        toBackgroundAndBack(menu);
        // Shown on the menu with the app-open kind of AdCallback, whose dismissal loads another.
        assertSame(menu.get(), manager.currentActivity);
        assertEquals(5, ((AdCallback) loaded.b.p).type);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        // A different ad object after the show means the dismissal started a new load.
        assertNotSame(loaded, manager.appOpenAd);
        menu.pause().stop().destroy();
        // Destroying the menu and running a second of looper time lets the remaining posted work
        // finish within this test.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void toBackgroundAndBack(ActivityController<ActivityMain_Launcher> menu) {
        menu.pause().stop();
        // ProcessLifecycleOwner reports the process as stopped only after a short delay, so a
        // second of looper time passes before the menu returns to the front.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menu.restart().resume();
        // Idling after resume runs the load or show that the return to the front started.
        ShadowLooper.idleMainLooper();
    }
}
