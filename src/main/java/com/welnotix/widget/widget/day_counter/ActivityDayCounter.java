/*
 * Shows a grid of day-counter preset styles and turns a chosen style into a fully configured
 * widget for ActivityCustomDayCounter. onCreate fills an OnlinePhotoAdapter with two null slots
 * followed by getPreviews, and hands clicks to an ActivityCallback. applyStyle resets the shared
 * inherited widget, applies one hard-coded preset for the style, then serializes the widget to
 * JSON and passes it on through handleResult. In change mode the grid is skipped, and applyStyle
 * only forwards the existing widget, so a user's earlier edits are not overwritten.
 */
package com.welnotix.widget.widget.day_counter;

import premium.PremiumChecker;

import android.content.Intent;
import android.graphics.Color;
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

import ui.OnlinePhotoAdapter;

import layout.GridSpanSizeLookup;

public class ActivityDayCounter extends BaseWidgetActivity {
    /**
     * Kept as a field so onCreate can call selectStyle on it after the grid is attached.
     */
    public OnlinePhotoAdapter adapter;

    /**
     * Returns 21 preview items, one for each style 0 to 20, in display order rather than numeric
     * order. Each item pairs a drawable with its style id and a boolean flag that DayPreviewItem
     * interprets. The raw ArrayList is appended after the two null slots in onCreate.
     */
    public static ArrayList getPreviews() {
        ArrayList previews = new ArrayList<>();
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_0, 0, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_15, 15, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_2, 2, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_3, 3, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_19, 19, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_5, 5, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_6, 6, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_7, 7, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_8, 8, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_9, 9, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_10, 10, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_11, 11, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_12, 12, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_13, 13, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_14, 14, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_1, 1, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_16, 16, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_17, 17, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_18, 18, false));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_4, 4, true));
        previews.add(new DayPreviewItem(R.drawable.im_day_preview_20, 20, false));
        return previews;
    }

    /**
     * Builds the preset for style in place on the inherited widget and then always launches
     * ActivityCustomDayCounter, whether or not change mode skipped the preset.
     */
    public final void applyStyle(int style) {
        // In change mode the widget already holds the user's settings, so the reset and preset
        // below are skipped entirely.
        if (!isChangeMode) {
            Calendar calendar = Calendar.getInstance();
            // Default start time is 100 days before now. Styles 0, 1, 3, 5 and 6 keep this
            // default. The other cases shift the same calendar further back, so their offsets add
            // to these 100 days.
            calendar.add(Calendar.DAY_OF_YEAR, -100);
            widget.setTime(calendar.getTimeInMillis());
            widget.setStyle(style);
            // Every field a case might set is reset first. A case that leaves a field alone then
            // gets these values rather than ones left over from an earlier style.
            widget.setItemBackground(null);
            // Corner radius stays 15.04 for styles 1, 2, 4, 7, 8, 11, 12, 15, 16 and 19. The
            // remaining cases lower it to 6.
            widget.setRound(15.04f);
            widget.setAlphaShadow(10);
            widget.setColorAt(0, Color.WHITE);
            widget.setColorAt(1, Color.BLACK);
            widget.setGradient(null);
            widget.setFontAt(0, "");
            widget.setFontAt(1, "");
            widget.setItemBorder(null);
            widget.setArrClock(null);
            // One border is built from the widget's current type and the requested style. Each
            // case from 0 to 20 installs it as the item background.
            ItemBorder border = new ItemBorder();
            border.buildPath(widget.getType(), style);
            // A style outside 0 to 20 matches no case. The widget then keeps the reset values,
            // including a null item background and the 100-day start time.
            switch (style) {
                case 0:
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Akrobat-Black.ttf");
                    widget.setLink("https://files.example/day_counter/style0.jpg");
                    widget.setNote("We are together");
                    widget.setRound(6f);
                    break;
                case 1:
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FD334C"));
                    widget.setFontAt(0, "Sen_1.ttf");
                    widget.setFontAt(1, "Acumin-BdPro.otf");
                    widget.setLink("https://files.example/day_counter/style1.jpg");
                    widget.setNote("Wedding memories");
                    break;
                case 2:
                    // Adds to the earlier shift, so the start becomes 100 + 899 = 999 days before
                    // now. Styles 2, 4, 7, 8, 9, 10, 13, 14, 17, 18 and 20 use this same offset.
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FF4278"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setLink("https://files.example/day_counter/style2.jpg");
                    widget.setNote("Memories Widget");
                    break;
                case 3:
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FF7F8D"));
                    widget.setFontAt(0, "Jura_1.ttf");
                    widget.setFontAt(1, "Akrobat-Black.ttf");
                    widget.setLink("https://files.example/day_counter/style3.jpg");
                    widget.setNote("Wedding memories");
                    widget.setRound(6f);
                    break;
                case 4:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#6F4200"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setLink("https://files.example/day_counter/style4.jpg");
                    widget.setNote("Memories Widget");
                    break;
                case 5:
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#74526A"));
                    widget.setFontAt(0, "font_25.ttf");
                    widget.setFontAt(1, "font_25.ttf");
                    widget.setLink("https://files.example/day_counter/style5.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
                case 6:
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FC9590"));
                    widget.setFontAt(0, "Brand New Retro.ttf");
                    widget.setFontAt(1, "Berkeley Oldstyle Book.otf");
                    widget.setLink("https://files.example/day_counter/style6.jpg");
                    widget.setNote("Wedding memories");
                    widget.setRound(6f);
                    break;
                case 7:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#D3644A"));
                    widget.setColorAt(1, Color.parseColor("#237171"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setLink("https://files.example/day_counter/style7.jpg");
                    widget.setNote("Memories Widget");
                    break;
                case 8:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FB8F4D"));
                    widget.setColorAt(1, Color.parseColor("#41848D"));
                    widget.setFontAt(0, "Sen_2.ttf");
                    widget.setFontAt(1, "Quicksand_1.ttf");
                    widget.setLink("https://files.example/day_counter/style8.jpg");
                    widget.setNote("Memories Widget");
                    break;
                case 9:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FF818C"));
                    widget.setFontAt(0, "f45.ttf");
                    widget.setFontAt(1, "Sen_0.ttf");
                    widget.setLink("https://files.example/day_counter/style9.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
                case 10:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#2B2918"));
                    widget.setFontAt(0, "Spartan_2.ttf");
                    widget.setFontAt(1, "Sen_0.ttf");
                    widget.setLink("https://files.example/day_counter/style10.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
                case 11:
                    // 100 + 788 gives a start 888 days before now. Styles 11, 12, 15 and 16 use
                    // this offset.
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#C86357"));
                    widget.setFontAt(0, "Papernotes.ttf");
                    widget.setFontAt(1, "f54.ttf");
                    widget.setLink("https://files.example/day_counter/style11.jpg");
                    widget.setNote("Memories Widget");
                    break;
                case 12:
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#942132"));
                    widget.setFontAt(0, "f65.ttf");
                    widget.setFontAt(1, "bruxi.ttf");
                    widget.setLink("https://files.example/day_counter/style12.jpg");
                    widget.setNote("Memories Widget");
                    break;
                case 13:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#2B2918"));
                    widget.setFontAt(0, "f121.ttf");
                    widget.setFontAt(1, "f54.ttf");
                    widget.setLink("https://files.example/day_counter/style13.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
                case 14:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#CF8C23"));
                    widget.setFontAt(0, "quicksand.ttf");
                    widget.setFontAt(1, "Poppins-ExtraLight.ttf");
                    widget.setLink("https://files.example/day_counter/style14.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
                case 15:
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    // Style 15 sets no second font, so font 1 stays the empty string from the
                    // reset.
                    widget.setColorAt(0, Color.BLACK);
                    widget.setFontAt(0, "Quicksand_2.ttf");
                    widget.setLink("https://files.example/day_counter/style15.jpg");
                    widget.setNote("Memories Widget");
                    break;
                // Style 16 sets no colour, so colour 0 stays white and colour 1 stays black from
                // the reset.
                case 16:
                    calendar.add(Calendar.DAY_OF_YEAR, -788);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setFontAt(0, "Quicksand_2.ttf");
                    widget.setLink("https://files.example/day_counter/style16.jpg");
                    widget.setNote("Wedding Day");
                    break;
                case 17:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#EE1453"));
                    widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setLink("https://files.example/day_counter/style17.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
                case 18:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FF2F55"));
                    widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                    widget.setFontAt(1, "Berkeley Oldstyle Book.otf");
                    widget.setLink("https://files.example/day_counter/style18.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
                case 19:
                    // Unlike the other cases, this uses an absolute calendar date and time instead
                    // of an offset. set does not touch seconds or milliseconds, so those keep the
                    // values from when the Calendar was created.
                    calendar.set(2019, Calendar.OCTOBER, 30, 2, 45);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FB8F4D"));
                    widget.setColorAt(1, Color.parseColor("#41848D"));
                    widget.setFontAt(0, "Jura_1.ttf");
                    widget.setFontAt(1, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setLink("https://files.example/day_counter/style8.jpg");
                    widget.setNote("Born");
                    break;
                case 20:
                    calendar.add(Calendar.DAY_OF_YEAR, -899);
                    widget.setTime(calendar.getTimeInMillis());
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#C98600"));
                    widget.setColorAt(1, Color.parseColor("#003955"));
                    widget.setFontAt(0, "font_7.ttf");
                    widget.setFontAt(1, "Akrobat-Regular.ttf");
                    widget.setLink("https://files.example/day_counter/style20.jpg");
                    widget.setNote("Memories Widget");
                    widget.setRound(6f);
                    break;
            }
        }
        // The whole widget, including every field set above, travels as a Gson JSON string under
        // "data_widget".
        Intent intent = new Intent(this, ActivityCustomDayCounter.class);
        intent.putExtra("data_widget", new Gson().toJson(widget));
        // The change flag is forwarded under "data_widget_change" so the next screen knows whether
        // it is editing an existing widget.
        intent.putExtra("data_widget_change", isChangeMode);
        handleResult(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Change mode goes straight to the editor with the widget's current style. No grid is
        // built, and the reset in applyStyle is skipped.
        if (isChangeMode) {
            applyStyle(widget.getStyle());
            return;
        }
        // Type 10 is set before any style is applied, so the border built later in applyStyle uses
        // this type.
        widget.setType(10);
        contentView.setTitle(R.string.note_widget);
        // The adapter's first two positions hold null, and the 21 previews start at index 2. The
        // ActivityCallback receives this same list, so its positions line up with the adapter's.
        ArrayList listLink = new ArrayList<>();
        listLink.add(null);
        listLink.add(null);
        listLink.addAll(getPreviews());
        RecyclerView recyclerView = new RecyclerView(this, null);
        boolean isPremium = PremiumChecker.isPremium(this);
        // This matches the list in ActivityCustomDayCounter.isRateEnabled. It is filtered in place
        // before the adapter and premium flag receive it.
        int[] viphsStyle = {15, 2, 19, 5, 8, 13, 14, 16, 4};
        filterLockedStyles(viphsStyle);
        adapter = new OnlinePhotoAdapter(isPremium, viphsStyle, 3, R.string.special_days, R.string.day_counter_content, listLink, new ActivityCallback(this, 18, listLink), 0);
        recyclerView.setAdapter(adapter);
        // This is a three-column vertical grid. GridSpanSizeLookup decides how many columns each
        // position spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 5));
        recyclerView.setLayoutManager(layoutManager);
        // The side margin is one fiftieth of the screen width, using integer division. For
        // example, a 1080 px wide screen gives 1080 / 50 = 21 px on each side.
        int margin = getResources().getDisplayMetrics().widthPixels / 50;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, 0, margin, 0);
        contentView.addContent(recyclerView, params);

        // A style of -1 means none is set yet. In that case a banner is shown and the screen view
        // is logged under "AllCategoryActivity". Otherwise the adapter preselects the existing
        // style.
        if (widget.getStyle() != -1) {
            adapter.selectStyle(widget.getStyle());
        } else {
            contentView.addBanner();
            AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
        }
    }
}
