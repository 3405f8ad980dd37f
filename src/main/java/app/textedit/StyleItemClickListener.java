/*
 * Routes item clicks by kind. Kind 0 loads the font at that index of StickerResources.fontPaths
 * into the preview and the sticker paint. Kind 1 takes the background grid's colour. Any other
 * kind recolours the text while keeping the paint's current alpha.
 */
package app.textedit;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/** Handles clicks in the font list, the background color grid and the text color grid. */
public final class StyleItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final TextEditFragment editor;

    public StyleItemClickListener(TextEditFragment textEditFragment, int i) {
        kind = i;
        editor = textEditFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                // Position i indexes fontPaths directly, so the font list must be in the same
                // order as that array. If loading fails, the preview and paint keep their old
                // typeface, but fontName still changes. The second load of the same path is
                // answered from the cache.
                Typeface typeface = TypefaceCache.loadTypeface(editor.activity,
                        StickerResources.fontPaths[i]);
                if (typeface != null) {
                    editor.previewText.setTypeface(typeface);
                }
                editor.textSticker.fontName = StickerResources.fontPaths[i];
                if (editor.textSticker.fontName != null) {
                    Typeface typeface2 = TypefaceCache.loadTypeface(editor.activity, editor.textSticker.fontName);
                    if (typeface2 != null) {
                        editor.textSticker.paint.setTypeface(typeface2);
                    }
                }
                return;
            case 1:
                // The grid item is unboxed as an Integer colour. The sticker stores it, and the
                // preview shows it with the sticker's background alpha through getArgb.
                editor.textSticker.color = (Integer)editor.backgroundColorGrid.getItemAtPosition(i);
                editor.previewText.setBackgroundColor(editor.textSticker.getArgb());
                return;
            default:
                // The chosen colour's own alpha is dropped and the paint's current alpha is kept,
                // so the alpha seek bar setting survives. For example, alpha 128 with a selected
                // 0xFFFF0000 gives 0x80FF0000.
                int selectedColor = (Integer)editor.textColorGrid.getItemAtPosition(i);
                int argb = Color.argb(
                        editor.textSticker.paint.getAlpha(),
                        Color.red(selectedColor),
                        Color.green(selectedColor),
                        Color.blue(selectedColor));
                editor.textSticker.paint.setColor(argb);
                editor.previewText.setTextColor(argb);
                return;
        }
    }
}
