/*
 * Renders icons from path lists with VectorDrawableCreator, fills its list through addAllData, and
 * passes the tapped icon's paths to IconResult. Each new Holder computes a cell size from one
 * sixth of the screen width minus padding and writes it to the shared size field, which
 * onBindViewHolder then uses as the render size. The first two positions use HolderTop, which
 * keeps that size but replaces the margins, with a smaller left margin.
 */
package com.welnotix.widget.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.VectorDrawableCreator;
import com.welnotix.widget.utils.icon.item.ItemIcon;
import com.welnotix.widget.utils.icon.item.ItemPaths;

import java.nio.BufferOverflowException;
import java.util.ArrayList;

public class AdapterIcon extends RecyclerView.Adapter<AdapterIcon.Holder> {
    private final ArrayList<ItemIcon> arr;
    private final IconResult iconResult;
    /**
     * Render and cell size in pixels: 100 until the first Holder is built, then written again by
     * each new holder with the same screen-based value.
     */
    private int size;

    public AdapterIcon(Context c, IconResult iconResult) {
        this.iconResult = iconResult;
        arr = new ArrayList<>();
        size = 100;
    }

    /**
     * Appends to the list without clearing it, so repeated calls accumulate.
     */
    public void addAllData(ArrayList<ItemIcon> arr) {
        this.arr.addAll(arr);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HolderTop(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
        }
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            // Drawn at size in a fixed gray. On BufferOverflowException the view is cleared so
            // no earlier drawable stays on it.
            holder.im.setImageDrawable(VectorDrawableCreator.getVector(holder.im.getContext(), arr.get(position).paths, Color.parseColor("#454545"), size));
        } catch (BufferOverflowException ignored) {
            holder.im.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first two positions get the top holder.
        if (position == 0 || position == 1) {
            return 0;
        }
        return 1;
    }

    class HolderTop extends Holder {

        /**
         * Runs after Holder's constructor, so size is already set; it only replaces the margins,
         * using a left margin of screen width / 45. Example: a 1080 px wide screen gives 24 px.
         */
        public HolderTop(View itemView) {
            super(itemView);

            Resources r = itemView.getResources();
            int padding = (int) r.getDimension(R.dimen.pa_rv_icon);

            int w = OtherUtils.getWidthScreen(itemView.getContext()) / 45;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(w, padding, padding, padding);
            im.setLayoutParams(params);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView im;

        public Holder(View itemView) {
            super(itemView);

            Resources r = itemView.getResources();
            int padding = (int) r.getDimension(R.dimen.pa_rv_icon);

            // Example: with a 1080 px screen and 10 px padding, w = 180 and size = 160.
            int w = OtherUtils.getWidthScreen(itemView.getContext()) / 6;
            size = w - padding - padding;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(padding, padding, padding, padding);
            im = itemView.findViewById(R.id.v_color);
            im.setLayoutParams(params);
            // A double padding on every side.
            im.setPadding(padding + padding, padding + padding, padding + padding, padding + padding);
            // The listener is on the image rather than the whole row, and it reads the item at tap
            // time.
            im.setOnClickListener(view ->
                    iconResult.onResultIcon(arr.get(getLayoutPosition()).paths));
        }
    }

    public interface IconResult {
        void onResultIcon(ArrayList<ItemPaths> path);
    }
}
