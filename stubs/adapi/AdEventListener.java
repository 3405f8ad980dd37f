// Stand-in for the Google Mobile Ads SDK's ad listener.
package adapi;

public abstract class AdEventListener {
    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
