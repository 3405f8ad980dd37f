// Stand-in for the Google Mobile Ads SDK's built ad request.
package adsdk;

public class LoadRequestWrapper {
    public LoadRequestWrapper(LoadRequest builder) {
    }
}
