package session;

/**
 * Ties one text editor to its host: the shared StickerResources, the activity, the canvas container,
 * the fragment manager and the id of the view that holds the editor.
 */
public final class TextEditSession {
    public Object stickerResources;
    public Object activity;
    public Object container;
    public Object fragmentManager;
    /** The id of the container view that holds the editor fragment. */
    public int requestCode;

    public TextEditSession() {
    }
}
