/*
 * Holder for the view-type-0 swatch of ColorAdapter; it keeps every behaviour of ColorHolder
 * unchanged.
 */
package app.picker;

import ui.sticker.BorderPreview;

public final class AddColorHolder
extends ColorHolder {
    public AddColorHolder(ColorAdapter colorAdapter, BorderPreview borderPreview) {
        super(colorAdapter, borderPreview);
    }
}
