/*
 * Shows a fixed "add photo" slot followed by one cell per photo name in the caller's list, and
 * reports taps through PhotoResult. Adapter positions are list indices plus one. Delete callbacks
 * convert back to list indices, while pick callbacks pass the raw position, where 0 means the add
 * slot.
 */
package com.welnotix.widget.widget.photo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.widget.photo.custom.ViewItemPhoto;

import java.util.ArrayList;

public class AdapterPhoto extends RecyclerView.Adapter<AdapterPhoto.Holder> {
    private final ArrayList<String> arrPhoto;
    private final PhotoResult photoResult;

    public interface PhotoResult {
        void onPickPhoto(int pos);

        void onDeletePhoto(int pos);
    }

    public AdapterPhoto(ArrayList<String> arrPhoto,  PhotoResult photoResult) {
        this.arrPhoto = arrPhoto;
        this.photoResult = photoResult;
    }

    @Override
    public AdapterPhoto.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new ViewItemPhoto(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position 0 is the "add photo" slot
        if (position == 0) {
            holder.viewItemPhoto.setPhoto(null);
        } else {
            holder.viewItemPhoto.setPhoto(arrPhoto.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return arrPhoto.size() + 1;
    }

    public class Holder extends RecyclerView.ViewHolder {
        ViewItemPhoto viewItemPhoto;

        public Holder(ViewItemPhoto view) {
            super(view);
            viewItemPhoto = view;
            // Example: with two photos, tapping delete on position 2 reports index 1. The layout
            // position is read at click time, so recycled holders report their current row.
            viewItemPhoto.setOnDelClick(view1 -> photoResult.onDeletePhoto(getLayoutPosition() - 1));
            viewItemPhoto.setOnClickListener(view12 -> photoResult.onPickPhoto(getLayoutPosition()));
        }
    }
}
