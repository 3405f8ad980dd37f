// Stand-in for the Google Mobile Ads SDK's ad request builder.
package adsdk;

import android.os.Bundle;

public class LoadRequest {
    public LoadRequest(int kind) {
    }

    public LoadRequest addExtras(Bundle extras) {
        return this;
    }
}
