/*
 * Robolectric tests of the splash screen: how its ad load (driven by the static MobileAds.fill
 * flag and by connectivity) and the permissions already granted decide which screen opens next.
 * The static helpers here are shared with the permission tests. next() pops the started-activity
 * queue one intent at a time, so a test can check both the order of starts and that no extra start
 * happened. Both the fill flag and the SDK level are static and outlive a test, so @After sets
 * them back to no fill and level 35.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import adapi.AdError;
import app.ui.SplashAdCallback;
import com.google.android.gms.ads.MobileAds;
import support.ImageShareHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShellSplashTest {
    /**
     * Class names compared against next(): MENU is the main menu, ASK the permission screen.
     */
    static final String MENU = ActivityMain_Launcher.class.getName(), ASK = ActPermission.class.getName();

    /** The next started activity's class (or action), null when none. */
    static String next() {
        // getNextStartedActivity removes the intent it returns, so each call moves one step
        // through the starts. For example, a Settings intent with no component yields its action
        // string.
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void sdk(int level) {
        // Overwrites the final static SDK_INT through reflection; the value holds until it is
        // written again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    static Activity_Splash splash() {
        Activity_Splash s = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Drops whatever the splash started during setup, so a test sees only the starts its own
        // calls cause.
        shadowOf(app()).clearNextStartedActivities();
        return s;
    }

    @After
    public void reset() {
        // The fill flag is static, so a test that turns fill on would otherwise leak it into the
        // next test.
        MobileAds.fill = false;
        sdk(35);
    }

    /** Online, no fill: progress shows, the ad fails twice, then the permission screen opens once. */
    @Test
    public void splashWithoutFillOpensPermissionScreen() {
        Activity_Splash s = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.progressBar).getVisibility());
        // Exactly one start: the permission screen, with nothing after it.
        assertEquals(ASK, next());
        assertNull(next());
        assertTrue(s.isFinishing());
    }

    /** A test's fill with photo access: the ad shows and its dismissal opens the main menu. */
    @Test
    public void splashWithFillShowsAdThenMainMenu() {
        MobileAds.fill = true;
        // With the photo permission already granted, the ad's dismissal leads to the menu instead
        // of the permission screen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildActivity(Activity_Splash.class).setup();
        assertEquals(MENU, next());
        assertNull(next());
    }

    @Test
    public void splashOfflineOpensNextScreen() {
        // A null active network makes the splash treat the device as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Only create() runs, so the next screen is already started during onCreate, with no ad
        // attempt to wait on.
        Robolectric.buildActivity(Activity_Splash.class).create();
        assertEquals(ASK, next());
    }

    /** The first failed load retries; the failed retry moves on, so loading stops after one retry. */
    @Test
    public void splashAdRetriesOnce() {
        Activity_Splash s = splash();
        // No start happens at once, because the retry is posted to the main looper; idling runs
        // it, and when it fails as well the splash moves on.
        new SplashAdCallback(s, 0).onFailed(new AdError("No fill"));
        assertNull(next());
        ShadowLooper.idleMainLooper();
        assertEquals(ASK, next());
        assertNull(next());
    }

    /** 33+: READ_MEDIA_IMAGES; 23-32: read and write storage both; below 23: always the menu. */
    @Test
    public void nextScreenFollowsSdkRules() {
        Activity_Splash s = splash();
        // At level 30, READ alone still sends the user to the permission screen; once WRITE is
        // granted too, the menu opens.
        sdk(30);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        s.startNextActivity();
        assertEquals(ASK, next());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        s.startNextActivity();
        assertEquals(MENU, next());
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both storage permissions denied, level 22 still goes to the menu, because no
        // runtime permission applies there.
        sdk(22);
        s.startNextActivity();
        assertEquals(MENU, next());
        // Back at 35, READ_MEDIA_IMAGES is not granted, so the permission screen opens.
        sdk(35);
        s.startNextActivity();
        assertEquals(ASK, next());
    }

    /** Granted: the interstitial gate (no fill, then a fill) ends in the main menu; denied: the dialog. */
    @Test
    public void splashPermissionResultPassesTheGate() {
        Activity_Splash s = splash();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The request code and empty arrays do not matter; the splash rechecks the granted state.
        s.onRequestPermissionsResult(0, new String[0], new int[0]);
        // The loading dialog stays up while the interstitial gate waits; idling the looper
        // finishes the gate with no fill, closes the dialog and opens the menu.
        assertTrue(ImageShareHelper.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(ImageShareHelper.loadingDialog.isShowing());
        assertEquals(MENU, next());
        // With a fill, the ad shows and then closes, and the menu opens; the cleared
        // dismissListener shows nothing is still waiting on that ad.
        MobileAds.fill = true;
        s.onRequestPermissionsResult(0, new String[0], new int[0]);
        ShadowLooper.idleMainLooper();
        assertEquals(MENU, next());
        assertNull(ImageShareHelper.dismissListener);

        // Once the permission is denied, the same result shows the denied dialog, whose Settings
        // button opens the app details settings.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        s.onRequestPermissionsResult(0, new String[0], new int[0]);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnSetting).performClick();
        assertFalse(d.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next());
    }
}
