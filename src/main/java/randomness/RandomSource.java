package randomness;

import java.util.Random;

/**
 * The random source the activity-result registry draws request codes from.
 */
public final class RandomSource {
    /**
     * One instance serves all callers. The default constructor seeds it, so codes differ between
     * runs.
     */
    public static final Random defaultSource = new Random();
}
