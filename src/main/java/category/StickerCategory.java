/*
 * Holds a category row's fixed icon resource, id and title, plus a featured flag, a labeled flag
 * and a label that can change.
 */
package category;

/**
 * One row of the sticker picker's category drawer.
 */
public final class StickerCategory {
    public final int iconRes;
    public final int categoryId;
    public final String title;
    public boolean featured;
    public boolean labeled;
    public String label;

    public StickerCategory(int iconRes, int categoryId, String title) {
        this.iconRes = iconRes;
        this.categoryId = categoryId;
        this.title = title;
    }
}
