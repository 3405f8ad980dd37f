package androidx.activity.result;

import androidx.fragment.app.ResultCallback;

import com.bumptech.glide.ActivityResultContract;

// Pairs a registered callback with the contract that parses its result.
public final class CallbackAndContract {
    /**
     * Declared as ActivityResultCallback, but the registry casts it back to ResultCallback before
     * calling it.
     */
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    /**
     * Takes a ResultCallback and stores it widened, so the registry's cast back to ResultCallback
     * holds for every instance.
     */
    public CallbackAndContract(ResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
