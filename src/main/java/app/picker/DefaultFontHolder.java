package app.picker;

import ui.sticker.FontPreviewContainer;

/**
 * Holder of the default-font row at position 0, wired like FontHolder.
 */
public final class DefaultFontHolder extends FontHolder {
    public DefaultFontHolder(PickerAdapter pickerAdapter, FontPreviewContainer fontPreviewContainer) {
        super(pickerAdapter, fontPreviewContainer);
    }
}
