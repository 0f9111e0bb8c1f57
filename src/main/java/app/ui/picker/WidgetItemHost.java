package app.ui.picker;

/**
 * Marks the view that hosts the widget rows; WidgetStyleConfigurator casts it back to
 * MainWidgetView.
 */
public interface WidgetItemHost {
}
