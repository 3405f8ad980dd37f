// Stand-in for the Kotlin runtime's Unit, as the Google Mobile Ads SDK names it.
package core;

public final class UnitValue {
    public static final Object instance = new Object();
}
