// Stand-in for the Google Mobile Ads SDK's video delegate.
package media;

public interface VideoDelegate {
}
