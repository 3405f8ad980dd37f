// Stand-in for the Kotlin runtime's cancellable continuation, as the Google Mobile Ads SDK names it.
package support;

import coroutines.CoroutineMarker;
import resume.SuspendTarget;

public class SuspendContinuation {
    public final SuspendTarget target;
    private boolean resumed;
    private Object result;

    public SuspendContinuation(SuspendTarget target) {
        this.target = target;
    }

    public void prepare() {
        resumed = false;
    }

    public void resume(Object value) {
        // A second resume just overwrites; Kotlin's continuation throws.
        result = value;
        resumed = true;
    }

    /** The result when it has come, else the suspend marker. */
    public Object awaitResult() {
        return resumed ? result : CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
