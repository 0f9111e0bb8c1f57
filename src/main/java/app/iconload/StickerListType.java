package app.iconload;

import com.welnotix.widget.item.ItemSticker;

import java.util.ArrayList;

import typeinfo.GenericType;

/**
 * Gives Gson, through its type field, the ItemSticker list type for the remote sticker JSON.
 */
class StickerListType extends GenericType<ArrayList<ItemSticker>> {
    public StickerListType() {
    }
}
