/*
 * RecyclerView adapter that shows a filtered view of a city list. Every row is drawn from
 * arrFilter, which search rebuilds from arrCity by keyword, and a row click reports its
 * ItemTimeShow to a CityResult listener. arrFilter starts empty, so no rows appear until search is
 * called at least once; an empty or null keyword shows all cities.
 */
package com.welnotix.widget.widget.clock.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.custom.ViewItemCity;
import com.welnotix.widget.item.ItemTimeShow;

import java.util.ArrayList;

public class AdapterCity extends RecyclerView.Adapter<AdapterCity.Holder> {
    private final ArrayList<ItemTimeShow> arrCity;
    private final ArrayList<ItemTimeShow> arrFilter;
    private final CityResult onItemClick;

    /**
     * The given list is kept by reference, so later changes to it show up only at the next search
     * call.
     */
    public AdapterCity(ArrayList<ItemTimeShow> arrCity, CityResult listener) {
        this.arrCity = arrCity;
        this.onItemClick = listener;
        arrFilter = new ArrayList<>();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new ViewItemCity(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.city.setCity(arrFilter.get(position));
    }

    @Override
    public int getItemCount() {
        return arrFilter.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ViewItemCity city;

        public Holder(ViewItemCity city) {
            super(city);
            this.city = city;
            city.setOnClickListener(v -> {
                // getLayoutPosition indexes arrFilter, the list currently shown, not the full
                // arrCity.
                onItemClick.onCityResult(arrFilter.get(getLayoutPosition()));
            });


        }
    }

    /**
     * Matching is a case-insensitive substring test against nameCountry, name, alpha3 and
     * shortname. For example, "vie" matches an item whose country name contains "Viet". For a
     * non-empty keyword, null entries in arrCity are still copied into the filtered list.
     */
    public void search(String keyword){
        arrFilter.clear();
        if (keyword == null || keyword.isEmpty()){
            arrFilter.addAll(arrCity);
        } else {
            String lowerKeyword = keyword.toLowerCase();
            for (ItemTimeShow item : arrCity){
                if (item == null) {
                    arrFilter.add(null);
                } else {

                    if (item.nameCountry.toLowerCase().contains(lowerKeyword) ||
                            item.name.toLowerCase().contains(lowerKeyword) ||
                            item.alpha3.toLowerCase().contains(lowerKeyword) ||
                            item.shortname.toLowerCase().contains(lowerKeyword)) {
                        arrFilter.add(item);
                    }
                }
            }

        }

        // The whole list is refreshed because the filtered contents can change in any way between
        // calls.
        notifyDataSetChanged();
    }

    public interface CityResult{
        void onCityResult(ItemTimeShow city);
    }


}
