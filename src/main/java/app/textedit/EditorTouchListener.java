package app.textedit;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** Passes the touch to the edit text, then notifies the editor; always consumes the event. */
public final class EditorTouchListener implements View.OnTouchListener {
    public final TextEditFragment editor;

    public EditorTouchListener(TextEditFragment textEditFragment) {
        editor = textEditFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((EditText)view).onTouchEvent(motionEvent);
        editor.onPreviewTouched();
        // An exception from the touch helper is logged and does not stop the event from being
        // consumed.
        try {
            editor.keyboardHelper.showKeyboard(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
