/*
 * ViewHolder for one StickerAdapter cell that keeps the adapter and its StickerItemView. Its
 * constructor sets a ui.ViewClickListener with code 13 and this holder as the view's click
 * listener.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ui.sticker.StickerItemView;

public final class StickerHolder
extends ViewHolder {
    public final StickerAdapter adapter;
    public final StickerItemView view;

    public StickerHolder(StickerAdapter stickerAdapter, StickerItemView stickerItemView) {
        super(stickerItemView);
        this.adapter = stickerAdapter;
        this.view = stickerItemView;
        stickerItemView.setOnClickListener(new ui.ViewClickListener(13, (Object)this));
    }
}
