/*
 * Holds its adapter and preview view, so the click handler, which is given this holder and the
 * view, can reach the list and the tapped row.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickHandler;
import ui.sticker.BorderPreview;

/**
 * Row of BorderList; taps go to ClickHandler kind 2.
 */
public final class BorderColorItem extends RecyclerView.ViewHolder {
    public final BorderList list;
    public final BorderPreview view;

    public BorderColorItem(BorderList list, BorderPreview view) {
        super(view);
        this.list = list;
        this.view = view;
        view.setOnClickListener(new ClickHandler(this, 2, view));
    }
}
