// Stand-in for the Google Mobile Ads SDK's task result listener.
package tasks;

import com.google.android.gms.internal.ads.zu;

public interface ResultSink {
    void accept(zu result);
}
