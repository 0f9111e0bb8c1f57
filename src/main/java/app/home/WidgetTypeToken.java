/*
 * Carries the ItemRemiWidget type that BaseWidgetActivity.onCreate passes to Gson.
 */
package app.home;

import typeinfo.TypeToken;
import com.welnotix.widget.item.ItemRemiWidget;

class WidgetTypeToken extends TypeToken<ItemRemiWidget> {
    public WidgetTypeToken() {
    }
}
