package app.sticker;

import androidx.activity.OnBackPressedCallback;

/**
 * Back while the picker is open does what its header does (StickerPickerFragment.closeOrOpenDrawer).
 */
public final class PickerBackCallback extends OnBackPressedCallback {
    public final StickerPickerFragment owner;

    public PickerBackCallback(StickerPickerFragment owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        owner.closeOrOpenDrawer();
    }
}
