/*
 * Shows a two-column grid of weather widget styles and hands the chosen style to
 * ActivityCustomWeather. In change mode onCreate skips the grid and opens the editor at once.
 * Otherwise it loads the cached ItemWeather, builds a StyleAdapter over the filtered style
 * numbers, and either starts a MetricsHolder fetch or goes straight to selectCategory, depending
 * on whether a style is already set and data exists. onResume reloads the cached weather into the
 * same adapter when the held object still has no current data.
 */
package com.welnotix.widget.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layout.GridSpanSizeLookup;
import app.home.BaseWidgetActivity;
import weather.MetricsHolder;
import premium.PremiumChecker;
import app.widget.DayPreviewItem;
import app.widget.support.WidgetPrefs;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.ArrayList;

import weather.edit.WeatherSelectionCallbacks;
import weather.style.StyleAdapter;

/**
 * Activity edit & đổi mẫu widget thời tiết
 */
public class ActivityWeather extends BaseWidgetActivity {
    public final static int NO_CATEGORY = 0;
    /**
     * Cached weather shared with styleAdapter; onResume may replace it, so the adapter's own
     * reference is updated at that point too.
     */
    public ItemWeather weather;
    public StyleAdapter styleAdapter;

    /**
     * Danh sách ảnh xem trước các kiểu widget thời tiết
     *
     * @return danh sách các kiểu hiển thị ban đầu
     */
    public static ArrayList createPreviewItems() {
        // Builds 19 entries whose second argument runs 0 to 18 in order, matching the drawable
        // suffix; the boolean differs per entry and is passed through unchanged.
        var itemList = new ArrayList<DayPreviewItem>();
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_0, 0, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_1, 1, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_2, 2, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_3, 3, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_4, 4, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_5, 5, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_6, 6, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_7, 7, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_8, 8, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_9, 9, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_10, 10, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_11, 11, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_12, 12, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_13, 13, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_14, 14, true));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_15, 15, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_16, 16, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_17, 17, false));
        itemList.add(new DayPreviewItem(R.drawable.im_weather_preview_18, 18, false));
        return itemList;
    }

    /**
     * Mở màn hình tùy chỉnh widget thời tiết
     */
    public final void openCustomEditor() {
        var intent = new Intent(this, ActivityCustomWeather.class);
        // The whole widget state travels as a JSON string, so the editor works on a deserialized
        // copy, not on this activity's object.
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", isChangeMode);
        handleResult(intent);
    }

    /**
     * Chọn kiểu và mở màn hình chỉnh sửa
     *
     * @param category kiểu được chọn
     */
    public final void selectCategory(int category) {
        // The style is stored before the unlock check, so the widget carries it even when the
        // dialog intercepts and the editor is not opened here.
        widget.setStyle(category);
        if (showUnlockDialog(category, null, null, new WeatherSelectionCallbacks(this, 3)))
            return;
        // TH chung
        openCustomEditor();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // widget, isChangeMode and contentView are read only after the base setup has run.
        super.onCreate(savedInstanceState);
        // Đổi mẫu, không hiển thị màn hình chọn kiểu edit
        if (isChangeMode) {
            // Returning here leaves weather and styleAdapter null; onResume relies on its change
            // mode check to avoid touching the adapter.
            openCustomEditor();
            return;
        }
        widget.setType(1);
        // Load info
        weather = WidgetPrefs.loadWeather(this);
        // Falls back to an empty item so later getCurrent() calls have an object to query.
        if (weather == null) weather = new ItemWeather();

        contentView.setTitle(R.string.weather_widget);

        RecyclerView styleRecyclerView = new RecyclerView(this, null);
        boolean premium = PremiumChecker.isPremium(this);
        // The same ten style numbers appear in ActivityCustomWeather.isRateEnabled; changing one
        // list without the other makes the two screens disagree.
        var styles = new int[]{0, 2, 4, 5, 6, 8, 9, 15, 16, 17};
        filterLockedStyles(styles);
        // The adapter receives the cached data, the premium flag and the filtered styles; its
        // callback carries selector 0, unlike the fetch paths below.
        styleAdapter = new StyleAdapter(weather, premium, styles, new WeatherSelectionCallbacks(this, 0), 1);
        styleRecyclerView.setAdapter(styleAdapter);
        // Kiểu hiển thị grid 2 cột
        var layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 11));
        styleRecyclerView.setLayoutManager(layoutManager);
        // List style
        int padding = getResources().getDisplayMetrics().widthPixels / 50;
        var params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(padding, 0, padding, 0);
        contentView.addContent(styleRecyclerView, params);
        // Đã chọn kiểu
        if (widget.getStyle() != -1) {
            // chưa có dữ liệu thì lấy
            if (weather.getCurrent() == null) {
                // A style is set but no current data is cached, so data is fetched first instead
                // of opening the editor directly.
                var loader = new MetricsHolder(this, weather, new WeatherSelectionCallbacks(this, 1));
                loader.start();
            } else {
                // Có dữ liệu -> chọn kiểu hiện tại
                selectCategory(widget.getStyle());
            }
        } else {
            // Bắt đầu load lại
            var loader = new MetricsHolder(this, weather, new WeatherSelectionCallbacks(this, 2));
            // With no style chosen, a fetch starts, a banner is added and the screen is logged to
            // Firebase Analytics.
            loader.start();
            contentView.addBanner();
            // Analytics
            AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cập nhật lại giá trị trong style adapter
        if (weather != null && weather.getCurrent() != null) return;
        var pref = getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        // The empty default means a missing key skips the reload.
        String savedJson = pref.getString("item_weather", "");
        // The change mode test matters because styleAdapter is never created in that mode.
        if (!savedJson.isEmpty() && !isChangeMode) {
            weather = WidgetPrefs.loadWeather(this);
            // loadWeather can return null, in which case the adapter keeps its previous data.
            if (weather != null) {
                // The adapter is pointed at the reloaded object before notifyDataSetChanged() is
                // called on it.
                styleAdapter.weather = weather;
                // Redraws every cell, since each style preview shows the weather data.
                styleAdapter.notifyDataSetChanged();
            }
        }
    }
}
