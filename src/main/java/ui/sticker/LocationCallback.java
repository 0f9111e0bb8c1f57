package ui.sticker;

/**
 * Marks the listener CityTimeBar tells after a city was removed; ClickHandler kind 6 expects a
 * LocationPickerListener.
 */
public interface LocationCallback {
}
