package ui.sticker;

/**
 * Told when a ClockView's delete icon is tapped.
 */
public interface DeleteListener {
    void onDelCityItem(ClockView clockView);
}
