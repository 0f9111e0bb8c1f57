package app.picker;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.welnotix.widget.item.ItemBorder;

import app.dialog.BorderListener;
import app.home.CustomWidgetActivity;

/**
 * Confirms a background picked from BorderList's colour picker or gradient dialog: the widget gets
 * it as its background. A picked colour is a new item outside the list, so no row shows as
 * chosen; a gradient marks row 2.
 */
public final class ColorDialogOk implements ColorPickerClickListener, BorderListener {
    public final BorderColorItem holder;

    public ColorDialogOk(BorderColorItem holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        BorderList list = holder.list;
        int previous = list.items.indexOf(list.selectedItem);
        list.selectedItem = new ItemBorder(selectedColor);
        apply(list.selectedItem);
        if (previous != -1) list.notifyItemChanged(previous);
    }

    @Override
    public void update(ItemBorder itemBorder) {
        BorderList list = holder.list;
        int previous = list.items.indexOf(list.selectedItem);
        if (previous != -1) list.notifyItemChanged(previous);
        list.selectedItem = list.items.get(2);
        list.notifyItemChanged(2);
        apply(itemBorder);
    }

    private void apply(ItemBorder itemBorder) {
        CustomWidgetActivity activity = holder.list.callback.activity;
        activity.widget.setItemBackground(itemBorder);
        activity.refreshPreview();
    }
}
