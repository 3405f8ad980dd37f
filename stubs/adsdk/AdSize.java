// Stand-in for the Google Mobile Ads SDK's ad size.
package adsdk;

public class AdSize {
    public static final AdSize ADAPTIVE_DEFAULT = new AdSize(-1, -2);
    public static final AdSize FALLBACK_SIZE = new AdSize(320, 50);
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
