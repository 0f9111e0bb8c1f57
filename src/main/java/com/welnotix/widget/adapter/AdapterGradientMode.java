/*
 * Shows eight fixed options, indexed 0 to 7, and highlights the one whose index equals angle. A
 * tap stores the new index, redraws the old and new rows and, if a listener was given, reports the
 * index.
 */
package com.welnotix.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.custom.ViewItemModeGradient;
import com.welnotix.widget.utils.OnItemClick;

public class AdapterGradientMode extends RecyclerView.Adapter<AdapterGradientMode.Holder> {
    private final OnItemClick onItemClick;
    /**
     * Selected index; a starting value outside 0 to 7 leaves no row highlighted.
     */
    private int angle;

    public AdapterGradientMode(int angle, OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
        this.angle = angle;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new ViewItemModeGradient(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.viewItemModeGradient.setData(position, angle == position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed; each position is passed to ViewItemModeGradient.setData as its own
        // index.
        return 8;
    }

    class Holder extends RecyclerView.ViewHolder {
        ViewItemModeGradient viewItemModeGradient;

        public Holder(ViewItemModeGradient itemView) {
            super(itemView);
            viewItemModeGradient = itemView;
            itemView.setOnClickListener(view -> {
                // There is no check for the same row, so tapping the selected row still redraws it
                // and fires the callback.
                int last = angle;
                angle = getLayoutPosition();
                notifyItemChanged(last);
                notifyItemChanged(getLayoutPosition());

                if (onItemClick != null) {
                    onItemClick.onItemClick(getLayoutPosition());
                }
            });
        }
    }
}
