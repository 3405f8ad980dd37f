// Stand-in for the Google Mobile Ads SDK's full-screen content callback.
package fullscreen;

public abstract class FullScreenAdCallback {
    public FullScreenAdCallback(int kind) {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShown() {
    }
}
