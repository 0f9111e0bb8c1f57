/*
 * Adds nothing to ClickHolder, so it keeps the same click listener.
 */
package app.picker;

public final class ThumbHolder extends ClickHolder {
    public ThumbHolder(PickerAdapter owner, GradientView view) {
        super(owner, view);
    }
}
