package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.WidgetInfo;

import java.util.ArrayList;

import ui.sticker.AvatarView;
import ui.sticker.ChoiceItemView;

/**
 * Contact rows (ChoiceItemView type 1): avatar, name, and a check on contacts found in chosen.
 * WidgetInfo holds the id in title, the name in subtitle and the photo uri in summary.
 */
public final class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {

    public interface OnItemContactPick {
        void onResultContact(int pos, WidgetInfo item);
    }

    public final ArrayList<WidgetInfo> all;
    public final ArrayList<WidgetInfo> chosen;
    public final ArrayList<WidgetInfo> filtered;
    public final OnItemContactPick listener;

    public ContactAdapter(ArrayList<WidgetInfo> all, ArrayList<WidgetInfo> chosen, OnItemContactPick listener) {
        this.all = all;
        this.chosen = chosen;
        this.listener = listener;
        // A copy, so filtering never changes all; onFilter("") brings it back in line with all.
        this.filtered = new ArrayList<>(all);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChoiceItemView view = new ChoiceItemView(parent.getContext(), 1);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WidgetInfo item = filtered.get(position);
        ((AvatarView) holder.view.container).setAvatar(item.summary, item.subtitle);
        holder.view.titleView.setText(item.subtitle);
        boolean isHave = false;
        // Matched by id, so another instance of the same contact still counts as chosen.
        for (WidgetInfo itemChoose : chosen) {
            if (itemChoose.title.equals(item.title)) {
                isHave = true;
                break;
            }
        }
        holder.view.iconView.setVisibility(isHave ? 0 : 4);
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    public void onFilter(String keyword) {
        filtered.clear();
        if (keyword.isEmpty()) filtered.addAll(all);
        else {
            for (WidgetInfo item : all) {
                if (item.subtitle.toLowerCase().contains(keyword)) filtered.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final ChoiceItemView view;

        public Holder(ChoiceItemView view) {
            super(view);
            this.view = view;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    // The position indexes filtered, so the picked item is the one shown.
                    listener.onResultContact(getLayoutPosition(), filtered.get(getLayoutPosition()));
                }
            });
        }
    }
}
