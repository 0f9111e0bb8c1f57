/*
 * RelativeLayout holding the click target that ItemClickListener reads; setItemMainClickResult
 * replaces any earlier target.
 */
package ui.sticker;

import android.content.Context;
import android.widget.RelativeLayout;

public final class ItemMainView extends RelativeLayout {
    public ClickTarget clickTarget;

    public ItemMainView(Context context) {
        super(context);
    }

    public void setItemMainClickResult(ClickTarget clickTarget) {
        this.clickTarget = clickTarget;
    }
}
