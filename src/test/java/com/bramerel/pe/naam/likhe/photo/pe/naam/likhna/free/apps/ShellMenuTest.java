/*
 * Checks the main menu's items, dialogs and back handling, plus the privacy policy screen, using
 * next, app and MENU imported statically from ShellSplashTest. menu builds a fresh menu activity,
 * and open clicks an item and returns the alert dialog it shows. press clicks a dialog button and
 * idles the main looper, so the click has taken effect before the assertions. Started activities,
 * toasts and shared preferences are read back from Robolectric to see what each choice did.
 */
package com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps;

import static com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ShellSplashTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.telvivo.creationlibrary.MyPhotos;
import com.telvivo.mytext.TextLibTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import preload.SplashTracker;

@RunWith(RobolectricTestRunner.class)
public class ShellMenuTest {
    /**
     * Each call creates a new activity, so tests that finish a menu take a fresh one for the next
     * step.
     */
    static ActivityMain_Launcher menu() {
        return Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
    }

    static AlertDialog open(ActivityMain_Launcher m, int item) {
        m.findViewById(item).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void itemsOpenTheirScreens() {
        int[] items = {R.id.llCreate, R.id.llEdit, R.id.llFun};
        Class<?>[] screens = {TextLibTestActivity.class, MyPhotos.class, PrivacyPolicy.class};
        for (int i = 0; i < items.length; i++) {
            // A new menu is built for each item, since a click finishes the menu it came from.
            ActivityMain_Launcher m = menu();
            m.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), next());
            assertTrue(m.isFinishing());
        }
    }

    /** With both ads showing, each item can be scrolled fully into view above them. */
    @Test
    public void withAdFillEveryItemScrollsFullyIntoView() {
        MobileAds.fill = true;
        SplashTracker.shouldReload = true;
        try {
            // The first menu loads the native ad and keeps it; the second menu is the one tested,
            // with both the banner and the native ad visible.
            menu();
            ShadowLooper.idleMainLooper();
            ActivityMain_Launcher m = menu();
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, m.findViewById(R.id.ad_marker_container).getVisibility());
            Rect seen = new Rect();
            for (int item : new int[] {R.id.llCreate, R.id.llEdit, R.id.llFun, R.id.llGallery, R.id.llPrivacy, R.id.llRate}) {
                View v = m.findViewById(item);
                // Passing true asks for the move at once, and idling then lets any scroll finish.
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                ShadowLooper.idleMainLooper();
                assertTrue(v.getGlobalVisibleRect(seen));
                // A visible height equal to the full height means no ad covers any part of the
                // item.
                assertEquals(v.getHeight(), seen.height());
            }
        } finally {
            // fill and the kept native ad are static, so they are reset even when an assertion
            // fails.
            MobileAds.fill = false;
            SplashTracker.nativeAd = null;
        }
    }

    @Test
    public void privacyPolicyShowsTextAndBackReturnsToMenu() {
        PrivacyPolicy p = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // The content's first child is a scrolling container, and its first child holds the policy
        // text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(p.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
        p.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MENU, next());
        assertTrue(p.isFinishing());
    }

    @Test
    public void shareSendsStoreLinkAndCancelCloses() {
        ActivityMain_Launcher m = menu();
        press(open(m, R.id.llGallery), DialogInterface.BUTTON_POSITIVE);
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store details link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + m.getPackageName()));
        AlertDialog d = open(m, R.id.llGallery);
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
        // Cancel only closes the dialog, and nothing is started.
        assertNull(next());
    }

    /** Google Play opens the store search, or toasts when nothing can open it; Cancel closes. */
    @Test
    public void moreAppsOpensStoreOrToasts() {
        ActivityMain_Launcher m = menu();
        press(open(m, R.id.llPrivacy), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().startsWith("market://search"));
        // From here on, starting an activity with nothing to handle the intent fails, which is the
        // case that must show a toast.
        shadowOf(app()).checkActivities(true);
        press(open(m, R.id.llPrivacy), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You don't have Google Play"));
        AlertDialog d = open(m, R.id.llPrivacy);
        press(d, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(d.isShowing());
    }

    /** Five stars; 1 to 3 thank the user, 4 or more open the store listing; the prompt is turned off. */
    @Test
    public void rateThreshold() {
        ActivityMain_Launcher m = menu();
        // Three stars, then four, on the same menu, with one rating per dialog.
        for (int stars = 3; stars <= 4; stars++) {
            m.findViewById(R.id.llRate).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            RatingBar bar = d.findViewById(R.id.rateStars);
            assertEquals(5, bar.getNumStars());
            bar.setRating(stars);
            d.findViewById(R.id.rateSubmit).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        // Only one toast appears across both ratings: three stars thank the user, while four open
        // the store listing instead.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("market://details?id=" + m.getPackageName(), shadowOf(app()).getNextStartedActivity().getDataString());
        SharedPreferences prefs = m.getSharedPreferences("SP_RATE_LIBRARY", 0);
        // Rating turns the prompt off: the reminder time becomes −1 and the rate flag becomes
        // false.
        assertEquals(-1L, prefs.getLong("SP_KEY_REMIND_TIME", 0));
        assertFalse(prefs.getBoolean("SP_KEY_RATE_APP", true));
    }

    @Test
    public void backAsksBeforeExit() {
        ActivityMain_Launcher m = menu();
        m.onBackPressed();
        // No keeps the menu open, and Yes on the second attempt finishes it.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(m.isFinishing());
        m.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(m.isFinishing());
    }
}
