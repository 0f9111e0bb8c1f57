/*
 * Opens the note widget flow. In change mode it forwards the existing widget straight to
 * ActivityCustomNote; otherwise it shows a three-column grid of style previews. applyStyle is the
 * hand-off point: for a fresh pick it rewrites the widget's fields, then serializes the whole
 * widget with Gson into the "data_widget" extra along with the change-mode flag. buildPreviewList
 * supplies one preview per style number from 0 to 15 in order, and the grid adapter receives that
 * list behind two null slots.
 */
package com.welnotix.widget.widget.note;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import callback.ActivityCallback;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;

import java.util.ArrayList;

import layout.GridSpanSizeLookup;

import app.widget.DayPreviewItem;

import ui.OnlinePhotoAdapter;

import premium.PremiumChecker;

public class ActivityNote extends BaseWidgetActivity {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Kept as a field so onCreate can call selectStyle on it after the grid is built.
     */
    public OnlinePhotoAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change mode skips the picker; applyStyle leaves every field untouched when isChangeMode
        // is true and only launches the editor.
        if (isChangeMode) {
            applyStyle(widget.getStyle());
        } else {
            // Type 5 is written before any style is applied, so later reads of getType, such as
            // style 14's background path, see it.
            widget.setType(5);
            contentView.setTitle(R.string.note_widget);

            // The two leading nulls take the first adapter positions, so the preview for style n
            // sits at index n + 2.
            ArrayList list = new ArrayList();
            list.add(null);
            list.add(null);
            list.addAll(buildPreviewList());

            RecyclerView listItem = new RecyclerView(this, null);
            boolean premium = PremiumChecker.isPremium(this);
            // This list and its filtering match those in ActivityCustomNote.isRateEnabled, so the
            // grid and the rating check start from the same styles.
            int[] styles = {1, 2, 4, 5, 7, 9, 13, 15};
            filterLockedStyles(styles);
            // The adapter gets the premium flag, the filtered styles, 3 and the list; taps go
            // through an ActivityCallback built with 19 and the same list object.
            adapter = new OnlinePhotoAdapter(
                    premium, styles, 3, R.string.note, R.string.note_content,
                    list,
                    new ActivityCallback(this, 19, list), 0);
            listItem.setAdapter(adapter);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            GridSpanSizeLookup spanSizeLookup = new GridSpanSizeLookup(this, 6);
            layoutManager.setSpanSizeLookup(spanSizeLookup);
            listItem.setLayoutManager(layoutManager);
            // The side margin is one fiftieth of the screen width by integer division: a
            // 1080-pixel display gives 21 pixels per side. Top and bottom stay 0 because
            // DEFAULT_STYLE is 0.
            int width = getResources().getDisplayMetrics().widthPixels / 50;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(width, DEFAULT_STYLE, width, DEFAULT_STYLE);
            contentView.addContent(listItem, params);

            // With -1 the banner is added and the screen is logged; any other style is re-selected
            // in the adapter.
            if (widget.getStyle() != -1) {
                adapter.selectStyle(widget.getStyle());
            } else {
                contentView.addBanner();
                AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
            }
        }
    }

    /**
     * Resets the widget to a common baseline and then applies per-style overrides, so earlier
     * picks do not carry over. The step value is the exception, because the baseline never resets
     * it. For a style outside 0 to 15, the default branch leaves only the baseline, with no item
     * background.
     */
    public final void applyStyle(int style) {
        if (!isChangeMode) {
            widget.setStyle(style);
            widget.setItemBackground(null);
            // The baseline radius is 15.04; styles 3, 11 and 12 lower it to 6.04, and styles 5 and
            // 6 set it to 0.
            widget.setRound(15.04F);
            widget.setAlphaShadow(10);

            // Baseline colours are white at index 0 and black at index 1. Both fonts are empty,
            // and gradient, item border, border, link and str are cleared. Each case overrides
            // only what differs.
            widget.setColorAt(0, Color.WHITE);
            widget.setColorAt(1, Color.BLACK);
            widget.setGradient(null);

            widget.setFontAt(0, "");
            widget.setFontAt(1, "");
            widget.setItemBorder(null);
            widget.setBorder(0);
            widget.setLink(null);

            widget.setStr(null);

            // One ItemBorder becomes the item background in every listed case. Each case sets its
            // fill colour, except 14, which builds a path instead.
            ItemBorder border = new ItemBorder();
            // Most styles use step 14; styles 7 and 11 use 15, styles 12 to 15 use 17, and style 5
            // uses 19.
            switch (style) {
                case 0:
                    border.setArrColor(Color.parseColor("#FFF1C0"));
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FFBB37"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setStepPhotoBounded(14);
                    break;
                case 1:
                    border.setArrColor(Color.WHITE);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#CC8860"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setFontAt(0, "SpecialElite-Regular.ttf");
                    widget.setStepPhotoBounded(14);
                    break;
                case 2:
                // Styles 2 and 10 share these settings and never set colour index 1, so it stays
                // black from the baseline.
                case 10:
                    border.setArrColor(Color.WHITE);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#454545"));
                    widget.setStepPhotoBounded(14);
                    break;
                case 3:
                    border.setArrColor(Color.parseColor("#E2BD79"));
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#CF2D3A"));
                    widget.setColorAt(1, Color.parseColor("#FFF4E2"));
                    widget.setFontAt(0, "f42.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setRound(6.04f);
                    widget.setStepPhotoBounded(14);
                    break;
                case 4:
                    border.setArrColor(Color.WHITE);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#000000"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setFontAt(0, "f73.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    // Style 4 adds a second, grey ItemBorder with border width 30, separate from
                    // its white background.
                    ItemBorder border4 = new ItemBorder();
                    border4.setArrColor(Color.parseColor("#DEDEDE"));
                    widget.setItemBorder(border4);
                    widget.setBorder(30);
                    widget.setStepPhotoBounded(14);
                    break;
                case 5:
                    border.setArrColor(Color.parseColor("#FEFBEA"));
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#F6EEE8"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setRound(0);
                    widget.setStepPhotoBounded(19);
                    break;
                case 6:
                    border.setArrColor(Color.parseColor("#EFCCC1"));
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#4F4F4F"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setFontAt(0, "PlayfairDisplay-BoldItalic.ttf");
                    widget.setRound(0);
                    widget.setStepPhotoBounded(14);
                    break;
                case 7:
                    border.setArrColor(Color.parseColor("#EEE7F9"));
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#B25F67"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setFontAt(0, "PlayfairDisplay-BoldItalic.ttf");
                    widget.setStepPhotoBounded(15);
                    break;
                case 8:
                    border.setArrColor(Color.parseColor("#FFE2E2"));
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#454545"));
                    widget.setFontAt(0, "Acumin-RPro.otf");
                    widget.setStepPhotoBounded(14);
                    break;
                case 9:
                    border.setArrColor(Color.WHITE);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#CCF3FF"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setFontAt(0, "Satisfy-Regular.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setStepPhotoBounded(14);
                    break;
                case 11:
                    border.setArrColor(Color.parseColor("#FFD771"));
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setColorAt(1, Color.parseColor("#F29332"));
                    widget.setFontAt(0, "Akrobat-Black.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setRound(6.04f);
                    widget.setStepPhotoBounded(15);
                    break;
                case 12:
                    border.setArrColor(Color.WHITE);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FFBD15"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setRound(6.04f);
                    widget.setStepPhotoBounded(17);
                    break;
                case 13:
                    border.setArrColor(Color.WHITE);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#EA5D4A"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setFontAt(0, "Satisfy-Regular.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setStepPhotoBounded(17);
                    widget.setBorder(30);
                    // Style 13 frames the widget with an image path rather than a colour, again
                    // with border width 30.
                    ItemBorder border13 = new ItemBorder();
                    border13.path = "abstract4.jpg";
                    widget.setItemBorder(border13);
                    break;
                case 14:
                    // Style 14 builds its background from the widget type and style instead of a
                    // fill colour.
                    border.buildPath(widget.getType(), style);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setFontAt(0, "font_20.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");
                    widget.setStepPhotoBounded(17);
                    // Only style 14 sets a link; every other style leaves it null from the
                    // baseline.
                    widget.setLink("https://files.example/style14.jpg");
                    break;
                case 15:
                    border.setArrColor(Color.WHITE);
                    widget.setItemBackground(border);
                    widget.setColorAt(0, Color.parseColor("#FCD972"));
                    widget.setColorAt(1, Color.parseColor("#454545"));
                    widget.setStepPhotoBounded(17);
                    break;
                default:
                    break;
            }
        }

        // Reached in both modes; in change mode the widget is sent exactly as it arrived.
        Intent intent = new Intent(this, ActivityCustomNote.class);
        // The whole widget travels as JSON, so ActivityCustomNote receives every field set above.
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", isChangeMode);
        handleResult(intent);
    }

    /**
     * Preview order matches style numbers: the item at index n carries style n. The boolean
     * argument is false only for styles 3, 5, 11 and 12.
     */
    public static ArrayList buildPreviewList() {
        ArrayList list = new ArrayList();
        list.add(new DayPreviewItem(R.drawable.im_note_preview_0, 0, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_1, 1, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_2, 2, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_3, 3, false));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_4, 4, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_5, 5, false));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_6, 6, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_7, 7, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_8, 8, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_9, 9, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_10, 10, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_11, 11, false));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_12, 12, false));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_13, 13, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_14, 14, true));
        list.add(new DayPreviewItem(R.drawable.im_note_preview_15, 15, true));
        return list;
    }
}
