/*
 * Shows a list of background entries, with one ViewItemBgWeather per entry. Taps on a row and on
 * its delete marker go to the listener as the row's layout position. The constructor stores the
 * caller's list as given, so a caller that changes that list must notify the adapter itself.
 */
package com.welnotix.widget.widget.weather.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.item.ItemBgWeather;
import com.welnotix.widget.widget.weather.custom.ViewItemBgWeather;

import java.util.ArrayList;

public class AdapterBgWeather extends RecyclerView.Adapter<AdapterBgWeather.Holder> {
    /**
     * Both callbacks receive the adapter position of the tapped row, so the owner indexes its own
     * list with it.
     */
    public interface OnItemBgWeatherListen {
        void onDelClick(int pos);

        void onItemClick(int pos);
    }

    private final ArrayList<ItemBgWeather> arrBg;
    private final OnItemBgWeatherListen onItemBgWeatherListen;

    public AdapterBgWeather(ArrayList<ItemBgWeather> arrBg, OnItemBgWeatherListen onItemBgWeatherListen) {
        this.onItemBgWeatherListen = onItemBgWeatherListen;
        this.arrBg = arrBg;
    }

    @NonNull
    @Override
    public AdapterBgWeather.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new ViewItemBgWeather(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBgWeather.Holder holder, int position) {
        // Binding only hands the entry to the view, which decides how to draw it.
        holder.viewItem.setBg(arrBg.get(position));
    }

    @Override
    public int getItemCount() {
        return arrBg.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ViewItemBgWeather viewItem;

        public Holder(@NonNull ViewItemBgWeather itemView) {
            super(itemView);
            this.viewItem = itemView;
            // getLayoutPosition is read when the click happens, not when the holder is built, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnDelClick(view -> AdapterBgWeather.this.onItemBgWeatherListen.onDelClick(getLayoutPosition()));
            itemView.setOnClickListener(view -> AdapterBgWeather.this.onItemBgWeatherListen.onItemClick(getLayoutPosition()));
        }
    }
}
