package app.picker;

import android.view.View;

/**
 * Icon cell for the first two positions; IconAdapter gives it a different left margin.
 */
public final class IconHeaderHolder extends IconHolder {
    public IconHeaderHolder(IconAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
