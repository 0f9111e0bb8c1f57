/*
 * Holds one BorderPreview row together with the ImageList it belongs to, so a tap handler can
 * reach the list.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickHandler;
import ui.sticker.BorderPreview;

/**
 * Row of ImageList; taps go to ClickHandler kind 5.
 */
public final class ImageItem extends RecyclerView.ViewHolder {
    public final ImageList list;
    public final BorderPreview view;

    public ImageItem(ImageList list, BorderPreview view) {
        super(view);
        this.list = list;
        this.view = view;
        // The handler gets this holder, whose list field leads back to the adapter.
        view.setOnClickListener(new ClickHandler(this, 5, view));
    }
}
