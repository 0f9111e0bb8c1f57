/*
 * Checks the weather text helpers of OtherUtils against the app's shared preferences and bundled
 * assets. It covers temperatures in Celsius and then in Fahrenheit after the unit flag is flipped,
 * the group name for boundary condition codes, and that each condition code and icon pair resolves
 * to an asset file that opens.
 */
package com.welnotix.widget.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.welnotix.widget.widget.weather.item_weather.Weather;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the weather widgets write: temperatures in the chosen unit, condition names and icon files. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTextTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void temperaturesFollowTheCelsiusFahrenheitSetting() {
        // Celsius values are rounded to the nearest degree. 20.6 gives "21°" and -2.6 gives "-3°".
        assertEquals("21°", OtherUtils.getTemp(app, 20.6f));
        assertEquals("-3°", OtherUtils.getTemp(app, -2.6f));
        // Writes false to "temp_value" in the "SharedPreferences" file, which switches getTemp to
        // Fahrenheit. commit is synchronous, so the next read sees it. 20°C × 9/5 + 32 = 68, and
        // -40 is the same on both scales.
        app.getSharedPreferences("SharedPreferences", 0).edit().putBoolean("temp_value", false).commit();
        assertEquals("68°", OtherUtils.getTemp(app, 20f));
        assertEquals("-40°", OtherUtils.getTemp(app, -40f));
        // getTempNotEnd leaves off the degree sign. 37 × 9/5 + 32 = 98.6, which rounds to "99".
        assertEquals("99", OtherUtils.getTempNotEnd(app, 37f));
    }

    @Test
    public void conditionCodesNameTheirGroup() {
        // Each group's first and last code sit side by side, for example 200 and 232. 800 alone
        // maps to Clear, while 801 through 804 map to Clouds.
        int[] codes = {200, 232, 300, 321, 500, 531, 600, 622, 701, 781, 800, 801, 804};
        String[] names = {"Thunderstorm", "Thunderstorm", "Drizzle", "Drizzle", "Rain", "Rain", "Snow", "Snow",
                "Mist", "Mist", "Clear", "Clouds", "Clouds"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(names[i], OtherUtils.codeToStringWeather(app, codes[i]));
        }
    }

    /** Every code and icon the forecast can carry, by day and by night, has a bundled weather_big picture. */
    @Test
    public void everyForecastConditionHasABundledIcon() throws Exception {
        // In each row, element 0 is the icon number and the rest are condition ids sharing that
        // icon.
        Object[][] groups = {{"11", 200, 201, 202, 210, 211, 212, 221, 230, 231, 232}, {"09", 300, 301, 302, 310, 311, 312, 313, 314, 321, 520, 521, 522, 531},
                {"10", 500, 501, 502, 503, 504}, {"13", 511, 600, 601, 602, 611, 612, 613, 615, 616, 620, 621, 622},
                {"50", 701, 711, 721, 731, 741, 751, 761, 762, 771, 781}, {"01", 800}, {"02", 801}, {"03", 802}, {"04", 803, 804}};
        for (Object[] group : groups) {
            // Starts at 1 to skip the icon prefix in element 0.
            for (int i = 1; i < group.length; i++) {
                for (String time : new String[]{"d", "n"}) {
                    // Builds a Weather with an icon such as "11d" or "11n", one for day and one
                    // for night.
                    Weather weather = new Gson().fromJson("{\"id\":" + group[i] + ",\"icon\":\"" + group[0] + time + "\"}", Weather.class);
                    // open throws if the resolved path is not in assets, which fails the test.
                    // close releases the stream.
                    app.getAssets().open(OtherUtils.getPathIconWeather("weather_big", weather)).close();
                }
            }
        }
    }
}
