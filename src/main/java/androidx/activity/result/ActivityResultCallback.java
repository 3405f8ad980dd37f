package androidx.activity.result;

/**
 * The type a registered result callback is kept under.
 */
public interface ActivityResultCallback {
}
