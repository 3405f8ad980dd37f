// Stand-in for the Kotlin runtime's continuation type, as the Google Mobile Ads SDK names it.
package resume;

public interface SuspendTarget {
}
