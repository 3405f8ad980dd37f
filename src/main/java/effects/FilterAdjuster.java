package effects;

import base.IntensityControl;

import filters.EffectFilter;

/**
 * Pairs the chosen filter with the control the intensity bar moves. Every filter can be adjusted,
 * so the bar always shows.
 */
public final class FilterAdjuster {
    public IntensityControl control;

    public FilterAdjuster(EffectFilter filter) {
        // Each filter gets a new control, shared with no earlier adjuster.
        this.control = new IntensityControl(filter);
    }
}
