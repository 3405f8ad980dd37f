package app.sticker;

/**
 * Kind 0 measures how far the drawer toggle slides out; kind 1 opens the category drawer.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final StickerPickerFragment owner;

    public DeferredTask(int kind, StickerPickerFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Run after layout, since width and location read 0 before it. pageIndex becomes the
        // toggle's right screen edge, the slide distance.
        if (kind == 0) {
            int[] loc = new int[2];
            owner.previewView.getLocationOnScreen(loc);
            owner.pageIndex = owner.previewView.getWidth() + loc[0];
        } else {
            owner.drawerLayout.openDrawer(owner.listView);
        }
    }
}
