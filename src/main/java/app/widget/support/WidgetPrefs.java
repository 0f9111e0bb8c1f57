/*
 * Reads and writes the widget settings in the private SharedPreferences file named
 * "SharedPreferences", turning lists and weather objects into JSON and back with Gson. When a key
 * is missing, loaders fall back to an empty list, null, -1, 0 or true. Saves use apply, which
 * updates memory at once and writes to disk in the background. loadWidgets and saveWidgets share
 * arr_widget; loadWeather and saveWeather share item_weather.
 */
package app.widget.support;

import android.content.Context;

import com.google.gson.Gson;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemUnlockPremium;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import app.home.FullScreenActivity;
import typeinfo.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class WidgetPrefs {

    /**
     * A parse error or a JSON null yields a new empty list rather than null, so callers can
     * iterate the result directly.
     */
    public static ArrayList loadUnlockPremium(Context context) {
        String json = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("arr_unlock_premium", "");
        if (!json.isEmpty()) {
            try {
                Type type = new UnlockPremiumListTypeToken().type;
                ArrayList<ItemUnlockPremium> list = new Gson().fromJson(json, type);
                if (list != null) {
                    return list;
                }
            } catch (Exception ignored) {}
        }
        return new ArrayList();
    }

    /**
     * Unlike loadUnlockPremium, Gson exceptions are not caught here, so stored JSON that fails to
     * parse throws to the caller.
     */
    public static ArrayList loadWidgets(Context context) {
        String json = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("arr_widget", "");
        if (!json.isEmpty()) {
            TypeToken token = new WidgetListTypeToken();
            ArrayList<ItemRemiWidget> list = new Gson().fromJson(json, token.type);
            if (list != null) {
                return list;
            }
        }
        return new ArrayList();
    }

    /**
     * Returns null for a missing key or unparsable JSON, so callers must check before use.
     */
    public static ItemWeather loadWeather(Context context) {
        String json = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("item_weather", "");
        if (json.isEmpty()) {
            return null;
        }
        try {
            Type type = new CachedWeatherTypeToken().type;
            return new Gson().fromJson(json, type);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Element 0 is type_widget and element 1 is style_widget, each -1 when never saved;
     * saveWidgetTypeStyle writes them in the same order.
     */
    public static int[] loadWidgetTypeStyle(Context context) {
        return new int[]{
                context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("type_widget", -1),
                context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("style_widget", -1),
        };
    }

    public static int loadNotificationSize(Context context) {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("size_notification", 0);
    }

    /**
     * Both this and is24HourFormat return true when their key was never written.
     */
    public static boolean isCelsius(Context context) {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getBoolean("temp_value", true);
    }

    public static boolean is24HourFormat(Context context) {
        return context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getBoolean("time_format_24h", true);
    }

    /**
     * Maps 0 to km/h, 1 to m/s and any other value to mph, e.g. 2 or -1 gives mph.
     */
    public static String getSpeedUnit(int unitPref) {
        return unitPref != 0 ? (unitPref != 1) ? "mph" : "m/s" : "km/h";
    }

    public static void saveWidgets(Context context, ArrayList widgets) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putString("arr_widget", new Gson().toJson(widgets)).apply();
    }

    /**
     * time_load_weathers gets the current clock only when updateTimestamp is true, in its own edit
     * before the weather JSON is stored.
     */
    public static void saveWeather(Context context, ItemWeather weather, boolean updateTimestamp) {
        if (updateTimestamp) {
            context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putLong("time_load_weathers", System.currentTimeMillis()).apply();
        }
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putString("item_weather", new Gson().toJson(weather)).apply();
    }

    /**
     * typeStyle needs at least two elements: index 0 becomes type_widget and index 1 style_widget,
     * each in a separate apply.
     */
    public static void saveWidgetTypeStyle(FullScreenActivity context, int[] typeStyle) {
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putInt("type_widget", typeStyle[0]).apply();
        context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putInt("style_widget", typeStyle[1]).apply();
    }

    /**
     * A null widget stores an empty string under widget_cache_1. Otherwise the passed widget's
     * save time is set to the current clock before it is serialised, so both the caller's object
     * and the stored JSON carry it.
     */
    public static void saveWidgetCache(Context context, ItemRemiWidget selectedRemiWidget) {
        if (selectedRemiWidget == null) {
            context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putString("widget_cache_1", "").apply();
        } else {
            selectedRemiWidget.setTimeSave(System.currentTimeMillis());
            context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putString("widget_cache_1", new Gson().toJson(selectedRemiWidget)).apply();
        }
    }
}
