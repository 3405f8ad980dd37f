/*
 * Wraps a ResultListener and passes each zu result to it, casting the listener to ResultSink on
 * every forward call.
 */
package ads;

import com.google.android.gms.internal.ads.zu;

import tasks.ResultSink;

public final class CallbackForwarder {
    public final ResultListener delegate;

    public CallbackForwarder(ResultListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Throws ClassCastException here if the wrapped listener does not implement ResultSink.
     */
    public final void forward(zu result) {
        ((ResultSink) delegate).accept(result);
    }
}
