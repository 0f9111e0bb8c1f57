/*
 * Immutable description of one widget preview: an image value, a style value, and whether it is
 * the small variant.
 */
package com.welnotix.widget.item;

public class ItemPreviewWidget {
    private final int image;
    private final int style;
    private final boolean small;

    public ItemPreviewWidget(int image, int style, boolean small) {
        this.image = image;
        this.style = style;
        this.small = small;
    }

    public int getImage() {
        return image;
    }

    public int getStyle() {
        return style;
    }

    public boolean isSmall() {
        return small;
    }
}
