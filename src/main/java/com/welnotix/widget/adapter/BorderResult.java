/*
 * Callback that hands a chosen border item to its listener.
 */
package com.welnotix.widget.adapter;

import com.welnotix.widget.item.ItemBorder;

public interface BorderResult {

    void onBorderResult(ItemBorder item);
}
