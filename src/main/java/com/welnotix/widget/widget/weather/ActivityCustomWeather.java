package com.welnotix.widget.widget.weather;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.listener.InterstitialListener;
import app.home.CustomWidgetActivity;
import weather.MetricsHolder;
import app.picker.ContentAdapter;
import premium.PremiumChecker;
import app.widget.GradientColor;
import app.widget.support.WidgetPrefs;

import androidx.activity.result.contract.ActivityResultContracts;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBgWeather;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.ArrayList;

import weather.edit.CustomWeatherCallbacks;

/**
 * Activity đổi mẫu thời tiết (Weather Widget Custom)
 */
public class ActivityCustomWeather extends CustomWidgetActivity {
    public final static int DEFAULT_INDEX = 0;
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CustomWeatherCallbacks(this));

    public ArrayList<ItemBgWeather> backgrounds;

    public ContentAdapter adapter;
    public int position;
    public int selectedIndex;
    public String pendingName;

    /**
     * Kiểm tra kiểu hiện tại có nằm trong danh sách kiểu đã lọc không
     *
     * @return true nếu kiểu hiện tại nằm trong danh sách
     */
    @Override
    public final boolean isRateEnabled() {
        // The rate prompt applies only outside change mode and only for non-premium users. It
        // fires when the current style is among these ten numbers, as filterLockedStyles leaves
        // the array. Keep this list in step with the style list in ActivityWeather.onCreate.
        if (!isChangeMode && !PremiumChecker.isPremium(this)) {
            var currentStyle = widget.getStyle();
            var nums = new int[]{0, 2, 4, 5, 6, 8, 9, 15, 16, 17};
            filterLockedStyles(nums);
            for (int num : nums)
                if (currentStyle == num) return true;
        }
        return false;
    }

    /**
     * Lưu các nền thời tiết đã có tên file ảnh
     */
    public final void saveBackgroundChanges() {
        // Chỉ lưu những ảnh đã thay đổi (đã có tên)
        var list = new ArrayList<ItemBgWeather>();
        // Entries with a null or empty name are skipped. When none are left, the stored list is
        // not replaced, so an empty list is never written.
        for (var itemBg : backgrounds) {
            if (itemBg.getName() != null && !itemBg.getName().isEmpty()) {
                list.add(itemBg);
            }
        }
        if (list.size() > 0) widget.setArrBgWeather(list);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load preview
        refreshPreview();
        // Add title
        addTitle(R.string.bg_with_style_weather);

        // Danh sách nền theo mã thời tiết
        backgrounds = new ArrayList<>();
        // There are seven weather codes, each added as a day entry (false) and then a night entry
        // (true). The code and night flag together are the key matched against saved entries
        // below.
        backgrounds.add(new ItemBgWeather(800, false));
        backgrounds.add(new ItemBgWeather(800, true));
        backgrounds.add(new ItemBgWeather(803, false));
        backgrounds.add(new ItemBgWeather(803, true));
        backgrounds.add(new ItemBgWeather(700, false));
        backgrounds.add(new ItemBgWeather(700, true));
        backgrounds.add(new ItemBgWeather(602, false));
        backgrounds.add(new ItemBgWeather(602, true));
        backgrounds.add(new ItemBgWeather(500, false));
        backgrounds.add(new ItemBgWeather(500, true));
        backgrounds.add(new ItemBgWeather(300, false));
        backgrounds.add(new ItemBgWeather(300, true));
        backgrounds.add(new ItemBgWeather(200, false));
        backgrounds.add(new ItemBgWeather(200, true));
        // Áp dụng tên ảnh nền đã lưu
        if (widget.getArrBgWeather() != null && widget.getArrBgWeather().size() > 0) {
            // Each default entry takes the name of the first saved entry with the same code and
            // night flag. Saved entries with a null name are ignored, and defaults with no match
            // keep no name.
            for (var itemBg : backgrounds) {
                for (var itemBgSaved : widget.getArrBgWeather()) {
                    if (itemBg.getCode() == itemBgSaved.getCode() && itemBgSaved.getName() != null && itemBg.isNight() == itemBgSaved.isNight()) {
                        itemBg.setName(itemBgSaved.getName());
                        break;
                    }
                }
            }
        }
        // List background
        createHorizontalList(-2, contentLayout).setAdapter(adapter = new ContentAdapter(backgrounds, new InterstitialListener(21, this), 6));
        // Add text color
        addAdapterSection(R.string.text_color, new GradientColor(widget.getColorAt(0)), new CustomWeatherCallbacks(this));
        // Add font
        addColorSection(R.string.font_style, 0);
        addIconStyleSection();
        addCornerSection();
        addShadowSection();
        // Load info
        ItemWeather loadItem = WidgetPrefs.loadWeather(this);
        if (loadItem == null) loadItem = new ItemWeather();
        // Loading starts only after every section above has been added.
        var loader = new MetricsHolder(this, loadItem, new CustomWeatherCallbacks(this));
        loader.start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 69 is handled. selectedIndex and pendingName
        // must already hold the chosen slot and the new file name when it arrives. The name is set
        // before saving so that the saved list includes it.
        if (resultCode == RESULT_OK && requestCode == 69) {
            // Đổi hình ảnh nền xong, lưu lại tên file ảnh mới
            backgrounds.get(selectedIndex).setName(pendingName);
            // Update adapter
            adapter.notifyItemChanged(selectedIndex);
            // Lưu danh sách nền đã đổi
            saveBackgroundChanges();
            // Update view
            refreshPreview();
        }
    }

    @Override
    public final void onBackPressed() {
        // Khi không ở chế độ đổi mẫu, xử lý các file nền đã chọn trước khi thoát
        if (!isChangeMode) {
            // Outside change mode, every named background is passed to OtherUtils.deleteFile as OtherUtils.makePathBgWeather(this)
            // joined with "/" and its name. This happens before the normal back handling runs.
            for (var itemBg : backgrounds) {
                if (itemBg.getName() != null && !itemBg.getName().isEmpty())
                    OtherUtils.deleteFile(OtherUtils.makePathBgWeather(this) + "/" + itemBg.getName());
            }
        }
        super.onBackPressed();
    }
}
