package app.home;

import com.welnotix.widget.widget.weather.item.ItemStyle;

import java.util.ArrayList;

import typeref.GenericType;

/**
 * Subclassing keeps ArrayList<ItemStyle> in the generic supertype, which erasure would otherwise
 * drop. DownloadTask hands its type to Gson.
 */
class ItemStyleListType extends GenericType<ArrayList<ItemStyle>> {
    public ItemStyleListType() {
    }
}
