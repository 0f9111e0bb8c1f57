/*
 * Applies picks from the gradient dialog's color and direction pickers to the owner's border and
 * repaints its preview.
 */
package app.dialog;

import app.picker.OnColorSelectListener;
import app.widget.support.IntResultCallback;
import app.widget.GradientColor;

import com.welnotix.widget.item.ItemBorder;

public final class ItemBorderListener implements IntResultCallback, OnColorSelectListener {
    public final ColorGradientDialog owner;

    public ItemBorderListener(ColorGradientDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorSelect(GradientColor key) {
        ColorGradientDialog colorGradientDialog = this.owner;

        int[] colors = key.toIntArray();
        ItemBorder border = colorGradientDialog.border;
        // The picked colors replace the border's list before the preview is redrawn.
        border.setArrColor(colors);
        colorGradientDialog.gradientView.applyBorder(border);
    }

    @Override
    public final void onResult(int index) {
        ColorGradientDialog colorGradientDialog = this.owner;
        ItemBorder itemBorder = colorGradientDialog.border;
        // Repaints only when the angle actually changes, so picking the current angle does
        // nothing.
        if (itemBorder.angle != index) {
            itemBorder.angle = index;
            colorGradientDialog.gradientView.applyBorder(itemBorder);
        }
    }
}
