package keyboard;

/** Companion of the custom keyboard; it holds no state of its own. */
public final class InputHelper {
}
