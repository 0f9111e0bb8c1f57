package app.picker;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.welnotix.widget.item.ItemBorder;

import app.dialog.BorderListener;

/**
 * Confirms a colour or gradient picked from ImageList and hands it to the list's callback. A
 * picked colour is a new item outside the list, so no row shows as chosen; a gradient marks row 1.
 */
public final class ImageOkListener implements ColorPickerClickListener, BorderListener {
    public final ImageItem holder;

    public ImageOkListener(ImageItem holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        ImageList list = holder.list;
        int previous = list.items.indexOf(list.selectedItem);
        list.selectedItem = new ItemBorder(selectedColor);
        list.callback.applyBorder(list.selectedItem);
        if (previous != -1) list.notifyItemChanged(previous);
    }

    @Override
    public void update(ItemBorder itemBorder) {
        ImageList list = holder.list;
        int previous = list.items.indexOf(list.selectedItem);
        if (previous != -1) list.notifyItemChanged(previous);
        list.selectedItem = list.items.get(1);
        list.notifyItemChanged(1);
        list.callback.applyBorder(itemBorder);
    }
}
