/*
 * Holder that ColorPickerAdapter creates for its view type 0, the null first entry; it adds
 * nothing to ColorItemHolder.
 */
package app.picker;

import ui.sticker.BorderPreview;

public final class AddColorItemHolder
extends ColorItemHolder {
    public AddColorItemHolder(ColorPickerAdapter colorPickerAdapter, BorderPreview borderPreview) {
        super(colorPickerAdapter, borderPreview);
    }
}
