/*
 * Serves two lists with one adapter whose mode is fixed by the constructor. Mode 0 shows vector
 * icons from ItemIcon path data, and mode 1 shows WidgetInfo previews. getItemViewType marks
 * leading positions as header type 0, which onCreateViewHolder builds with their own holder and
 * margins. onBindViewHolder casts every holder to the mode's plain holder type. In mode 1 the
 * iconSize field holds the value passed in and decides whether shape previews appear.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.InterstitialListener;
import app.home.EditorCallback;
import app.widget.WidgetInfo;
import app.widgetlist.WidgetHeaderHolder;
import app.widgetlist.WidgetHolder;
import app.widgetlist.item.WidgetItemView;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.utils.VectorDrawableCreator;
import com.welnotix.widget.utils.icon.item.ItemIcon;

import java.nio.BufferOverflowException;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class IconAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public int iconSize;
    public final Object callback;
    public final int viewType;

    public IconAdapter(EditorCallback callback) {
        super();
        viewType = 0;
        // Mode 0 starts with an empty list, so it shows no rows until items are added, and uses
        // 100 px icons.
        this.items = new ArrayList();
        this.callback = callback;
        iconSize = 100;
    }

    public IconAdapter(int iconSize, ArrayList items, InterstitialListener callback) {
        super();
        viewType = 1;
        // In mode 1 this value is not a pixel size: onBindViewHolder switches on it to hide or
        // show shape previews.
        this.iconSize = iconSize;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The parameter viewType is the row type from getItemViewType, while this.viewType is the
        // adapter mode.
        switch (this.viewType) {
            case 0 -> {
                if (viewType == 0) {
                    View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_color, recyclerView, false);
                    IconHeaderHolder holder = new IconHeaderHolder(this, view);
                    int margin = (int) view.getResources().getDimension(R.dimen.pa_rv_icon);
                    // Header images are iconSize squares. The left margin is the OtherUtils.getWidthScreen value /
                    // 45, and the other sides use the dimen margin.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                    // For example, a screen width of 1080 gives a left margin of 24.
                    params.setMargins(OtherUtils.getWidthScreen(view.getContext()) / 45, margin, margin, margin);
                    holder.image.setLayoutParams(params);
                    return holder;
                } else {
                    // Positions from 2 on inflate the same layout without changing its params
                    // here.
                    return new IconHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_color, recyclerView, false));
                }
            }
            default -> {
                if (viewType == 0) {
                    WidgetItemView v = new WidgetItemView(recyclerView.getContext());
                    WidgetHeaderHolder h = new WidgetHeaderHolder(this, v);
                    // Mode 1 headers get equal left and right preview margins of the OtherUtils.getWidthScreen value
                    // / 20.
                    int margin = OtherUtils.getWidthScreen(h.view.getContext()) / 20;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.view.preview.getLayoutParams();
                    params.setMargins(margin, 0, margin, 0);
                    h.view.preview.setLayoutParams(params);
                    return h;
                } else {
                    return new WidgetHolder(this, new WidgetItemView(recyclerView.getContext()));
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            case 0 -> {
                IconHolder iconHolder = (IconHolder) holder;
                // A BufferOverflowException while building is swallowed, and the image is
                // cleared so it shows no stale drawable.
                try {
                    ImageView iv = iconHolder.image;
                    Context context = iv.getContext();
                    ItemIcon ii = (ItemIcon) items.get(position);
                    // Every icon gets the same dark gray tint and the iconSize size.
                    int color = Color.parseColor("#454545");
                    iv.setImageDrawable(VectorDrawableCreator.getVector(context, ii.paths, color, iconSize));
                } catch (BufferOverflowException ignored) {
                    iconHolder.image.setImageDrawable(null);
                }
            }
            default -> {
                WidgetHolder h = (WidgetHolder) holder;
                WidgetItemView pv = h.view;
                WidgetInfo item = (WidgetInfo) items.get(position);
                // The summary and subtitle feed the preview avatar for each widget row.
                pv.preview.setAvatar(item.summary, item.subtitle);
                // these widget styles have no shape preview
                switch (iconSize) {
                    // Style values 6 to 9, 12 and 13 hide the shape view. Other values set it
                    // visible again, since a recycled row may have hidden it earlier.
                    case 6, 7, 8, 9, 12, 13 -> pv.shapeView.setVisibility(View.GONE);
                    default -> {
                        pv.shapeView.setVisibility(View.VISIBLE);
                        ArrayList entries;
                        // Null or empty entries fall back to a single circle path 60 units wide,
                        // so the shape view receives data in this branch.
                        if (item.entries != null && item.entries.size() != 0) {
                            entries = item.entries;
                        } else {
                            entries = new ArrayList<>();
                            entries.add("M30,30m-30,0a30,30 0,1 1,60 0a30,30 0,1 1,-60 0");
                        }
                        pv.shapeView.setData(entries);
                    }
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (viewType) {
            case 0 -> {
                // Mode 0 has two header rows, positions 0 and 1; mode 1 has one, position 0.
                return position == 0 || position == 1 ? 0 : 1;
            }
            default -> {
                return position == 0 ? 0 : 1;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return switch (viewType) {
            // Both branches give the list size; header rows are list entries, not extra rows.
            case 0, 1 -> items.size();
            default -> items.size();
        };
    }
}
