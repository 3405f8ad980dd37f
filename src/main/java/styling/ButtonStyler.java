package styling;

import android.widget.Button;

import com.dordador.photo.effect.EffectsActivity;

import effects.EffectClickListener;

/**
 * Hooks an effect button up to the effect of the given kind.
 */
public final class ButtonStyler {
    public static void styleButton(EffectsActivity activity, int kind, Button button) {
        // This replaces any earlier click listener. kind must be 0 to 25 to index
        // EffectClickListener.CODES.
        button.setOnClickListener(new EffectClickListener(activity, kind));
    }
}
