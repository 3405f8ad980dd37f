/*
 * Holds the shared state of an in-app keyboard that KeyboardActionHandler reads and writes on each
 * key: the host activity, the keyboard view with its letter and symbol layouts, the shift flag and
 * cursor data. showKeyboard makes the view visible and enabled and, given a view, hides the system
 * soft keyboard for that view's window.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import keyboard.InputHelper;

public final class CustomKeyboardState {
    public Activity activity;
    public Keyboard alphaKeyboard;
    /**
     * Index into the current key's codes array while its characters are inserted.
     */
    public int insertIndex;
    public InputHelper inputHelper;
    public KeyboardActionHandler keyListener;
    public KeyboardView keyboardView;
    /**
     * Selection start of the focused field, captured at each key press.
     */
    public int selectionStart;
    public Keyboard symbolKeyboard;
    public boolean shifted;

    public final void showKeyboard(View view) {
        KeyboardView keyboardView = this.keyboardView;
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        // A null view leaves the system keyboard as it is.
        if (view != null) {
            this.inputHelper.getClass();
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
