/*
 * Shows a caller-supplied list of store stickers, one ViewStickerStore per row. Taps report only
 * the row position through OnItemClick. setPay stores a flag and rebinds every row only when the
 * value actually changes.
 */
package com.welnotix.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.custom.ViewStickerStore;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.utils.OnItemClick;

import java.util.ArrayList;

public class AdapterStickerStore extends RecyclerView.Adapter<AdapterStickerStore.Holder> {

    private final ArrayList<ItemSticker> arrSticker;
    private boolean pay;
    private final OnItemClick onItemClick;

    public AdapterStickerStore(boolean pay, ArrayList<ItemSticker> arr, OnItemClick onItemClick) {
        // The caller's list is kept by reference, so later changes to it appear on the next bind
        // but still need a notify call.
        this.arrSticker = arr;
        this.onItemClick = onItemClick;
        this.pay = pay;
    }

    public void setPay(boolean pay) {
        if (this.pay != pay) {
            this.pay = pay;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new ViewStickerStore(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.v.setData(arrSticker.get(position));
    }

    @Override
    public int getItemCount() {
        return arrSticker.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        ViewStickerStore v;


        public Holder(ViewStickerStore v) {
            super(v);
            this.v = v;
            // Only the layout position is passed; the listener looks the item up itself.
            v.setOnClickListener(view -> onItemClick.onItemClick(getLayoutPosition()));
        }
    }


}
