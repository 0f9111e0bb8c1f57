package city;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.widget.clock.ActivityPickLocation;

import java.util.ArrayList;

import app.picker.PickerAdapter;
import ui.sticker.CityView;
import widget.clock.LocationPickerListener;

/**
 * City row of PickerAdapter mode 2. A tap puts the city into the first empty slot the screen
 * allows; with every allowed slot taken the tap does nothing.
 */
public final class CityViewHolder extends RecyclerView.ViewHolder {
    public final PickerAdapter adapter;
    public final CityView view;

    public CityViewHolder(PickerAdapter adapter, CityView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setOnClickListener(v -> {
            ItemTimeShow city = (ItemTimeShow) ((ArrayList) adapter.source).get(getAdapterPosition());
            ActivityPickLocation activity = ((LocationPickerListener) adapter.selectedPath).activity;
            ItemTimeShow[] slots = activity.selectedItems;
            for (int i = 0; i < slots.length && i < activity.maxCount; i++) {
                if (slots[i] == null) {
                    slots[i] = city;
                    activity.cityPicker.setCity(slots);
                    activity.updateDoneButton();
                    return;
                }
            }
        });
    }
}
