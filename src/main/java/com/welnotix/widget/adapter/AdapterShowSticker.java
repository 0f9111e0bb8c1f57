/*
 * Shows stickers, given as strings that Glide loads, in square image cells sized so three cells
 * span 75% of the screen width. Taps report the row position to OnItemClick. The list is the
 * caller's own instance, stored without a copy.
 */
package com.welnotix.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnotix.widget.utils.OnItemClick;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

public class AdapterShowSticker extends RecyclerView.Adapter<AdapterShowSticker.Holder> {
    private final ArrayList<String> arrSticker;
    private final OnItemClick onItemClick;

    public AdapterShowSticker(ArrayList<String> arrSticker, OnItemClick onItemClick) {
        // Kept by reference, so later changes by the caller show only after a notify call on this
        // adapter.
        this.arrSticker = arrSticker;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new ViewShowSticker(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.showSticker.setSticker(arrSticker.get(position));
    }

    @Override
    public int getItemCount() {
        return this.arrSticker.size();
    }

    class ViewShowSticker extends LinearLayout {
        private final ImageView im;

        public ViewShowSticker(Context context) {
            super(context);

            // Example: a 1080 px wide screen gives 1080 * 75 / 100 / 3 = 270 px cells, and n = 54
            // px of padding on each side.
            int whStk = OtherUtils.getWidthScreen(getContext()) * 75 / 100 / 3;
            int n = whStk / 5;
            im = new ImageView(context);
            im.setPadding(n, n, n, n);
            im.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(im, whStk, whStk);
        }

        public void setSticker(String sticker) {
            // Glide's into replaces any earlier load on the same image, so a recycled cell shows
            // the new sticker.
            Glide.with(getContext()).load(sticker).into(im);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        ViewShowSticker showSticker;

        public Holder(ViewShowSticker itemView) {
            super(itemView);
            showSticker = itemView;
            // Reports the position, not the sticker string.
            itemView.setOnClickListener(view -> onItemClick.onItemClick(getLayoutPosition()));
        }
    }
}
