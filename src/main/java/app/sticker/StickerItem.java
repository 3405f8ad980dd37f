package app.sticker;

/**
 * One cell of the picker grid: a sticker drawable and whether it is picked (1) or not (0).
 */
public final class StickerItem {
    public int resourceId;
    /**
     * Reset to 0 for every item when OK hands the picks over.
     */
    public int state;
}
