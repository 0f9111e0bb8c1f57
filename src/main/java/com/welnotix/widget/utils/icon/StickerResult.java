/*
 * Callback that receives merged local and remote stickers from GetData.getAllStickerOnline.
 */
package com.welnotix.widget.utils.icon;

import com.welnotix.widget.item.ItemSticker;

import java.util.ArrayList;

public interface StickerResult {
    void onStickerResult(ArrayList<ItemSticker> listSticker);
}
