/*
 * On any focus change, gained or lost, asks the input method manager to hide the keyboard. It uses
 * the preview text's window token no matter which view reported the change.
 */
package app.textedit;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard whenever the observed view's focus changes. */
public final class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    public final TextEditFragment editor;

    public FocusHideKeyboardListener(TextEditFragment textSelectionFragment) {
        editor = textSelectionFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ((InputMethodManager)editor.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(editor.previewText.getWindowToken(), 0);
    }
}
