/*
 * Robolectric tests of the permission screen: tapping Allow, feeding it a permission result, and
 * checking which activity it starts next or which dialog it shows. They reuse the helpers next(),
 * app() and sdk() and the MENU name from the splash tests. The screen is always built at SDK level
 * 35 and lowered afterwards when a test needs older rules. The @After method puts the level back,
 * because it is a static field that the next test would otherwise inherit.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import static com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ShellSplashTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShellPermissionTest {
    /**
     * The permissions each SDK range asks for: MEDIA from level 33 up, READ and WRITE together
     * from 23 to 32.
     */
    static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES,
            READ = Manifest.permission.READ_EXTERNAL_STORAGE, WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    static ActPermission screen() {
        return Robolectric.buildActivity(ActPermission.class).setup().get();
    }

    /**
     * The arrays are empty, so the outcome follows what was granted on the shadow application, not
     * anything passed here; the request code must match the screen's own.
     */
    static void answer(ActPermission p) {
        p.onRequestPermissionsResult(ActPermission.REQUEST_CODE, new String[0], new int[0]);
    }

    /**
     * sdk() writes Build.VERSION.SDK_INT through reflection, a static value shared by every later
     * test, so it is restored here.
     */
    @After
    public void reset() {
        sdk(35);
    }

    @Test
    public void allowAsksForPhotosAndGrantOpensMenu() {
        ActPermission p = screen();
        p.findViewById(R.id.allow).performClick();
        assertArrayEquals(new String[]{MEDIA}, shadowOf(p).getLastRequestedPermission().requestedPermissions);
        // Granting before answering stands in for the user accepting the system prompt.
        shadowOf(app()).grantPermissions(MEDIA);
        answer(p);
        assertEquals(MENU, next());
        assertTrue(p.isFinishing());
    }

    /** Denied: the dialog's Cancel only closes it; Settings opens this app's page and toasts. */
    @Test
    public void deniedDialogButtons() {
        ActPermission p = screen();
        // Nothing is granted at the default level 35, so the result opens the denied dialog rather
        // than the menu.
        answer(p);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnCancel).performClick();
        assertFalse(d.isShowing());
        // Cancel started no activity at all.
        assertNull(next());
        // A second denied result shows a fresh dialog, which is the one used for the Settings
        // button.
        answer(p);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnSetting).performClick();
        assertFalse(d.isShowing());
        // The Settings intent carries this app's package as a "package:" URI; next() then consumes
        // it and returns its action, because it has no component.
        assertEquals("package:" + p.getPackageName(), shadowOf(app()).peekNextStartedActivity().getDataString());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
    }

    /** 23-32 asks for read and write storage and needs both; below 23 Allow goes straight on. */
    @Test
    public void permissionRulesBelowApi33() {
        ActPermission p = screen();
        // The level is lowered only after setup, so the click alone decides which permissions are
        // requested.
        sdk(30);
        p.findViewById(R.id.allow).performClick();
        assertArrayEquals(new String[]{READ, WRITE}, shadowOf(p).getLastRequestedPermission().requestedPermissions);
        // Empties the queue of started activities so the next() checks below see only starts
        // caused by these results.
        shadowOf(app()).clearNextStartedActivities();
        // With READ granted but WRITE missing, the result starts nothing and shows the denied
        // dialog: both are needed.
        shadowOf(app()).grantPermissions(READ);
        answer(p);
        assertNull(next());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(app()).grantPermissions(WRITE);
        answer(p);
        assertEquals(MENU, next());
        p = screen();
        // Below 23, Allow requests nothing and goes straight to the menu.
        sdk(22);
        p.findViewById(R.id.allow).performClick();
        assertEquals(MENU, next());
        assertTrue(p.isFinishing());
    }

    /** Back asks before leaving: No stays, Yes closes the app. */
    @Test
    public void backAsksBeforeExit() {
        ActPermission p = screen();
        p.getOnBackPressedDispatcher().onBackPressed();
        // BUTTON_NEGATIVE on the exit question leaves the screen open; BUTTON_POSITIVE below
        // finishes it.
        ShellMenuTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(p.isFinishing());
        p.getOnBackPressedDispatcher().onBackPressed();
        ShellMenuTest.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(p.isFinishing());
    }
}
