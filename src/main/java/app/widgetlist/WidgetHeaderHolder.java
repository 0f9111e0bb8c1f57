package app.widgetlist;

import app.picker.IconAdapter;
import app.widgetlist.item.WidgetItemView;

/**
 * First cell of IconAdapter mode 1; IconAdapter gives it equal side margins.
 */
public final class WidgetHeaderHolder extends WidgetHolder {
    public WidgetHeaderHolder(IconAdapter adapter, WidgetItemView view) {
        super(adapter, view);
    }
}
