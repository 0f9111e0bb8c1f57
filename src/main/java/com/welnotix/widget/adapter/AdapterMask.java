/*
 * Lists masks, each a list of strings given to ViewItemMask.setMask, and reports the tapped one to
 * MaskResult. The constructor adds one null entry first, so row 0 is bound with null and a tap on
 * it reports null; addData appends after that entry.
 */
package com.welnotix.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.custom.ViewItemMask;

import java.util.ArrayList;

public class AdapterMask extends RecyclerView.Adapter<AdapterMask.Holder> {
    private final MaskResult onItemClick;
    private final ArrayList<ArrayList<String>> arr;

    public AdapterMask(MaskResult onItemClick) {
        this.onItemClick = onItemClick;
        arr = new ArrayList<>();
        // Row 0 always holds null, and every later entry comes from addData.
        arr.add(null);
    }

    /**
     * Appends to the list; earlier entries, including the null row, stay.
     */
    public void addData(ArrayList<ArrayList<String>> arr) {
        this.arr.addAll(arr);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new ViewItemMask(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.mask.setMask(arr.get(position));
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    public interface MaskResult {
        void onMaskResult(ArrayList<String> mask);
    }

    public class Holder extends RecyclerView.ViewHolder {
        ViewItemMask mask;

        public Holder(ViewItemMask viewItemMask) {
            super(viewItemMask);
            this.mask = viewItemMask;
            // Reads the entry at tap time; for row 0 the callback receives null.
            mask.setOnClickListener(view ->
                    onItemClick.onMaskResult(arr.get(getLayoutPosition())));
        }
    }
}
