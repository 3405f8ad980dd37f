package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.ResultCallback;

import com.bumptech.glide.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;

import randomness.RandomSource;

public abstract class ActivityResultRegistry {
    /**
     * Request code to key; keyToCode is the reverse map and is consulted so a key keeps its code.
     */
    public final HashMap codeToKey = new HashMap();
    public final HashMap keyToCode = new HashMap();
    public final HashMap c = new HashMap();
    public ArrayList launchedKeys = new ArrayList();
    public final transient HashMap callbacks = new HashMap();
    public final HashMap parsedPendingResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    /**
     * Returns false only for an unknown request code. Without a live callback, or if the key is
     * not in launchedKeys, the raw result is parked in pendingResults until the next register
     * with that key.
     */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.codeToKey.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        CallbackAndContract entry = (CallbackAndContract) this.callbacks.get(key);
        if (entry == null || entry.callback == null || !this.launchedKeys.contains(key)) {
            this.parsedPendingResults.remove(key);
            this.pendingResults.putParcelable(key, new ActivityResult(intent, resultCode));
            return true;
        }
        ((ResultCallback) entry.callback).onActivityResult(entry.contract.parseResult(intent, resultCode));
        this.launchedKeys.remove(key);
        return true;
    }

    public final HostAction register(String key, ActivityResultContract contract, ResultCallback callback) {
        Integer code = (Integer) this.keyToCode.get(key);
        if (code == null) {
            // Retries until a code is free in codeToKey, so no two keys share a request code. For
            // example, a random 5 gives code 65541.
            int randomValue = RandomSource.defaultSource.nextInt(2147418112);
            while (true) {
                // Generated request codes are offset past the 16-bit range.
                int requestCode = randomValue + 65536;
                if (!this.codeToKey.containsKey(Integer.valueOf(requestCode))) {
                    this.codeToKey.put(Integer.valueOf(requestCode), key);
                    this.keyToCode.put(key, Integer.valueOf(requestCode));
                    break;
                }
                randomValue = RandomSource.defaultSource.nextInt(2147418112);
            }
        }
        // Registering the same key again replaces its callback. A parked parsed value is delivered
        // first, then a parked raw result.
        this.callbacks.put(key, new CallbackAndContract(callback, contract));
        if (this.parsedPendingResults.containsKey(key)) {
            Object pendingValue = this.parsedPendingResults.get(key);
            this.parsedPendingResults.remove(key);
            callback.onActivityResult(pendingValue);
        }
        ActivityResult result = (ActivityResult) this.pendingResults.getParcelable(key);
        if (result != null) {
            this.pendingResults.remove(key);
            callback.onActivityResult(contract.parseResult(result.data, result.resultCode));
        }
        return new HostAction(this, key, contract);
    }

    public abstract void onLaunch(int requestCode, ActivityResultContract contract, Object input);
}
