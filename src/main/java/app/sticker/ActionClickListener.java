package app.sticker;

import android.view.View;

/**
 * The picker's header counter (open the drawer, or close the picker when it is open) and its OK
 * button (hand the picks to the host).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final StickerPickerFragment owner;

    public ActionClickListener(StickerPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.picker_counter) {
            owner.closeOrOpenDrawer();
        } else if (id == R.id.picker_ok) {
            // Every item is unpicked before the hand-off, so the grid starts clear next time.
            for (StickerItem[] group : owner.itemGrid) {
                for (StickerItem item : group) {
                    item.state = 0;
                }
            }
            // The picks are copied into an array before the list is cleared, so the array passed
            // on keeps them.
            StickerItem[] items = (StickerItem[]) owner.selected.toArray(new StickerItem[0]);
            owner.selected.clear();
            if (owner.host != null) {
                owner.host.onStickersChosen(items);
            } else {
                owner.getActivity().getSupportFragmentManager().beginTransaction().remove(owner).commitAllowingStateLoss();
            }
        }
    }
}
