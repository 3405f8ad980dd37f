/*
 * An EditText that hides the soft keyboard when Back arrives before the input method sees it.
 */
package com.telvivo.mytext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public final Context context;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // This runs for both the down and the up event of Back. Every path returns false, so the
        // key is never consumed here and goes on to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindowToken(), 0);
            return false;
        } else {
            return false;
        }
    }
}
