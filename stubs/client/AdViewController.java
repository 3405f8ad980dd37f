// Stand-in for the Google Mobile Ads SDK's ad view controller.
package client;

import media.VideoController;

public class AdViewController {
    public VideoController responseHolder;
    public RemoteAdManager remoteManager;
}
