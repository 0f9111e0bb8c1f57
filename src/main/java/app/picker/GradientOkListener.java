package app.picker;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.welnotix.widget.item.ItemBorder;

import app.dialog.BorderListener;
import app.home.CustomWidgetActivity;
import app.home.EditorCallback;

/**
 * Confirms a border colour or gradient picked from PickerAdapter's border list; the widget gets it
 * as its border. A picked colour leaves the selection where it was; a gradient moves it to the
 * "border_gradient" row.
 */
public final class GradientOkListener implements ColorPickerClickListener, BorderListener {
    public final ClickHolder holder;

    public GradientOkListener(ClickHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        apply(new ItemBorder(selectedColor));
    }

    @Override
    public void update(ItemBorder itemBorder) {
        apply(itemBorder);
        PickerAdapter adapter = holder.owner;
        for (Object item : adapter.items) {
            if (item != null && ((ItemBorder) item).path.equals(adapter.selectedPath)) {
                adapter.notifyItemChanged(adapter.items.indexOf(item));
                break;
            }
        }
        adapter.selectedPath = "border_gradient";
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }

    private void apply(ItemBorder itemBorder) {
        CustomWidgetActivity activity = ((EditorCallback) holder.owner.source).activity;
        activity.widget.setItemBorder(itemBorder);
        activity.refreshPreview();
    }
}
