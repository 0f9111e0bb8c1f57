package app.widget.support;

import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import typeinfo.TypeToken;

/**
 * Its type field is the Type that Gson parses the one-call response into.
 */
class WeatherTypeToken extends TypeToken<ItemWeather> {
    public WeatherTypeToken() {}
}
