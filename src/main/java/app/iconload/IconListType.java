/*
 * A TypeToken subclass that keeps the ArrayList of ItemData generic type available at runtime for
 * JSON parsing.
 */
package app.iconload;

import com.welnotix.widget.utils.icon.item.ItemData;

import java.util.ArrayList;

import typeinfo.TypeToken;

class IconListType extends TypeToken<ArrayList<ItemData>> {
    public IconListType() {
    }
}
