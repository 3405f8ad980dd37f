package session;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.textedit.StickerResources;

/**
 * Ties one text editor to its host: the shared StickerResources, the activity, the canvas container,
 * the fragment manager and the id of the view that holds the editor.
 */
public final class TextEditSession {
    public StickerResources stickerResources;
    public FragmentActivity activity;
    public ViewGroup container;
    public FragmentManager fragmentManager;
    /** The id of the container view that holds the editor fragment. */
    public int requestCode;

    /**
     * Every field starts null or 0 and is set by whoever builds the session.
     */
    public TextEditSession() {
    }
}
