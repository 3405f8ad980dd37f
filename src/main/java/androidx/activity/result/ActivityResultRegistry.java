package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.A_2;

import java.util.ArrayList;
import java.util.HashMap;

import randomness.RandomSource;

public abstract class ActivityResultRegistry {
    /**
     * Request code to key; b is the reverse map and is consulted so a key keeps its code.
     */
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public ArrayList d = new ArrayList();
    public final transient HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public final Bundle g = new Bundle();

    /**
     * Returns false only for an unknown request code. Without a live callback, or if the key is
     * not in d, the raw result is parked in g until the next register with that key.
     */
    public final boolean a(int requestCode, int resultCode, Intent intent) {
        String key = (String) this.a.get(Integer.valueOf(requestCode));
        if (key == null) {
            return false;
        }
        e_2 entry = (e_2) this.e.get(key);
        if (entry == null || entry.a == null || !this.d.contains(key)) {
            this.f.remove(key);
            this.g.putParcelable(key, new b_2(intent, resultCode));
            return true;
        }
        ((A_2) entry.a).b(entry.b.J(intent, resultCode));
        this.d.remove(key);
        return true;
    }

    public final d_2 register(String key, com.bumptech.glide.e_2 contract, A_2 callback) {
        HashMap keyCodes = this.b;
        Integer code = (Integer) keyCodes.get(key);
        if (code == null) {
            // Retries until a code is free in a, so no two keys share a request code. For example,
            // a random 5 gives code 65541.
            int randomValue = RandomSource.defaultSource.nextInt(2147418112);
            while (true) {
                // Generated request codes are offset past the 16-bit range.
                int requestCode = randomValue + 65536;
                HashMap codeKeys = this.a;
                if (!codeKeys.containsKey(Integer.valueOf(requestCode))) {
                    codeKeys.put(Integer.valueOf(requestCode), key);
                    keyCodes.put(key, Integer.valueOf(requestCode));
                    break;
                }
                randomValue = RandomSource.defaultSource.nextInt(2147418112);
            }
        }
        // Registering the same key again replaces its callback. A parked parsed value is delivered
        // first, then a parked raw result.
        this.e.put(key, new e_2(callback, contract));
        HashMap pending = this.f;
        if (pending.containsKey(key)) {
            Object pendingValue = pending.get(key);
            pending.remove(key);
            callback.b(pendingValue);
        }
        Bundle bundle = this.g;
        b_2 result = (b_2) bundle.getParcelable(key);
        if (result != null) {
            bundle.remove(key);
            // b_2 was built as (intent, resultCode), so q holds the intent and p the result code.
            callback.b(contract.J(result.q, result.p));
        }
        return new d_2(this, key, contract);
    }

    public abstract void b(int requestCode, com.bumptech.glide.e_2 contract, Object input);
}
