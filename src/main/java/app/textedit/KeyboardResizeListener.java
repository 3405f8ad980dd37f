package app.textedit;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/** When the visible frame is more than 150px shorter than the root view, sizes the panel to that difference. */
public final class KeyboardResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RelativeLayout rootView;
    public final RelativeLayout panel;

    public KeyboardResizeListener(RelativeLayout rootView,
                                     RelativeLayout panel) {
        this.rootView = rootView;
        this.panel = panel;
    }

    @Override
    public final void onGlobalLayout() {
        int layoutHeight = rootView.getHeight();
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Gap is the part of the root view hidden below the visible frame, usually the soft
        // keyboard. For example, 1920 - 1200 gives 720.
        int gap = layoutHeight - (rect.bottom - rect.top);
        // A gap of 150px or less is treated as no keyboard, and the panel keeps its last height
        // instead of shrinking.
        if (gap > 150 && panel.getLayoutParams().height != gap) {
            panel.getLayoutParams().height = gap;
            panel.requestLayout();
        }
    }
}
