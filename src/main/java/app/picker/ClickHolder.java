/*
 * Base holder that keeps its PickerAdapter and GradientView. It sets a ClickHandler, built from
 * itself, code 3 and the view, as the item's click listener.
 */
package app.picker;

import app.ui.ClickHandler;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public class ClickHolder extends ViewHolder {
    public static final int TYPE_NONE = 0;
    public final PickerAdapter owner;
    public final GradientView view;

    public ClickHolder(PickerAdapter owner, GradientView itemView) {
        super(itemView);
        this.owner = owner;
        this.view = itemView;
        itemView.setOnClickListener(new ClickHandler(this, 3, itemView));
    }
}
