// Stand-in for the Google Mobile Ads SDK's initialization listener.
package com.google.android.gms.ads;

public interface InitCompleteListener {
    void onInitComplete();
}
