/*
 * Carries the generic ArrayList<ItemStyle> type, so Gson can build typed style lists.
 */
package app.home;

import com.welnotix.widget.widget.weather.item.ItemStyle;

import java.util.ArrayList;

import typeinfo.TypeToken;

class ItemStyleListType extends TypeToken<ArrayList<ItemStyle>> {
    public ItemStyleListType() {
    }
}
