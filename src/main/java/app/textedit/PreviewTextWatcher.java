/*
 * Only onTextChanged acts. It writes the current text into the editor's sticker on every change,
 * and substitutes the placeholder when the field is empty.
 */
package app.textedit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the typed text into the sticker; empty input becomes the default placeholder.
 */
public final class PreviewTextWatcher implements TextWatcher {
    public final TextEditFragment editor;

    public PreviewTextWatcher(TextEditFragment textEditFragment) {
        editor = textEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only an empty sequence compares equal to "", so whitespace-only text is kept as typed.
        String s = charSequence.toString().compareToIgnoreCase("") != 0
                ? charSequence.toString() : "Preview Text";
        editor.textSticker.text = s;
    }
}
