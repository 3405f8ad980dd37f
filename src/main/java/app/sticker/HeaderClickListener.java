/*
 * Switches the sticker grid to the category tapped in the drawer, keeping the shown category's
 * index in owner.spanCount.
 */
package app.sticker;

import android.view.View;
import android.widget.AdapterView;

/**
 * A category row shows its sticker group; row 0 is the list header, so group = position - 1.
 */
public final class HeaderClickListener implements AdapterView.OnItemClickListener {
    public final StickerPickerFragment owner;

    public HeaderClickListener(StickerPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.drawerLayout.closeDrawer(owner.listView);
        // Example: row 3 gives group 2; the header row gives -1 and, like re-tapping the shown
        // group, changes nothing beyond closing the drawer.
        int group = position - 1;
        if (group >= 0 && group != owner.spanCount) {
            owner.adapter.items = owner.itemGrid[group];
            owner.gridView.smoothScrollToPosition(0);
            owner.adapter.notifyDataSetChanged();
            owner.spanCount = group;
        }
    }
}
