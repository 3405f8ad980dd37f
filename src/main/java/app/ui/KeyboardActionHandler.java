/*
 * Turns key presses from a KeyboardView into edits of whichever EditText has focus, using the
 * shared CustomKeyboardState for the view, layouts, shift flag and cursor. onKey reads the focused
 * field and its selection start, then branches on the key code: delete, clear, shift toggle,
 * layout switch, hide, or insertion of the key's characters. Layout switches reattach the stored
 * listener to the view, and codes -3 and 55011 hide the keyboard. Every other listener callback is
 * empty.
 */
package app.ui;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public final class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    public final CustomKeyboardState state;

    public KeyboardActionHandler(CustomKeyboardState state) {
        this.state = state;
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onKey(int i, int[] iArr) {
        CustomKeyboardState customKeyboardState = this.state;
        // Precondition: the view with focus must be an EditText, because it is cast and used
        // without a check.
        View currentFocus = customKeyboardState.activity.getWindow().getCurrentFocus();
        EditText editText = (EditText) currentFocus;
        Editable text = editText.getText();
        // Stored in the shared state so insertion can offset from it. It is -1 when the field has
        // no selection, and then nothing is inserted.
        customKeyboardState.selectionStart = editText.getSelectionStart();
        // Code -3 (Keyboard.KEYCODE_CANCEL) skips every branch and falls through to the hide step
        // at the end, as does 55011 below.
        if (i != -3) {
            // Code -5 (Keyboard.KEYCODE_DELETE) removes the one character before the cursor. For
            // example, selection 5 deletes index 4. At position 0 nothing happens.
            if (i == -5) {
                if (text != null && customKeyboardState.selectionStart > 0) {
                    text.delete(customKeyboardState.selectionStart - 1, customKeyboardState.selectionStart);
                }
                return;
            }
            // Code 55006 empties the whole field wherever the cursor is.
            if (i == 55006) {
                if (text != null) {
                    text.clear();
                }
                return;
            }
            // Only codes other than 55011 enter this block; 55011 skips it and reaches the hide
            // step.
            if (i != 55011) {
                // The shift key toggles shift.
                if (i == -1) {
                    if (customKeyboardState.shifted) {
                        customKeyboardState.shifted = false;
                        customKeyboardState.keyboardView.setShifted(false);
                    } else {
                        customKeyboardState.shifted = true;
                        customKeyboardState.keyboardView.setShifted(true);
                    }
                    // Redraws the keys so their labels show the new case.
                    customKeyboardState.keyboardView.invalidateAllKeys();
                    return;
                }
                // Set by each layout branch and used after the chain to reattach the listener. The
                // insertion branch returns before that point.
                KeyboardView keyboardView;
                // Codes 55008 and 55007 switch to the symbol layout, and 55009 and 55010 switch to
                // the letter layout. Each branch turns off key previews.
                if (i == 55008) {
                    customKeyboardState.keyboardView.setKeyboard(customKeyboardState.symbolKeyboard);
                    customKeyboardState.keyboardView.setPreviewEnabled(false);
                    keyboardView = customKeyboardState.keyboardView;
                } else if (i == 55009) {
                    customKeyboardState.keyboardView.setKeyboard(customKeyboardState.alphaKeyboard);
                    customKeyboardState.keyboardView.setPreviewEnabled(false);
                    keyboardView = customKeyboardState.keyboardView;
                } else if (i == 55010) {
                    customKeyboardState.keyboardView.setKeyboard(customKeyboardState.alphaKeyboard);
                    customKeyboardState.keyboardView.setPreviewEnabled(false);
                    keyboardView = customKeyboardState.keyboardView;
                } else if (i == 55007) {
                    customKeyboardState.keyboardView.setKeyboard(customKeyboardState.symbolKeyboard);
                    customKeyboardState.keyboardView.setPreviewEnabled(false);
                    // Unlike the other switches, 55007 also clears shift and redraws the keys, so
                    // the symbol layout starts unshifted.
                    customKeyboardState.shifted = false;
                    customKeyboardState.keyboardView.setShifted(false);
                    customKeyboardState.keyboardView.invalidateAllKeys();
                    keyboardView = customKeyboardState.keyboardView;
                } else {
                    // Any other code is text. The primary code i becomes the first character,
                    // upper-cased when shift is on, and is inserted at the cursor.
                    if (customKeyboardState.selectionStart >= 0) {
                        if (customKeyboardState.shifted) {
                            text.insert(customKeyboardState.selectionStart, Character.toString((char) i).toUpperCase());
                        } else {
                            Character.toString((char) i);
                            text.insert(customKeyboardState.selectionStart, Character.toString((char) i));
                        }
                        // the codes array ends with -1 after the key's characters
                        customKeyboardState.insertIndex = 1;
                        // Extra codes from index 1 onward are inserted right after, each one place
                        // further. Example: cursor 3 with codes {97, 98, -1} inserts a at 3 and b
                        // at 4, giving ab, or AB when shifted. Shift stays on afterwards.
                        while (iArr[customKeyboardState.insertIndex] != -1) {
                            if (customKeyboardState.shifted) {
                                text.insert(customKeyboardState.selectionStart + customKeyboardState.insertIndex, Character.toString((char) iArr[customKeyboardState.insertIndex]).toUpperCase());
                            } else {
                                text.insert(customKeyboardState.selectionStart + customKeyboardState.insertIndex, Character.toString((char) iArr[customKeyboardState.insertIndex]));
                            }
                            customKeyboardState.insertIndex++;
                        }
                    }
                    return;
                }
                // Reattaches the stored keyListener after every layout switch.
                keyboardView.setOnKeyboardActionListener(customKeyboardState.keyListener);
                return;
            }
        }
        // Hide step for -3 and 55011: the keyboard view is hidden and disabled.
        View view = customKeyboardState.keyboardView;
        view.setVisibility(View.GONE);
        view.setEnabled(false);
        customKeyboardState.inputHelper.getClass();
    }

    /**
     * The remaining callbacks are required by the interface and do nothing; all editing happens in
     * onKey.
     */
    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onPress(int i) {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onRelease(int i) {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onText(CharSequence charSequence) {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeDown() {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeLeft() {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeRight() {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeUp() {
    }
}
