package app.picker;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.item.ItemSticker;

import java.util.ArrayList;

import k1.h1_2;
import k1.i0_2;
import result.ResultHandler;
import app.widget.support.IntResultCallback;
import ui.sticker.StickerItemView;

/**
 * Single view type. stickers is the caller's own list, assigned without copying.
 */
public final class StickerAdapter
extends i0_2 {
    public boolean enabled;
    public final ArrayList stickers;
    public final IntResultCallback listener;

    public StickerAdapter(boolean bl, ArrayList arrayList, ResultHandler resultHandler) {
        this.stickers = arrayList;
        this.listener = resultHandler;
        this.enabled = bl;
    }

    // Number of stickers
    @Override
    public final int a() {
        return this.stickers.size();
    }

    // Binds the sticker at the position to its holder
    @Override
    public final void f(h1_2 holder, int n) {
        ((StickerHolder)holder).view.setData((ItemSticker)this.stickers.get(n));
    }

    // Creates a sticker holder
    @Override
    public final h1_2 g(RecyclerView recyclerView, int n) {
        return new StickerHolder(this, new StickerItemView(recyclerView.getContext()));
    }
}
