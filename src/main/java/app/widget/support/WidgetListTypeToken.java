package app.widget.support;

import com.welnotix.widget.item.ItemRemiWidget;
import typeinfo.TypeToken;

import java.util.ArrayList;

/**
 * b gives Gson the ArrayList<ItemRemiWidget> type stored under arr_widget.
 */
class WidgetListTypeToken extends TypeToken<ArrayList<ItemRemiWidget>> {
    public WidgetListTypeToken() {}
}
