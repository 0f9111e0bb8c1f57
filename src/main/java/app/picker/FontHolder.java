/*
 * Font row holder that PickerAdapter creates in mode 1 for every row but the first. It keeps the
 * adapter and the FontPreviewContainer, and sets a ui.ViewClickListener with code 6 and this
 * holder as the click listener.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import ui.sticker.FontPreviewContainer;

public class FontHolder
extends ViewHolder {
    public final PickerAdapter adapter;
    public final FontPreviewContainer view;

    public FontHolder(PickerAdapter pickerAdapter, FontPreviewContainer fontPreviewContainer) {
        super(fontPreviewContainer);
        this.adapter = pickerAdapter;
        this.view = fontPreviewContainer;
        fontPreviewContainer.setOnClickListener(new ui.ViewClickListener(6, this));
    }
}
