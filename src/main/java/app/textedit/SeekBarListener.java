/*
 * One seek-bar listener shared by two owners, chosen by kind. Kind 0 expects a TextEditFragment
 * and routes by the seek bar's id. Any other kind expects a TextLibTestActivity and sets its
 * overlay image alpha to the progress, skipping a null overlay. target is cast per kind, so it
 * must match.
 */
package app.textedit;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.telvivo.mytext.TextLibTestActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarListener(int i, Object obj) {
        kind = i;
        target =obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (kind) {
            default:
                ImageView overlayImage = ((TextLibTestActivity)target).overlayImage;
                if (overlayImage != null) {
                    overlayImage.setImageAlpha(progress);
                }
                break;
            case 0:
                if (seekBar.getId() == R.id.alphaTextSeekBar) {
                    // Only progress from 0 to 255, the Paint alpha range, is applied. Any value
                    // outside it changes nothing.
                    if (progress < 0 || progress > 255) {
                        break;
                    }
                    TextEditFragment textEditFragment = (TextEditFragment) target;
                    // Text alpha lives in the paint. The preview text colour is then taken from
                    // paint.getColor, which already includes that alpha.
                    textEditFragment.textSticker.paint.setAlpha(progress);
                    textEditFragment.previewText.setTextColor(((TextEditFragment) target).textSticker.paint.getColor());
                } else if (seekBar.getId() == R.id.alphaBGTextSeekBar &&
                        progress >= 0 && progress <= 255) {
                    TextEditFragment textEditFragment = (TextEditFragment) target;
                    // Background alpha is kept in the sticker's alpha field and combined with its
                    // colour by getArgb. While no background colour is chosen, getArgb ignores
                    // this alpha.
                    textEditFragment.textSticker.alpha = progress;
                    textEditFragment.previewText.setBackgroundColor(((TextEditFragment) target).
                            textSticker.getArgb());
                }

                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {


    }
}
