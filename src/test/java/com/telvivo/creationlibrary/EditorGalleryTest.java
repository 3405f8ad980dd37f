/*
 * Robolectric tests of the My Photos gallery and its full-size preview, both reached the way a
 * user reaches them: from the main menu's edit button, then by clicking a grid cell. savedPhoto
 * drops files into the app's folder under the public Pictures directory. openPreview reopens the
 * gallery, clicks the cell whose adapter item equals the wanted path, and builds the preview from
 * the intent that click started. The preview tests check sharing, deleting, saving and back, and
 * whether the file is still on disk afterwards.
 */
package com.telvivo.creationlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.bramerel.pe.naam.likhe.photo.pe.naam.likhna.free.apps.ActivityMain_Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditorGalleryTest {

    /** My Photos as the main menu opens it. */
    static MyPhotos openMyPhotos() {
        ActivityMain_Launcher menu = Robolectric.buildActivity(ActivityMain_Launcher.class).setup().get();
        menu.findViewById(R.id.llEdit).performClick();
        // The gallery is built from the intent the menu started, so its extras match a real
        // launch.
        MyPhotos p = Robolectric.buildActivity(MyPhotos.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Runs work posted to the main looper during setup before the gallery is handed to a test.
        ShadowLooper.idleMainLooper();
        return p;
    }

    static String savedPhoto(Activity a, String name) throws Exception {
        // The file sits under Pictures/<app_name>/, using the app name string resolved through the
        // given activity.
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                a.getString(R.string.app_name) + "/" + name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The three bytes are only content; the tests rely on the file's path and existence,
            // not on a picture.
            out.write(new byte[]{1, 2, 3});
        }
        return f.getPath();
    }

    static LargeImageActivity openPreview(String path) throws Exception {
        MyPhotos photos = openMyPhotos();
        for (int i = 0; i < photos.adapter.getCount(); i++) {
            // Grid child i is taken to match adapter position i, which holds while every item is
            // laid out.
            if (photos.adapter.getItem(i).equals(path)) photos.gridView.getChildAt(i).performClick();
        }
        Intent preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the file path under the extra "iimage".
        assertEquals(path, preview.getStringExtra("iimage"));
        return Robolectric.buildActivity(LargeImageActivity.class, preview).setup().get();
    }

    @Test
    public void myPhotosShowsTheSavedPicturesAndBackReturnsToTheMenu() throws Exception {
        MyPhotos empty = openMyPhotos();
        // No saved files yet, so the grid starts empty.
        assertEquals(0, empty.gridView.getCount());
        savedPhoto(empty, "1.jpg");
        savedPhoto(empty, "2.jpg");
        MyPhotos photos = openMyPhotos();
        assertEquals(2, photos.gridView.getCount());
        // Both items are laid out as children, which openPreview's index-based click relies on.
        assertEquals(2, photos.gridView.getChildCount());
        photos.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(photos.isFinishing());
        // Back starts the main menu again and finishes the gallery.
        assertEquals(ActivityMain_Launcher.class.getName(),
                shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewSharesDeletesAndCloses() throws Exception {
        // external storage holds Pictures, as on a device
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        String path = savedPhoto(openMyPhotos(), "3.jpg");
        LargeImageActivity a = openPreview(path);
        a.findViewById(R.id.fabShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent of image/jpeg whose stream URI comes from this app's
        // ".fileprovider" authority, with read permission granted to the receiver.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(a.getPackageName() + ".fileprovider", stream.getAuthority());
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        a.findViewById(R.id.fabDiscard).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The file survives until the dialog's positive button is clicked and the looper has run.
        assertTrue(new File(path).exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(path).exists());
        assertTrue(a.isFinishing());

        // A second file, because the first one was deleted; the finishing preview still serves as
        // the Context for the app name.
        String other = savedPhoto(a, "4.jpg");
        LargeImageActivity b = openPreview(other);
        b.findViewById(R.id.fabSaveOnGallery).performClick();
        // Save to gallery shows a toast and closes; back closes too, and neither deletes the file.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
        LargeImageActivity c = openPreview(other);
        c.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(c.isFinishing());
        assertTrue(new File(other).exists());
    }
}
