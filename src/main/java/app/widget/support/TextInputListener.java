package app.widget.support;

/**
 * Told after the widget's date or time was changed, so the preview can be redrawn.
 */
public interface TextInputListener {
    void onChanged();
}
