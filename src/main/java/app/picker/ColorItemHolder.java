/*
 * ViewHolder for one ColorPickerAdapter swatch that keeps the adapter and its BorderPreview. Its
 * constructor sets a ClickHandler built from this holder, code 4 and the preview as the click
 * listener.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.ClickHandler;
import ui.sticker.BorderPreview;

public class ColorItemHolder
extends ViewHolder {
    /**
     * Matches the type ColorPickerAdapter.getItemViewType returns for the null first entry.
     */
    public static final int TYPE_ADD = 0;
    public final ColorPickerAdapter adapter;
    public final BorderPreview view;

    public ColorItemHolder(ColorPickerAdapter colorPickerAdapter, BorderPreview borderPreview) {
        super(borderPreview);
        this.adapter = colorPickerAdapter;
        this.view = borderPreview;
        borderPreview.setOnClickListener(new ClickHandler(this, 4, borderPreview));
    }
}
