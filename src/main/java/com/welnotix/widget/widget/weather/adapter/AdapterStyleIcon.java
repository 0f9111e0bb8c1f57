/*
 * Lists style choices as ViewItemTheme cells, where a null entry stands for the default choice
 * drawn from a bundled preview image. The current selection is the theme string, matched against
 * each item's name. setTheme repaints the previously selected cell and the newly selected one.
 * Clicks are passed on as raw layout positions, so the receiver indexes arrStyle itself, null slot
 * included.
 */
package com.welnotix.widget.widget.weather.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OnItemClick;
import com.welnotix.widget.widget.weather.custom.ViewItemTheme;
import com.welnotix.widget.widget.weather.item.ItemStyle;

import java.util.ArrayList;

public class AdapterStyleIcon extends RecyclerView.Adapter<AdapterStyleIcon.Holder> {
    private final ArrayList<ItemStyle> arrStyle;
    private final OnItemClick onItemClick;
    private String theme;
    private final boolean premium;

    public AdapterStyleIcon(ArrayList<ItemStyle> arrStyle, boolean premium, String theme, OnItemClick onItemClick) {
        this.arrStyle = arrStyle;
        this.onItemClick = onItemClick;
        this.theme = theme;
        this.premium = premium;
    }

    /**
     * The old selection's index must be found before theme is replaced, or the old name is lost.
     * If the old theme is null or matches no item, pos stays 0. Example: the old name at index 3
     * and the new one at index 5 refresh cells 3 and 5, while a null new theme refreshes cell 0.
     */
    public void setTheme(String theme) {
        int pos = 0;
        if (this.theme != null) {
            for (ItemStyle item : arrStyle) {
                if (item != null && this.theme.equals(item.getName())) {
                    pos = arrStyle.indexOf(item);
                    break;
                }
            }
        }

        this.theme = theme;
        notifyItemChanged(pos);
        if (this.theme != null) {
            for (ItemStyle item : arrStyle) {
                if (item != null && this.theme.equals(item.getName())) {
                    notifyItemChanged(arrStyle.indexOf(item));
                    // Returning on the first match means a later item with a duplicate name is not
                    // refreshed.
                    return;
                }
            }
        } else {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get view type 0, so they are built as HolderTop with the extra margins from
        // onTop.
        return arrStyle.get(position) == null ? 0 : 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewItemTheme view = new ViewItemTheme(parent.getContext());
        if (viewType == 0) {
            return new HolderTop(view);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemStyle item = arrStyle.get(position);
        if (item == null) {
            // The default cell counts as selected exactly when no theme is set.
            holder.viewItemTheme.setImage(R.drawable.im_preview_weather_default, null, theme == null, premium);
            return;
        }
        // A named item is selected only when its name equals theme exactly.
        boolean selected = theme != null && item.getName() != null && item.getName().equals(theme);
        holder.viewItemTheme.setImage(0, item, selected, premium);
    }

    @Override
    public int getItemCount() {
        return arrStyle.size();
    }

    class HolderTop extends Holder {
        public HolderTop(@NonNull ViewItemTheme itemView) {
            super(itemView);
            itemView.onTop();
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        ViewItemTheme viewItemTheme;

        public Holder(@NonNull ViewItemTheme itemView) {
            super(itemView);
            this.viewItemTheme = itemView;
            itemView.setOnClickListener(view -> onItemClick.onItemClick(getLayoutPosition()));
        }
    }
}
