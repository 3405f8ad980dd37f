package app.sticker;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Slides the drawer toggle out to the left as the drawer opens.
 */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    public final StickerPickerFragment owner;

    public DrawerStateListener(StickerPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // slideOffset runs from 0 to 1, so the toggle ends fully off-screen. Example: pageIndex
        // 120 and offset 0.5 give x = -60.
        owner.previewView.setX(-slideOffset * owner.pageIndex);
    }
}
