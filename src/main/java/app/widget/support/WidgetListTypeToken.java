package app.widget.support;

import com.welnotix.widget.item.ItemRemiWidget;
import typeinfo.a_2;

import java.util.ArrayList;

/**
 * b gives Gson the ArrayList<ItemRemiWidget> type stored under arr_widget.
 */
class WidgetListTypeToken extends a_2<ArrayList<ItemRemiWidget>> {
    public WidgetListTypeToken() {}
}
