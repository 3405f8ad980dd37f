package base;

import filters.EffectFilter;

/**
 * Moves one filter's intensity; the effects screen's seek bar drives it.
 */
public final class IntensityControl {
    public final EffectFilter filter;

    public IntensityControl(EffectFilter filter) {
        this.filter = filter;
    }

    public final void adjust(int percent) {
        // Stored as given, with no clamping to 0–100.
        this.filter.intensity = percent;
    }
}
