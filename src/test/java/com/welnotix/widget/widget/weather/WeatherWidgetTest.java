/*
 * Drives one home widget through the app's whole weather flow under Robolectric, then checks what
 * ends up stored and drawn. setUp pauses the choreographer, starts WeatherServer, grants fine
 * location and enables the network provider, and sets up a Tokyo fix that the test feeds to each
 * activity in turn; tearDown stops the server. Each activity is built from the intent its parent
 * started and is worked through its adapters' callbacks. Its result intent is then handed back by
 * hand with receiveResult, child before parent. Work done off the main thread is awaited with
 * waitFor, which polls a condition while idling the main looper.
 */
package com.welnotix.widget.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import app.widget.support.WidgetPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.weather.item.ItemStyle;
import com.welnotix.widget.widget.weather.item_weather.Hourly;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.WeatherServer;

/** Weather widget: MainActivity -> ActivityWeather -> ActivityCustomWeather -> stored and drawn by BaseProvider. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private LocationManager locationManager;
    /**
     * One Location is reused for both simulateLocation calls; its coordinates are set in setUp,
     * and the stored weather must echo them exactly.
     */
    private final Location tokyo = new Location(LocationManager.NETWORK_PROVIDER);

    @Before
    public void setUp() throws Exception {
        // With the choreographer paused, frame callbacks wait for the main looper clock to advance
        // instead of running at once, so they fire only during the idle calls.
        ShadowChoreographer.setPaused(true);
        server = WeatherServer.start(0);
        // Granting ACCESS_FINE_LOCATION and enabling NETWORK_PROVIDER lets location on that
        // provider be answered later by simulateLocation; tokyo is built for the same provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        tokyo.setLatitude(35.68);
        tokyo.setLongitude(139.69);
    }

    @After
    public void tearDown() {
        // Stops the server with no delay, so each test runs against the server it started itself.
        server.stop(0);
    }

    /** Lets worker threads (location, fetch, downloads) finish and their replies reach the main looper. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times: each pass sleeps 10 ms so background threads can run, then runs
        // 10 ms of main-looper work so their posted replies are handled, which gives a condition
        // roughly 5 seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // The condition is read once more after the loop, so a condition that turned true on the
        // last idle passes, while a timeout fails the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void widgetAddedFromMainActivityIsDrawnWithTheFetchedWeather() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The id of this BaseProvider widget is passed to MainActivity as EXTRA_APPWIDGET_ID and
        // is matched later against the saved widget and the drawn view.
        int id = shadowOf(widgets).createWidget(BaseProvider.class, R.layout.layout_photo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // This is the same 1 that the saved widget's getType must return; the started intent is
        // kept so the picker's result can be returned against it.
        main.openWidgetActivity(1);
        Intent toPicker = shadowOf(main).getNextStartedActivityForResult().intent;

        ActivityWeather picker = Robolectric.buildActivity(ActivityWeather.class, toPicker).setup().get();
        // Location is simulated only after the picker is set up; the test then waits until
        // styleAdapter.weather holds current conditions before choosing a style.
        shadowOf(locationManager).simulateLocation(tokyo);
        waitFor(() -> picker.styleAdapter.weather.getCurrent() != null);
        // Choosing style 3 through the adapter callback stands in for a tap, and 3 is the style
        // the saved widget must carry; idling for one second lets the picker start the editor
        // before its intent is read.
        picker.styleAdapter.callback.onResult(3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent toEditor = shadowOf(picker).getNextStartedActivityForResult().intent;

        ActivityCustomWeather editor = Robolectric.buildActivity(ActivityCustomWeather.class, toEditor).setup().get();
        // A second fix is simulated after the editor is set up, in the same way as for the picker.
        shadowOf(locationManager).simulateLocation(tokyo);
        // The downloaded style list: its first style is fetched on confirm, then a second tap applies it.
        waitFor(() -> editor.iconItems.size() > 1);
        // Choosing entry 1 opens a dialog, and the test clicks the view with id 123 in it.
        editor.iconStyleAdapter.callback.onResult(1);
        ShadowDialog.getLatestDialog().findViewById(123).performClick();
        // The test treats getLink becoming null as the sign that the download has finished; only
        // after that can the second onResult(1) apply the style.
        waitFor(() -> ((ItemStyle) editor.iconItems.get(1)).getLink() == null);
        editor.iconStyleAdapter.callback.onResult(1);
        // Results are passed up by hand, editor to picker and then picker to main; the picker's
        // result intent is read only after the picker has received the editor's result.
        editor.addButtonLayout.performClick();
        shadowOf(picker).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(main).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Gives main and the provider time to save and redraw before the stored data and the view
        // are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Delta 0 demands exactly the coordinates of the simulated fix.
        ItemWeather weather = WidgetPrefs.loadWeather(app);
        assertEquals(35.68, weather.getLat(), 0);
        assertEquals(139.69, weather.getLon(), 0);
        assertEquals("Etc/GMT-9", weather.getTimezone());
        // The server's hourly temperatures are fixed per hour: asked again, it gives the stored one.
        Hourly next = weather.getHourly().get(1);
        JsonArray hours = JsonParser.parseString(OtherUtils.getText("https://api.openweathermap.org/data/2.5/onecall"
                + "?lat=35.68&lon=139.69&units=metric&appid=")).getAsJsonObject().getAsJsonArray("hourly");
        // The hour is found by its offset from the first hourly dt: with a first dt of 1000 and
        // next.getDt() of 4600, (4600 - 1000) / 3600 = 1 picks hours[1]; the cast applies to the
        // long difference, and the division that follows is an int division.
        JsonObject same = hours.get((int) (next.getDt() - hours.get(0).getAsJsonObject().get("dt").getAsLong()) / 3600).getAsJsonObject();
        assertEquals(same.get("temp").getAsFloat(), next.getTemp(), 0);
        // The first stored widget must be the one created here, with type 1 from MainActivity,
        // style 3 from the picker and the "flat" value that the icon path below also uses.
        ItemRemiWidget saved = (ItemRemiWidget) WidgetPrefs.loadWidgets(app).get(0);
        assertEquals(id, saved.getIdWidget());
        assertEquals(1, saved.getType());
        assertEquals(3, saved.getStyle());
        assertEquals("flat", saved.getStrValue());
        // The home widget shows the downloaded style's icon for the fetched condition.
        ImageView drawn = shadowOf(widgets).getViewFor(id).findViewById(R.id.im_photo);
        String icon = OtherUtils.makePathStyleWeather(app) + "/"
                + OtherUtils.getPathIconWeather("flat", weather.getCurrent().getWeather().get(0));
        assertTrue(shadowOf(((BitmapDrawable) drawn.getDrawable()).getBitmap()).getDescription().contains(icon));
    }
}
