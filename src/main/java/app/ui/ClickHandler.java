package app.ui;

import android.view.View;

/**
 * Target of the layout's android:onClick="myClickHandler".
 */
public interface ClickHandler {
    /**
     * The name must match the layout's android:onClick value, which is looked up by name at
     * runtime.
     */
    void myClickHandler(View view);
}
