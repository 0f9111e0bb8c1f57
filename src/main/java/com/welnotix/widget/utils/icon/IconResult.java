/*
 * Callback that receives the flattened icon list from GetData.getIconData.
 */
package com.welnotix.widget.utils.icon;

import com.welnotix.widget.utils.icon.item.ItemIcon;

import java.util.ArrayList;

public interface IconResult {
    void onResult(ArrayList<ItemIcon> listIcon);
}
