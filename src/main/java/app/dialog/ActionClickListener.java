/*
 * Handles the buttons of a gradient color dialog. One listener class serves every button, and the
 * mode fixed at construction picks the action. Modes 0 to 2 change the owner's border gradient
 * type and then call refreshSelection. Mode 3 reverses the border's colors, mode 4 closes the
 * dialog, and any other mode closes it and hands the border to the owner's listener.
 */
package app.dialog;

import android.view.View;

import com.welnotix.widget.item.ItemBorder;

import java.util.Collections;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ColorGradientDialog owner;

    public ActionClickListener(ColorGradientDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;

        ColorGradientDialog colorGradientDialog = this.owner;
        switch (mode) {
            case 0:
                // -2 marks a radial gradient, which GradientPreview checks before it looks at the
                // radian flag.
                colorGradientDialog.border.angle = -2;
                colorGradientDialog.refreshSelection();
                return;
            case 1:
                colorGradientDialog.border.radian = true;
                colorGradientDialog.border.angle = 0;
                colorGradientDialog.refreshSelection();
                return;
            case 2:
                colorGradientDialog.border.radian = false;
                colorGradientDialog.border.angle = 0;
                colorGradientDialog.refreshSelection();
                return;
            case 3:
                ItemBorder border = colorGradientDialog.border;
                // Reverses the border's own list in place and then repaints the preview directly,
                // without calling refreshSelection.
                Collections.reverse(border.arrColor);
                colorGradientDialog.gradientView.applyBorder(border);
                return;
            case 4:
                colorGradientDialog.cancel();
                return;
            default:
                colorGradientDialog.cancel();
                colorGradientDialog.listener.update(colorGradientDialog.border);
                return;
        }
    }
}
