/*
 * Gets the text of a one-call weather request for one coordinate pair through OtherUtils.getText,
 * parses it into ItemWeather with Gson, and reports to handler. A parsed result is sent as message
 * what 2 with the weather as obj, after cityName is applied when non-empty. An empty response or a
 * parse failure sends empty message 5. The API key is read from shared preferences under
 * key_weather.
 */
package app.widget.support;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.welnotix.widget.utils.OtherUtils;
import com.google.gson.Gson;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.lang.reflect.Type;

public final class WeatherFetcher implements Runnable {

    public final Context context;
    public final double latitude;
    public final double longitude;
    public final String cityName;
    public final Handler handler;

    public WeatherFetcher(Context context, double latitude, double longitude, String cityName, Handler handler) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The query asks for metric units and leaves out the minutely block; the coordinates use
        // Java's default double formatting, e.g. 51.5 and -0.12.
        StringBuilder url = new StringBuilder()
                .append("https://api.openweathermap.org/data/2.5/onecall")
                .append("?lat=").append(latitude)
                .append("&lon=").append(longitude)
                .append("&exclude=minutely")
                .append("&units=metric")
                .append("&appid=")
                .append(context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("key_weather", ""));
        String json = OtherUtils.getText(url.toString());
        ItemWeather fromJson = null;
        if (!json.isEmpty()) {
            Type type = new WeatherTypeToken().type;
            // Gson errors are swallowed, so a malformed body leads to the same message 5 as an
            // empty one.
            try {
                fromJson = new Gson().fromJson(json, type);
            } catch (Exception ignored) {}
        }
        ItemWeather weather = fromJson;
        Handler handler = this.handler;
        if (weather != null) {
            // A non-empty cityName replaces whatever city name the parsed response produced.
            if (cityName != null && !cityName.isEmpty()) {
                weather.setCityName(cityName);
            }
            // Without a handler the outcome is not reported anywhere.
            if (handler != null) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = weather;
                handler.sendMessage(msg);
            }
        } else if (handler != null) {
            handler.sendEmptyMessage(5);
        }
    }
}
