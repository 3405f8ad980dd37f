package androidx.activity.result;

import androidx.fragment.app.A_2;

// Pairs a registered callback with the contract that parses its result.
public final class e_2 {
    /**
     * Declared as c_2, but the registry casts it back to A_2 before calling it.
     */
    public final c_2 a;
    public final com.bumptech.glide.e_2 b;

    public e_2(A_2 callback, com.bumptech.glide.e_2 contract) {
        this.a = callback;
        this.b = contract;
    }
}
