/*
 * The constructor builds the rows: a null picker row, a gradient row, then the colours that
 * BorderList.loadColors adds to the same list. Loading signals through a Handler with
 * NotificationUpdater kind 1, which falls to its default branch and redraws only while the
 * activity is alive.
 */
package app.picker;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.item.ItemBorder;

import java.util.ArrayList;

import app.home.EditorCallback;
import ui.sticker.BorderPreview;

/**
 * Colour choices applied through EditorCallback.applyBorder. Position 0 is null and opens the
 * colour picker, 1 (angle 2) opens the gradient dialog, then the color.json colours follow. Taps
 * are handled by ClickHandler kind 5; selection is by identity.
 */
public final class ImageList extends RecyclerView.Adapter {
    public final ArrayList<ItemBorder> items = new ArrayList<>();
    public final EditorCallback callback;
    public ItemBorder selectedItem;

    public ImageList(Activity activity, EditorCallback callback) {
        this.callback = callback;
        // Null must stay at index 0, because getItemViewType keys on position 0 and binding hands
        // that null to BorderPreview.
        items.add(null);
        ItemBorder gradient = new ItemBorder();
        gradient.angle = 2;
        items.add(gradient);
        Handler handler = new Handler(new NotificationUpdater(this, 1, activity));
        BorderList.loadColors(activity, items, handler);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * The selection is compared by identity, so an equal but newly built ItemBorder from the
     * picker marks no row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageItem) holder).view.setBorder(items.get(position), items.get(position) == selectedItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BorderPreview preview = new BorderPreview(parent.getContext());
        ImageItem holder = new ImageItem(this, preview);
        // Only the null picker row gets its margin changed.
        if (viewType == 0) preview.updateMargin();
        return holder;
    }
}
