/*
 * ViewHolder pairing a ColorAdapter with its BorderPreview swatch. Its constructor sets a
 * ui.ViewClickListener with code 5 and this holder as the swatch's click listener.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ui.sticker.BorderPreview;

public class ColorHolder
extends ViewHolder {
    public final ColorAdapter adapter;
    public final BorderPreview view;

    public ColorHolder(ColorAdapter colorAdapter, BorderPreview borderPreview) {
        super(borderPreview);
        this.adapter = colorAdapter;
        this.view = borderPreview;
        borderPreview.setOnClickListener(new ui.ViewClickListener(5, (Object)this));
    }
}
