/*
 * Supplies the ItemWeather Type that WidgetPrefs.loadWeather gives Gson.
 */
package app.widget.support;

import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import typeinfo.TypeToken;

class CachedWeatherTypeToken extends TypeToken<ItemWeather> {
    public CachedWeatherTypeToken() {}
}
