/*
 * A type token for a list of ItemSticker, used when the remote sticker list is parsed.
 */
package app.iconload;

import com.welnotix.widget.item.ItemSticker;

import java.util.ArrayList;

import typeinfo.TypeToken;

class StickerListType extends TypeToken<ArrayList<ItemSticker>> {
    public StickerListType() {
    }
}
