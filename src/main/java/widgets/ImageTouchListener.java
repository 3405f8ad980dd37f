/*
 * While a finger is down on the view, shows the effects screen's preview image, and hides it again
 * when the finger lifts or the gesture is cancelled.
 */
package widgets;

import android.view.MotionEvent;
import android.view.View;

import com.dordador.photo.effect.EffectsActivity;

/**
 * Kind 2 is the effects screen's hold-to-compare button: the unfiltered photo shows while it is
 * held.
 */
public final class ImageTouchListener implements View.OnTouchListener {
    public final int kind;
    public final EffectsActivity activity;

    public ImageTouchListener(int kind, EffectsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.previewImage.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so the preview does not stay visible when a parent takes
            // over the gesture.
            case MotionEvent.ACTION_CANCEL:
                this.activity.previewImage.setVisibility(View.INVISIBLE);
                break;
        }
        // Returning true claims the gesture. Returning false on DOWN would stop the later UP from
        // arriving, and then nothing would hide the preview.
        return true;
    }
}
