package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import app.textedit.DecorateView;
import app.textedit.StickerResources;
import app.textedit.TextSelectionListener;

/**
 * Keeps one decoration selected on the canvas: the selected view is raised and every other
 * decoration in the container loses its selection.
 */
public final class TextSelectionAdapter implements TextSelectionListener {
    public final StickerResources resources;
    public final ViewGroup container;
    public final int kind;

    public TextSelectionAdapter(StickerResources resources, ViewGroup container, int kind) {
        this.resources = resources;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onTextSelected(DecorateView selectedView) {
        // Every child except the selected one is cleared, so at most one decoration shows as
        // selected. Children that are not DecorateViews are left alone.
        for (int i = 0; i < container.getChildCount(); ++i) {
            View child = container.getChildAt(i);
            if (child != selectedView && child instanceof DecorateView) {
                ((DecorateView) child).setDecorateViewSelected(false);
                child.invalidate();
            }
        }
        // Raising the view makes it draw last, above the others, and get touches first.
        selectedView.bringToFront();
    }
}
