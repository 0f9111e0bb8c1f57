/*
 * Lists the file names in the "fonts" asset folder, with an empty-string entry placed first, and
 * marks the entry equal to the current font as chosen. A tap moves the selection, redraws the old
 * and new rows, and passes the chosen name to OnFontItemClick. The selection is kept in font as a
 * plain string compared with equals, so the empty entry also stands for a null or empty starting
 * font.
 */
package com.welnotix.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.custom.ViewItemFont;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class AdapterFonts extends RecyclerView.Adapter<AdapterFonts.Holder> {
    private String font;
    private final ArrayList<String> arrFont;
    private final OnFontItemClick onItemClick;

    public AdapterFonts(Context context, String font, OnFontItemClick onItemClick) {
        this.onItemClick = onItemClick;
        arrFont = new ArrayList<>();
        try {
            // If listing fails, the list holds only the empty entry added below.
            Collections.addAll(arrFont, context.getAssets().list("fonts"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.font = font;
        // Null becomes "", which matches the leading empty entry, so that row shows as chosen.
        if (this.font == null) {
            this.font = "";
        }

        arrFont.add(0, "");
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItemFont font = new ViewItemFont(parent.getContext());
        if (viewType == 0) {
            return new HolderTop(font);
        }
        return new Holder(font);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.viewItemFont.setFont(arrFont.get(position), arrFont.get(position).equals(font));
    }

    @Override
    public int getItemCount() {
        return arrFont.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0, the empty entry, is created as a HolderTop.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    class HolderTop extends Holder {

        public HolderTop(ViewItemFont itemView) {
            super(itemView);
            itemView.onTop();
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        ViewItemFont viewItemFont;

        public Holder(ViewItemFont itemView) {
            super(itemView);
            viewItemFont = itemView;
            itemView.setOnClickListener(view -> {
                // Ignores a tap on the row that ViewItemFont drew as chosen at its last bind.
                if (viewItemFont.isChoose()) {
                    return;
                }

                // Index of the old selection; it stays 0 if nothing matches, so row 0 is redrawn.
                int last = 0;
                for (int i = 0; i < arrFont.size(); i++) {
                    if (arrFont.get(i).equals(font)) {
                        last = i;
                        break;
                    }
                }

                font = arrFont.get(getLayoutPosition());

                notifyItemChanged(last);
                notifyItemChanged(getLayoutPosition());

                // Reports the asset file name, or "" for the first row.
                onItemClick.onItemClick(font);
            });
        }
    }

    public interface OnFontItemClick {
        void onItemClick(String font);
    }
}
