/*
 * Shows a list of help items in a RecyclerView, inflating one item_help row per item and binding
 * only the item's image into that row's ImageView.
 */
package com.welnotix.widget.help.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.help.item.ItemHelp;

import java.util.ArrayList;

public class AdapterHelp extends RecyclerView.Adapter<AdapterHelp.Holder> {
    /**
     * Stored as the reference passed in, so later changes to this list show only after the adapter
     * is notified.
     */
    private final ArrayList<ItemHelp> arrHelp;

    public AdapterHelp(ArrayList<ItemHelp> arrHelp) {
        this.arrHelp = arrHelp;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        holder.im.setImageResource(arrHelp.get(i).getImage());
    }

    @Override
    public int getItemCount() {
        return arrHelp.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView im;

        public Holder(View itemView) {
            super(itemView);

            im = itemView.findViewById(R.id.im_item_help);
        }
    }
}
