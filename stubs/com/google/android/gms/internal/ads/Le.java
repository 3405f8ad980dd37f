// Stand-in for the Google Mobile Ads SDK's holder of its ad utility.
package com.google.android.gms.internal.ads;

public final class Le {
    public static final Hy b = new Hy();
}
