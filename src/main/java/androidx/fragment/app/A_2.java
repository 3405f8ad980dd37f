package androidx.fragment.app;

import androidx.activity.result.c_2;

/**
 * A result callback: receives the value its contract parsed from a raw result.
 */
public abstract class A_2 implements c_2 {
    public abstract void b(Object result);
}
