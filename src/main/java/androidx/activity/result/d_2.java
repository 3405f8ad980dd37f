package androidx.activity.result;

/**
 * One class with several roles, each with its own constructor: the launcher that
 * ActivityResultRegistry.register hands back.
 */
public final class d_2 {
    public final Object q;
    public final Object r;
    public final Object s;

    public d_2(ActivityResultRegistry registry, String key, com.bumptech.glide.e_2 contract) {
        this.q = registry;
        this.r = key;
        this.s = contract;
    }
}
