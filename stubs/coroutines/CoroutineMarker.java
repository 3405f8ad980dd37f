// Stand-in for the Kotlin runtime's suspend marker, as the Google Mobile Ads SDK names it.
package coroutines;

public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
