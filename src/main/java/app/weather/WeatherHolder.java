/*
 * The adapter's state must implement AdapterBgWeather.OnItemBgWeatherListen; each listener casts
 * it only when tapped, so a wrong type fails at the tap.
 */
package app.weather;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.widget.weather.adapter.AdapterBgWeather;

import app.picker.ContentAdapter;
import app.widget3.WeatherItemView;

/**
 * Weather background cell of ContentAdapter mode 6; both taps report the row position to the
 * adapter's state.
 */
public final class WeatherHolder extends RecyclerView.ViewHolder {
    public final ContentAdapter adapter;
    public final WeatherItemView view;

    public WeatherHolder(ContentAdapter adapter, WeatherItemView view) {
        super(view);
        this.adapter = adapter;
        this.view = view;
        // The position is read at tap time, so it follows the row after rebinds or moves.
        view.setOnDelClick(v -> ((AdapterBgWeather.OnItemBgWeatherListen) adapter.state).onDelClick(getLayoutPosition()));
        view.setOnClickListener(v -> ((AdapterBgWeather.OnItemBgWeatherListen) adapter.state).onItemClick(getLayoutPosition()));
    }
}
