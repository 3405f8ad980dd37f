package effects;

import android.app.Activity;
import android.view.View;

import com.dordador.photo.effect.EffectsActivity;
import com.google.android.gms.internal.ads.eD;
import com.telvivo.sticker.Utility;

/**
 * Effects screen clicks: kind 7 is Download, which hands the filtered image back to the editor;
 * every other kind applies the filter of the effect code listed for it in CODES.
 */
public final class EffectClickListener implements View.OnClickListener {
    /** Effect code by kind, the same code that kind's button thumbnail was made with. */
    private static final int[] CODES = {57, 59, 16, 65, 67, 68, 69, -1, 18, 21, 22, 23, 48, 49, 53, 54, 55,
            4, 13, 14, 2, 10, 9, 8, 17, 20};
    public final EffectsActivity activity;
    public final int kind;

    public EffectClickListener(EffectsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 7 returns early here, so its -1 in CODES is never passed to eD.d.
        if (this.kind == 7) {
            // With no filter chosen, the processor keeps whatever filter index it already had.
            if (activity.currentFilter != null) {
                activity.filterProcessor.setFilterIndex(activity.currentFilter);
            }
            // This is set before finish, so the editor can read it once it gets RESULT_OK.
            Utility.cachedBitmap = activity.filterProcessor.processBitmap(activity.sourceBitmap);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        // A kind outside 0 to 25 throws ArrayIndexOutOfBoundsException.
        EffectsActivity.applyFilter(activity, eD.d(activity, CODES[this.kind]));
    }
}
