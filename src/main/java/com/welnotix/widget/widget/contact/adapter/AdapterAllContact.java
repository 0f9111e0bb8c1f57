/*
 * Shows a searchable list of contacts and marks the ones found in a separate chosen list. arrAll
 * is the full source and arrFilter is the subset on screen. onFilter rebuilds arrFilter from
 * arrAll and rebinds every row. Each bind hands arrChoose to the row so it can decide its check
 * mark. A tap reports the tapped contact and its index in arrFilter, not in arrAll.
 */
package com.welnotix.widget.widget.contact.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.item.ItemContact;
import com.welnotix.widget.widget.contact.custom.ViewItemLine;

import java.util.ArrayList;

public class AdapterAllContact extends RecyclerView.Adapter<AdapterAllContact.Holder> {

    /**
     * Held by reference, not copied, so every filter pass reads whatever the caller's list holds
     * at that moment.
     */
    private final ArrayList<ItemContact> arrAll;
    private final ArrayList<ItemContact> arrChoose;
    private final ArrayList<ItemContact> arrFilter;
    private final OnItemContactPick onItemClick;

    public interface OnItemContactPick {
        void onResultContact(int pos, ItemContact item);
    }

    public AdapterAllContact(ArrayList<ItemContact> arrAll, ArrayList<ItemContact> arrChoose, OnItemContactPick onItemClick) {
        this.arrAll = arrAll;
        this.arrChoose = arrChoose;
        this.onItemClick = onItemClick;
        // arrFilter starts as its own copy holding every contact, so the list shows all of them
        // before any search. Contacts added to arrAll later appear only after the next onFilter
        // call.
        this.arrFilter = new ArrayList<>(arrAll);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItemLine viewItemLine = new ViewItemLine(parent.getContext());
        RelativeLayout relativeLayout = new RelativeLayout(parent.getContext());
        relativeLayout.addView(viewItemLine, -1, -2);
        return new Holder(relativeLayout, viewItemLine);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The row compares ids against arrChoose only when it is bound, so a change to arrChoose
        // shows only after the row is rebound.
        holder.viewItemLine.setContact(arrFilter.get(position), arrChoose);
    }

    @Override
    public int getItemCount() {
        return arrFilter.size();
    }

    /**
     * keyword must not be null, because isEmpty is called on it. For example, "an" keeps "Anna"
     * and "Dan", while an empty keyword restores the whole list.
     */
    public void onFilter(String keyword) {
        arrFilter.clear();
        if (keyword.isEmpty()) arrFilter.addAll(arrAll);
        else {
            for (ItemContact item : arrAll) {
                // Both the name and the keyword are lowercased here, so matching ignores case.
                if (item.name.toLowerCase().contains(keyword.toLowerCase())) arrFilter.add(item);
            }
        }
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {

        ViewItemLine viewItemLine;

        public Holder(@NonNull RelativeLayout itemView, ViewItemLine viewItemLine) {
            super(itemView);
            this.viewItemLine = viewItemLine;
            viewItemLine.setOnClickListener(view -> {
                if (onItemClick != null) {
                    // The position is read at tap time, so it indexes arrFilter as it is currently
                    // filtered.
                    onItemClick.onResultContact(getLayoutPosition(), arrFilter.get(getLayoutPosition()));
                }
            });
        }
    }
}
