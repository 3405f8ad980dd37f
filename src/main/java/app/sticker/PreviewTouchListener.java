package app.sticker;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the drawer toggle opens the category drawer.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final StickerPickerFragment owner;

    public PreviewTouchListener(StickerPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.drawerLayout.openDrawer(owner.listView);
        // Every touch, moves included, is consumed and calls openDrawer again.
        return true;
    }
}
