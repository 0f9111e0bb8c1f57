package com.welnotix.widget.item;

/**
 * One sticker pack: its folder name, the folder path or download link, the thumbnail, how many
 * stickers it holds and its price ("free" or a price text). Local packs leave price unset.
 */
public class ItemSticker {
    public String name;
    public String url;
    public String preview;
    public String number;
    public String price;
}
