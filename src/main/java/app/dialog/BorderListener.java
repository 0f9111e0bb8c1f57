/*
 * Callback that receives the finished border when a gradient dialog closes through its confirming
 * button.
 */
package app.dialog;

import com.welnotix.widget.item.ItemBorder;

public interface BorderListener {
    void update(ItemBorder itemBorder);
}
