// Stand-in for the Google Mobile Ads SDK's task result.
package com.google.android.gms.internal.ads;

public class zu {
}
