package app.widget.support;

import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import typeinfo.a_2;

/**
 * b gives Gson the ItemWeather type of the cached item_weather entry.
 */
class CachedWeatherTypeToken extends a_2<ItemWeather> {
    public CachedWeatherTypeToken() {}
}
