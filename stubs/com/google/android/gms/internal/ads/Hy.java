// Stand-in for the Google Mobile Ads SDK's internal ad utility.
package com.google.android.gms.internal.ads;

public class Hy {
}
