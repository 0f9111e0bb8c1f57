/*
 * Forwards selections from ActivityWeather's lists back into that activity, keeping its current
 * weather item and its style adapter in step.
 */
package weather.edit;

import app.home.HomeCallback;

import com.welnotix.widget.widget.weather.ActivityWeather;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import weather.style.StyleAdapter;

import app.widget.support.IntResultCallback;
import app.widget.support.ItemCallback;

/**
 * Callbacks of ActivityWeather: category selection, item selection and
 * the saved-widget notification.
 */
public final class WeatherSelectionCallbacks implements IntResultCallback, ItemCallback, HomeCallback {
    public final int mode;
    public final ActivityWeather activity;

    public WeatherSelectionCallbacks(ActivityWeather activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(int result) {
        // The integer result is taken as a category and passed straight to selectCategory.
        activity.selectCategory(result);
    }

    @Override
    public final void onItemSelected(ItemWeather item) {
        // Both modes store the item on the activity and on the adapter and then redraw the list;
        // mode 1 also reselects the category that matches the widget's current style.
        switch (mode) {
            default: {
                final ActivityWeather act = activity;
                act.weather = item;
                act.styleAdapter.weather = act.weather;
                act.styleAdapter.notifyDataSetChanged();
            }
            break;
            case 1: {
                final ActivityWeather act = activity;
                act.weather = item;
                act.styleAdapter.weather = act.weather;
                act.styleAdapter.notifyDataSetChanged();
                act.selectCategory(act.widget.getStyle());
            }
        }
    }

    @Override
    public final void onWidgetSaved() {
        final ActivityWeather act = activity;
        StyleAdapter adapter = act.styleAdapter;
        // The same array goes first to filterLockedStyles and then to the adapter, so whatever
        // that call leaves in it is the list of style ids shown.
        int[] extraGifStyles = {
                0, 2, 4, 5, 6, 8, 9, 15, 16, 17
        };
        act.filterLockedStyles(extraGifStyles);
        adapter.styleIds = extraGifStyles;
        act.styleAdapter.notifyDataSetChanged();
        act.hasSavedWidget = true;
        act.openCustomEditor();
    }
}
