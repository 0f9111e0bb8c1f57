/*
 * Before each test a local HTTP server is started through WeatherServer with argument 0, and one
 * widget of type 1, style 3 is stored under arr_widget. refreshAfter seeds item_weather with a
 * reading taken a given number of seconds ago and runs one refreshWidgets. weatherLoading shows
 * whether a fetch began, and WeatherWidgetTest.waitFor polls until it clears before the stored
 * reading is checked.
 */
package app.widget2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import app.widget.support.WidgetPrefs;

import com.sun.net.httpserver.HttpServer;
import com.welnotix.widget.widget.weather.WeatherWidgetTest;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.WeatherServer;

/** The minute alarm's weather refresh: a reading from another hour or day is fetched again for its place. */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdaterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("SharedPreferences", 0);
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start(0);
        prefs.edit().putString("arr_widget", "[{\"idWidget\":7,\"type\":1,\"style\":3}]").commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Stores a reading taken secondsAgo at Tokyo, named Shinjuku, then runs one refresh. */
    private WidgetUpdater refreshAfter(long secondsAgo) {
        // dt is in Unix seconds, the unit of the reading's current.dt.
        long dt = System.currentTimeMillis() / 1000 - secondsAgo;
        prefs.edit().putString("item_weather", "{\"lat\":35.68,\"lon\":139.69,\"name\":\"Shinjuku\",\"current\":{\"dt\":" + dt
                + ",\"temp\":50,\"weather\":[{\"id\":800,\"icon\":\"01d\"}]}}").commit();
        WidgetUpdater updater = new WidgetUpdater(app);
        updater.refreshWidgets();
        return updater;
    }

    @Test
    public void onlyAReadingFromAnotherHourOrDayIsFetchedAgain() throws Exception {
        // A reading from this moment is current, so nothing starts; one exactly a day old has the
        // same hour on another day and is fetched.
        assertFalse(refreshAfter(0).weatherLoading);
        assertTrue(refreshAfter(24 * 3600).weatherLoading);
        // An hour back always changes the hour, so this refresh fetches as well and is the one
        // waited on.
        WidgetUpdater updater = refreshAfter(3600);
        assertTrue(updater.weatherLoading);
        WeatherWidgetTest.waitFor(() -> !updater.weatherLoading);
        ItemWeather weather = WidgetPrefs.loadWeather(app);
        // The fetched reading replaces the seeded one, its dt within 60 s of now.
        assertEquals(System.currentTimeMillis() / 1000, weather.getCurrent().getDt(), 60);
        // The timezone arrives with the fetch, which the seeded reading lacked, while the stored
        // place name survives it.
        assertEquals("Etc/GMT-9", weather.getTimezone());
        assertEquals("Shinjuku", weather.getName());
    }

    @Test
    public void aFailedFetchKeepsTheStoredReading() throws Exception {
        // With the server stopped before the refresh, the fetch fails and temp 50 from the seeded
        // reading must remain.
        server.stop(0);
        WidgetUpdater updater = refreshAfter(3600);
        WeatherWidgetTest.waitFor(() -> !updater.weatherLoading);
        assertEquals(50, WidgetPrefs.loadWeather(app).getCurrent().getTemp(), 0);
    }
}
