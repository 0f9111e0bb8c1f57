package model;

/**
 * A category card's picture and title, both resource ids.
 */
public final class ItemInfo {
    public final int image;
    public final int text;

    public ItemInfo(int image, int text) {
        this.image = image;
        this.text = text;
    }
}
