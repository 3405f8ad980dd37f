// Stand-in for the Google Mobile Ads SDK's media content state.
package media;

import com.google.android.gms.internal.ads.i9;

public class MediaState {
    public final VideoController videoController = new VideoController();
    public final i9 mediaContent;

    public MediaState(i9 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
