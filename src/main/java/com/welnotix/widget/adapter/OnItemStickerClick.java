/*
 * Callback reporting a tapped sticker item and its list position.
 */
package com.welnotix.widget.adapter;

import com.welnotix.widget.item.ItemSticker;

public interface OnItemStickerClick {
    void onItemClick(ItemSticker item, int pos);
}
