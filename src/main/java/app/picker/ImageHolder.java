/*
 * Holder for a ContentAdapter image cell. It keeps the adapter and its ImageItemView and sets a
 * ui.ViewClickListener with code 11 and this holder as the view's click listener.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageHolder
extends ViewHolder {
    public final ContentAdapter adapter;
    public final ImageItemView view;

    public ImageHolder(ContentAdapter contentAdapter, ImageItemView imageItemView) {
        super(imageItemView);
        this.adapter = contentAdapter;
        this.view = imageItemView;
        imageItemView.setOnClickListener(new ui.ViewClickListener(11, this));
    }
}
