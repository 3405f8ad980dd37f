// Stand-in for the Google Mobile Ads SDK's load error.
package adapi;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
