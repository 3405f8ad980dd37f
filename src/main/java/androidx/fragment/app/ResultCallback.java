package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

/**
 * A result callback: receives the value its contract parsed from a raw result.
 */
public abstract class ResultCallback implements ActivityResultCallback {
    /**
     * The result is untyped here, so the receiver must know which contract produced it.
     */
    public abstract void onActivityResult(Object result);
}
