/*
 * Adapter that shows each ItemSticker of a caller-supplied list in a StickerItemView, wrapped in a
 * StickerHolder. It keeps an IntResultCallback as listener and a mutable enabled flag for others
 * to read; the holder keeps a reference back to this adapter.
 */
package app.picker;

import android.view.ViewGroup;

import com.welnotix.widget.item.ItemSticker;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import app.widget.support.IntResultCallback;
import ui.sticker.StickerItemView;

public final class StickerAdapter
extends Adapter {
    public boolean enabled;
    public final ArrayList stickers;
    public final IntResultCallback listener;

    /**
     * The list is stored by reference, so the caller's changes to it show once the adapter is
     * notified.
     */
    public StickerAdapter(boolean bl, ArrayList arrayList, IntResultCallback resultHandler) {
        this.stickers = arrayList;
        this.listener = resultHandler;
        this.enabled = bl;
    }

    // Number of stickers
    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    // Binds the sticker at the position to its holder
    @Override
    public final void onBindViewHolder(ViewHolder holder, int n) {
        ((StickerHolder)holder).view.setData((ItemSticker)this.stickers.get(n));
    }

    // Creates a sticker holder
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        // getItemViewType is not overridden, so every position shares the default type 0 and one
        // holder class.
        return new StickerHolder(this, new StickerItemView(recyclerView.getContext()));
    }
}
