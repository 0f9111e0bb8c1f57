package app.widget.support;

import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

/**
 * Receives the weather a MetricsHolder has loaded.
 */
public interface ItemCallback {
    void onItemSelected(ItemWeather item);
}
