package app.widget.support;

import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import typeinfo.a_2;

/**
 * Its b field is the Type that Gson parses the one-call response into.
 */
class WeatherTypeToken extends a_2<ItemWeather> {
    public WeatherTypeToken() {}
}
