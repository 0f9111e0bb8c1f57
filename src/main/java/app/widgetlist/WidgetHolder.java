package app.widgetlist;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.IconAdapter;
import app.widget.support.IntResultCallback;
import app.widgetlist.item.WidgetItemView;

/**
 * Cell of IconAdapter mode 1; a tap reports the position to the adapter's callback.
 */
public class WidgetHolder extends RecyclerView.ViewHolder {
    public final IconAdapter adapter;
    public final WidgetItemView view;

    public WidgetHolder(IconAdapter adapter, WidgetItemView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        view.setOnClickListener(v -> ((IntResultCallback) adapter.callback).onResult(getLayoutPosition()));
    }
}
