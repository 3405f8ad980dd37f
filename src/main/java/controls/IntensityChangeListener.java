/*
 * Forwards each intensity bar move to the effects screen's current adjuster, then calls b on the
 * screen's GPU image view so the filter's new setting is used.
 */
package controls;

import android.widget.SeekBar;

import com.dordador.photo.effect.EffectsActivity;

/**
 * The effects screen's intensity bar: moves the chosen filter's intensity and renders again.
 */
public final class IntensityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsActivity activity;

    public IntensityChangeListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The adjuster and its control may each be null. In that case the progress value is
        // dropped, but the call below still runs.
        if (activity.filterAdjuster != null && activity.filterAdjuster.control != null) {
            activity.filterAdjuster.control.adjust(progress);
        }
        // Runs on every change, including changes made from code, because fromUser is never
        // checked.
        activity.gpuImageView.b();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
