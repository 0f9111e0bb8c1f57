/*
 * Lets the user pick a simple-widget style from a preview grid, then hands the configured widget
 * to ActivityCustomSimple. In change mode, onCreate skips the grid and passes the current style
 * straight to applyPreset, which then forwards the widget without resetting it. Otherwise it sets
 * the widget type to 12 and builds a three-column RecyclerView from two leading null entries
 * followed by getPreviewItems. It then preselects the widget's style if one is already set.
 * applyPreset resets shared appearance fields, applies per-style fonts, notes and target times,
 * and serializes the widget with Gson into the intent given to handleResult.
 */
package com.welnotix.widget.widget.simple;

import premium.PremiumChecker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;

import callback.ActivityCallback;

import app.widget.DayPreviewItem;

import java.util.ArrayList;
import java.util.Calendar;

import layout.GridSpanSizeLookup;

import ui.OnlinePhotoAdapter;

public class ActivitySimple extends BaseWidgetActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Kept as a field so that an already chosen style can be selected on the adapter once the grid
     * is set up.
     */
    public OnlinePhotoAdapter widgetAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In change mode the widget already carries its style, so no picker UI is built, and
        // applyPreset only forwards the widget.
        if (isChangeMode) {
            int style = widget.getStyle();
            applyPreset(style);
            return;
        }

        widget.setType(12);

        contentView.setTitle(R.string.simple_widget);

        // The list starts with two null entries ahead of the 45 preview items. The same list
        // instance goes to both the adapter and ActivityCallback, so both see identical positions.
        ArrayList arrayList = new ArrayList();
        arrayList.add(null);
        arrayList.add(null);
        arrayList.addAll(getPreviewItems());

        RecyclerView recyclerView = new RecyclerView(this, null);

        boolean isPremiumUser = PremiumChecker.isPremium(this);

        // Styles offered only to premium users
        int[] premiumIds = new int[]{
                1, 2, 3, 4, 6, 18, 8, 14, 26, 19, 15, 16, 17, 22, 27, 29, 32, 31, 35, 36, 41, 44, 37, 42
        };
        // premiumIds passes through filterLockedStyles before the adapter receives it.
        // ActivityCustomSimple.isRateEnabled holds the same ids, so a change here needs the same
        // change there for the two screens to agree on which styles are premium.
        filterLockedStyles(premiumIds);

        widgetAdapter = new OnlinePhotoAdapter(
                isPremiumUser,
                premiumIds,
                3,
                R.string.simple_title,
                R.string.simple_content,
                arrayList,
                new ActivityCallback(this, 22, arrayList),
                0
        );
        recyclerView.setAdapter(widgetAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // The grid has three columns and scrolls vertically. GridSpanSizeLookup, constructed with
        // 10, decides how many of the three columns each position spans.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 10));
        recyclerView.setLayoutManager(gridLayoutManager);

        // The side margin is one fiftieth of the screen width using integer division. For example,
        // a 1080 px wide screen gives 21 px on each side.
        int halfMargin = getResources().getDisplayMetrics().widthPixels / 50;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(halfMargin, 0, halfMargin, 0);

        contentView.addContent(recyclerView, layoutParams);

        // -1 means no style has been chosen yet; an existing style is preselected, and the method
        // returns before addBanner and the analytics event.
        if (widget.getStyle() != -1) {
            int selectedStyle = widget.getStyle();
            widgetAdapter.selectStyle(selectedStyle);
            return;
        }

        // Reached only for a widget with no style yet: a banner is added, and the screen is logged
        // under the name AllCategoryActivity.
        contentView.addBanner();

        AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
    }

    /**
     * Configures the widget for the given style and opens ActivityCustomSimple with it. Outside
     * change mode, the shared fields are reset first so that values left by a previously picked
     * style are cleared; the switch then adds the style-specific values. Styles without a case,
     * such as 5 or 12, keep only the reset defaults. In change mode the widget is sent as it is.
     */
    public final void applyPreset(int index) {
        if (!isChangeMode) {
            // Captured at the current moment; the date cases either set fields on it or add days
            // to it.
            Calendar calendar = Calendar.getInstance();

            widget.setStyle(index);
            widget.setRound(15.04F);
            widget.setAlphaShadow(10);
            // As an ARGB int, -1 is opaque white.
            widget.setColorAt(0, -1);
            widget.setGradient(null);
            widget.setFontAt(0, "");
            widget.setFontAt(1, "");
            widget.setItemBorder(null);
            widget.setArrClock(null);

            ItemBorder border = new ItemBorder();
            // 0x65ffffff is white with alpha 0x65 (101 of 255), so the background border colour is
            // translucent.
            border.setArrColor(0x65ffffff);
            widget.setItemBackground(border);

            // Fonts, texts and dates specific to each preset style
            switch (index) {
                case 37:
                case 1:
                case 2:
                case 3:
                    widget.setFontAt(0, "Sniglet-Regular.ttf");
                    break;
                case 0:
                case 13:
                    widget.setFontAt(0, "HelveticaNeueBd.ttf");
                    break;
                case 6:
                    widget.setFontAt(0, "fabrizio.ttf");
                    break;
                case 9:
                case 10:
                    widget.setFontAt(0, "SueEllenFrancisco-Regular.ttf");
                    break;
                case 4:
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    break;
                case 7:
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "dancing.ttf");
                    break;
                case 11:
                    widget.setFontAt(0, "font_7.ttf");
                    break;
                case 35:
                    widget.setFontAt(0, "Sniglet-Regular.ttf");
                    widget.setStepPhotoBounded(16);
                    break;
                case 8:
                    widget.setFontAt(0, "Sniglet-Regular.ttf");
                    widget.setFontAt(1, "f54.ttf");
                    widget.setNote("DON'T WORRY\nBEAR HAPPY");
                    widget.setStepPhotoBounded(13);
                    break;
                case 14:
                case 20:
                    // The target is 31 October at 23:58 of the current year, keeping the current
                    // seconds. If that moment has already passed, the target moves one year on;
                    // for example, on 5 November it becomes next year's 31 October.
                    calendar.set(calendar.get(Calendar.YEAR), Calendar.OCTOBER, 31, 23, 58);
                    if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                        calendar.add(Calendar.YEAR, 1);
                    }
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");
                    widget.setNote("Halloween");
                    widget.setTime(calendar.getTimeInMillis());
                    break;
                case 15:
                case 21:
                    // Same roll-forward rule for 14 February at 23:58: once that moment has
                    // passed, next year's date is used instead.
                    calendar.set(calendar.get(Calendar.YEAR), Calendar.FEBRUARY, 14, 23, 58);
                    if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                        calendar.add(Calendar.YEAR, 1);
                    }
                    widget.setFontAt(0, "Sniglet-Regular.ttf");
                    widget.setNote("Valentine");
                    widget.setTime(calendar.getTimeInMillis());
                    break;
                case 16:
                case 22:
                    // This target is 1 January at 23:58 of the current year. It has already passed
                    // except before 23:58 on 1 January itself, so the target normally lands on
                    // next year's 1 January.
                    calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 23, 58);
                    if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                        calendar.add(Calendar.YEAR, 1);
                    }
                    widget.setFontAt(0, "JacquesFrancoisShadow-Regular.ttf");
                    widget.setFontAt(1, "nunito.ttf");
                    widget.setNote("New Year");
                    widget.setTime(calendar.getTimeInMillis());
                    break;
                case 17:
                case 18:
                    widget.setFontAt(0, "Sniglet-Regular.ttf");
                    widget.setNote("Birthday");
                    widget.setStepPhotoBounded(41);
                    // The birthday time is 201 days from now rather than a fixed calendar date.
                    // Styles 19 and 23 use 191 days below.
                    calendar.add(Calendar.DAY_OF_YEAR, 201);
                    widget.setTime(calendar.getTimeInMillis());
                    break;
                case 19:
                case 23:
                    widget.setFontAt(0, "Sniglet-Regular.ttf");
                    widget.setNote("Birthday");
                    calendar.add(Calendar.DAY_OF_YEAR, 191);
                    widget.setTime(calendar.getTimeInMillis());
                    break;
            }
        }

        // The whole widget is serialized to JSON under data_widget, with the change-mode flag
        // beside it. Because the intent carries a JSON string, later changes to this widget object
        // do not alter what the intent holds.
        Intent intent = new Intent(this, ActivityCustomSimple.class);
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", isChangeMode);
        handleResult(intent);
    }

    /**
     * Returns a new list of 45 previews on each call, each entry pairing a drawable with its style
     * number and a boolean that differs between entries. The list order sets the grid order, which
     * is not numeric; for example, style 5 comes third.
     */
    public static ArrayList getPreviewItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_0, 0, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_1, 1, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_5, 5, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_2, 2, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_3, 3, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_9, 9, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_4, 4, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_11, 11, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_12, 12, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_6, 6, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_7, 7, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_18, 18, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_19, 19, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_8, 8, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_20, 20, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_10, 10, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_14, 14, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_13, 13, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_21, 21, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_15, 15, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_16, 16, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_24, 24, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_25, 25, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_17, 17, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_23, 23, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_22, 22, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_26, 26, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_27, 27, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_28, 28, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_32, 32, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_33, 33, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_29, 29, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_34, 34, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_30, 30, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_31, 31, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_35, 35, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_36, 36, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_40, 40, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_41, 41, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_37, 37, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_38, 38, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_44, 44, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_39, 39, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_42, 42, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_simple_preview_43, 43, true));
        return arrayList;
    }
}
