package app.style;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.widget.weather.item.ItemStyle;

import java.util.ArrayList;

import app.widget.support.IntResultCallback;
import app.widget3.StyleItemView;

/**
 * Icon style list of the editor. A null entry is the built-in default style, selected while no
 * style name is set; other entries are selected by name. A tap reports the position.
 */
public final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final boolean premium;
    public String selectedName;
    public final IntResultCallback callback;
    public final int viewType;

    public StyleAdapter(ArrayList items, boolean premium, String selectedName, IntResultCallback callback, int viewType) {
        this.items = items;
        this.premium = premium;
        this.selectedName = selectedName;
        this.callback = callback;
        this.viewType = viewType;
    }

    /**
     * Redraws the rows of the old and the new selection.
     */
    public void setSelected(String name) {
        notifyItemChanged(indexOf(selectedName));
        selectedName = name;
        notifyItemChanged(indexOf(name));
    }

    /**
     * Called after the list was filled from elsewhere.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    // Position of the style with this name; a null name, or a name not listed, gives 0.
    private int indexOf(String name) {
        for (int i = 0; name != null && i < items.size(); i++) {
            ItemStyle item = (ItemStyle) items.get(i);
            if (item != null && name.equals(item.getName())) return i;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StyleItemView view = new StyleItemView(parent.getContext());
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> callback.onResult(holder.getLayoutPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemStyle item = (ItemStyle) items.get(position);
        boolean selected = item == null ? selectedName == null : item.getName() != null && item.getName().equals(selectedName);
        ((StyleItemView) holder.itemView).bindStyle(R.drawable.im_preview_weather_default, item, selected, premium);
    }
}
