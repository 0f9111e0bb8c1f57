/*
 * Holder for mask rows in ContentAdapter mode 1. A click on the container goes to
 * ViewClickListener with code 10 and this holder.
 */
package app.picker;

import ui.sticker.MaskContainer;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MaskHolder extends ViewHolder {
    public final MaskContainer view;
    public final ContentAdapter adapter;

    public MaskHolder(ContentAdapter adapter, MaskContainer itemView) {
        super(itemView);
        this.adapter = adapter;
        this.view = itemView;
        itemView.setOnClickListener(new ui.ViewClickListener(10, this));
    }
}
