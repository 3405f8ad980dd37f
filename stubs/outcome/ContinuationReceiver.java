// Stand-in for the Kotlin runtime's outcome-receiver adapter, as the Google Mobile Ads SDK names it.
package outcome;

import android.os.OutcomeReceiver;

import support.SuspendContinuation;

public class ContinuationReceiver implements OutcomeReceiver {
    public final SuspendContinuation continuation;

    public ContinuationReceiver(SuspendContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resume(result);
    }

    @Override
    public void onError(Throwable error) {
        // The error resumes as a value; Kotlin's adapter rethrows it.
        continuation.resume(error);
    }
}
