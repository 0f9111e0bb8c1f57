/*
 * Offers a grid of countdown widget styles and turns the chosen style into a fully configured
 * widget for the editor. getPresets supplies the preview tiles, and onCreate places them after two
 * null entries in a RecyclerView backed by OnlinePhotoAdapter. openStyleEditor resets the shared
 * widget field to defaults, applies the overrides for one style, serialises the widget with Gson
 * and hands an Intent for ActivityCustomCountdown to handleResult. In change mode onCreate skips
 * the grid and goes straight to openStyleEditor, which then leaves the widget untouched. Styles 26
 * to 35 take their target time from getDeadlineMillis instead of the fixed default.
 */
package com.welnotix.widget.widget.countdown;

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

import premium.PremiumChecker;

import app.widget.DayPreviewItem;

import callback.ActivityCallback;

import layout.GridSpanSizeLookup;

import ui.OnlinePhotoAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class ActivityCountdown extends BaseWidgetActivity {

    public static final int DEFAULT_STYLE = 0;

    /**
     * Only assigned in onCreate outside change mode, so it stays null when an existing widget is
     * opened; onCreate uses it to preselect the widget's current style.
     */
    public OnlinePhotoAdapter styleAdapter;

    /**
     * Builds one DayPreviewItem per style, holding the preview drawable, the style number that
     * openStyleEditor switches on, and a boolean flag. The order is for display, not numeric. A
     * new list is built on each call, so callers may add to it. Each style from 0 to 35 appears
     * exactly once, giving 36 entries.
     */
    public static ArrayList getPresets() {
        ArrayList itemPreviews = new ArrayList();
        // Entries come in pairs, and within every pair one flag is true and the other false.
        // Styles 26 to 35 lead the list, followed by 0 to 25 in ascending order.
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_34, 34, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_35, 35, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_32, 32, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_33, 33, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_30, 30, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_31, 31, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_26, 26, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_27, 27, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_29, 29, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_28, 28, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_0, 0, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_1, 1, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_2, 2, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_3, 3, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_4, 4, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_5, 5, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_6, 6, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_7, 7, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_8, 8, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_9, 9, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_10, 10, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_11, 11, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_12, 12, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_13, 13, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_14, 14, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_15, 15, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_16, 16, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_17, 17, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_18, 18, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_19, 19, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_20, 20, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_21, 21, true));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_22, 22, true));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_23, 23, false));

        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_24, 24, false));
        itemPreviews.add(new DayPreviewItem(R.drawable.im_countdown_preview_25, 25, true));
        return itemPreviews;
    }

    /**
     * In create mode this sets the widget type and builds a three-column grid of style previews.
     * If the widget already carries a style, that style is preselected; otherwise a banner is
     * shown and the screen is logged. In change mode the grid is never built and the stored style
     * goes straight to openStyleEditor.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Read after super.onCreate has run, so the base activity's widget and mode are in place
        // before either branch uses them.
        if (isChangeMode) {
            openStyleEditor(widget.getStyle());
        } else {
            // Set before any style is opened: openStyleEditor passes widget.getType() to
            // ItemBorder.buildPath, so this value shapes the border built for every style picked
            // from this grid.
            widget.setType(8);
            contentView.setTitle(R.string.countdown_widget);

            // The two leading null entries sit ahead of the presets, so entry n of getPresets
            // lands at list position n + 2. The same list goes to both ActivityCallback and the
            // adapter, so both index the same positions.
            ArrayList dataArrayList = new ArrayList();
            dataArrayList.add(null);
            dataArrayList.add(null);
            dataArrayList.addAll(getPresets());

            RecyclerView contentList = new RecyclerView(this, null);
            boolean isPremium = PremiumChecker.isPremium(this);

            // The same literal list appears in ActivityCustomCountdown.isRateEnabled. Changing one
            // without the other makes the two screens disagree on which styles are in it.
            int[] marks = {1, 3, 5, 6, 8, 11, 14, 15, 17, 18, 25, 34, 35, 32, 30, 29};
            // Runs before the adapter is built, so the adapter receives the array in whatever
            // state filterLockedStyles leaves it.
            filterLockedStyles(marks);

            ActivityCallback callback = new ActivityCallback(this, 17, dataArrayList);
            styleAdapter = new OnlinePhotoAdapter(
                    isPremium,
                    marks,
                    3,
                    R.string.countdown,
                    R.string.countdown_content,
                    dataArrayList,
                    callback,
                    0);
            contentList.setAdapter(styleAdapter);

            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 4));
            contentList.setLayoutManager(layoutManager);

            // Side margins scale with screen width. For example, 1080 pixels wide gives 1080 / 50
            // = 21 pixels per side, because integer division drops the .6; top and bottom get no
            // margin.
            int padding = getResources().getDisplayMetrics().widthPixels / 50;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(padding, 0, padding, 0);
            contentView.addContent(contentList, layoutParams);

            // -1 is the only value treated here as having no style. Any other value is highlighted
            // in the grid through the adapter, and in that case no banner is added.
            if (widget.getStyle() != -1) {
                styleAdapter.selectStyle(widget.getStyle());
            } else {
                contentView.addBanner();
                AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
            }
        }
    }

    /**
     * Fills the shared widget with the look of style i, then opens the custom editor with it.
     * Outside change mode, the fields set first are reset, and the switch then overrides only what
     * differs for i. A value a case does not set keeps the reset default: style 14 sets colour 0
     * to white and leaves colour 1 black. In change mode no field is touched and i is ignored, but
     * the editor still opens.
     */
    public final void openStyleEditor(int i) {
        if (!isChangeMode) {
            // The default target is 30 October at 02:45 of the current year, with seconds and
            // milliseconds taken from the current clock. Unlike getDeadlineMillis, this time is
            // not moved forward once it has passed; styles 26 to 35 replace it.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
            calendar.set(Calendar.DATE, 30);
            calendar.set(Calendar.HOUR_OF_DAY, 2);
            calendar.set(Calendar.MINUTE, 45);

            widget.setTime(calendar.getTimeInMillis());
            widget.setStyle(i);
            // The reset clears background, gradient, border and the clock array, and sets corner
            // radius 15.04, shadow alpha 10, white and black colours and empty font names. Styles
            // with no setRound call, such as 0, 9 and 10, keep the 15.04 radius.
            widget.setItemBackground(null);
            widget.setRound(15.04f);
            widget.setAlphaShadow(10);
            widget.setColorAt(0, Color.WHITE);
            widget.setColorAt(1, Color.BLACK);
            widget.setGradient(null);
            widget.setFontAt(0, "");
            widget.setFontAt(1, "");
            widget.setItemBorder(null);
            widget.setArrClock(null);

            // Built from the widget type and the style number before the switch, because every
            // case from 0 to 35 installs it as the item background. A style number with no case
            // leaves the background null from the reset.
            ItemBorder itemBorder = new ItemBorder();
            itemBorder.buildPath(widget.getType(), i);

            // Cases come in pairs that share colours and fonts, and many pairs differ only in
            // corner radius. For example, 0 keeps 15.04 while 1 sets 6.04, and 2 sets 6.04 while 3
            // sets 12.04.
            switch (i) {
                case 0:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#47473D"));
                    widget.setColorAt(1, Color.parseColor("#A1752A"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style0.jpg?dl=0");
                    break;
                case 1:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#47473D"));
                    widget.setColorAt(1, Color.parseColor("#A1752A"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style1.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 2:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#730008"));
                    widget.setColorAt(1, Color.WHITE);
                    widget.setFontAt(0, "Acumin-BdPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style2.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 3:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#730008"));
                    widget.setColorAt(1, Color.WHITE);
                    widget.setFontAt(0, "Acumin-BdPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style3.jpg?dl=0");
                    this.widget.setRound(12.04f);
                    break;
                case 4:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#F94C76"));
                    widget.setColorAt(1, Color.parseColor("#D52D56"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Akrobat-ExtraBold.ttf");
                    // Styles 4 to 7 carry a note text. These, together with 31 and 33, are the
                    // styles for which ActivityCustomCountdown adds the note action to its
                    // toolbar.
                    widget.setNote("Valentine's Day");
                    widget.setStepPhotoBounded(40);

                    this.widget.setLink("https://www.dropbox.com/s/example/style4.jpg?dl=0");
                    this.widget.setRound(12.04f);
                    break;
                case 5:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#F94C76"));
                    widget.setColorAt(1, Color.parseColor("#D52D56"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Akrobat-ExtraBold.ttf");
                    widget.setNote("Valentine's Day");
                    widget.setStepPhotoBounded(40);

                    this.widget.setLink("https://www.dropbox.com/s/example/style5.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 6:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#E0BE88"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Akrobat-ExtraBold.ttf");
                    widget.setNote("Valentine's Day");

                    this.widget.setLink("https://www.dropbox.com/s/example/style6.jpg?dl=0");
                    this.widget.setRound(12.04f);
                    break;
                case 7:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#E0BE88"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Akrobat-ExtraBold.ttf");
                    widget.setNote("Valentine's Day");

                    this.widget.setLink("https://www.dropbox.com/s/example/style7.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    // Style 7 differs from 6 both in radius and in this photo step value; 6 sets
                    // no step at all.
                    widget.setStepPhotoBounded(17);
                    break;
                case 8:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#E358A0"));
                    widget.setColorAt(1, Color.parseColor("#840044"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style8.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 9:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#E358A0"));
                    widget.setColorAt(1, Color.parseColor("#840044"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style9.jpg?dl=0");
                    break;
                case 10:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#F4AB00"));
                    widget.setColorAt(1, Color.parseColor("#595959"));
                    widget.setFontAt(0, "Acumin-BdPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style10.jpg?dl=0");
                    break;
                case 11:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#F4AB00"));
                    widget.setColorAt(1, Color.parseColor("#595959"));
                    // Unlike its partner 10, style 11 also uses a different pair of font files and
                    // sets a second font.
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style11.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 12:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setColorAt(1, Color.parseColor("#3F3F3F"));
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style12.jpg?dl=0");
                    break;
                case 13:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setColorAt(1, Color.parseColor("#3F3F3F"));
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style13.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 14:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style14.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 15:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style15.jpg?dl=0");
                    break;
                case 16:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#3F4140"));
                    widget.setColorAt(1, Color.WHITE);
                    widget.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style16.jpg?dl=0");
                    break;
                case 17:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#3F4140"));
                    widget.setColorAt(1, Color.WHITE);
                    widget.setFontAt(0, "MajorMonoDisplay-Regular.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style17.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 18:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#FF0F3C"));
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style18.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 19:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#FF0F3C"));
                    widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style19.jpg?dl=0");
                    break;
                case 20:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#FFD521"));
                    widget.setColorAt(1, Color.BLACK);
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style20.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 21:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#FFD521"));
                    widget.setColorAt(1, Color.BLACK);
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    widget.setFontAt(1, "Acumin-RPro.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style21.jpg?dl=0");
                    break;
                case 22:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "HelveticaNeueBd.ttf");
                    widget.setFontAt(1, "Ailerons-Regular.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style22.jpg?dl=0");
                    break;
                case 23:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "HelveticaNeueBd.ttf");
                    widget.setFontAt(1, "Ailerons-Regular.otf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style23.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 24:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setColorAt(1, Color.BLACK);
                    widget.setFontAt(0, "HelveticaNeueBd.ttf");
                    widget.setFontAt(1, "HelveticaNeue Medium.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style24.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 25:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setColorAt(1, Color.BLACK);
                    widget.setFontAt(0, "HelveticaNeueBd.ttf");
                    widget.setFontAt(1, "HelveticaNeue Medium.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style25.jpg?dl=0");
                    break;
                case 26:
                    // From style 26 onwards, each case overwrites the 30 October default with
                    // getDeadlineMillis, the next 31 October at 00:01.
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setColorAt(1, Color.BLACK);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style26.jpg?dl=0");
                    break;
                case 27:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style27.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 28:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style28.jpg?dl=0");
                    break;
                case 29:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style29.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 30:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setFontAt(0, "Lacquer-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style30.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 31:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setColorAt(1, Color.BLACK);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");
                    widget.setFontAt(1, "Kranky-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style31.jpg?dl=0");
                    // The corner radius here is 0, and the note contains a line break, so it is
                    // stored as two lines of text.
                    this.widget.setRound(0f);
                    widget.setNote("Happy\nHalloween");
                    widget.setStepPhotoBounded(28);
                    break;
                case 32:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style32.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
                case 33:
                    // Style 33 clears the path that buildPath just produced and sets a white
                    // colour on the border before installing it. It is also the only case with no
                    // setLink call.
                    itemBorder.path = null;
                    itemBorder.setArrColor(Color.WHITE);
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#462929"));
                    widget.setColorAt(1, Color.parseColor("#462929"));
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");
                    widget.setFontAt(1, "LoveYaLikeASister-Regular.ttf");

                    this.widget.setRound(1f);
                    widget.setNote("Happy\nHalloween");
                    widget.setStepPhotoBounded(28);
                    break;
                case 34:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setFontAt(0, "LakkiReddy-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style34.jpg?dl=0");
                    break;
                case 35:
                    widget.setTime(getDeadlineMillis());
                    widget.setItemBackground(itemBorder);
                    widget.setFontAt(0, "Lacquer-Regular.ttf");

                    this.widget.setLink("https://www.dropbox.com/s/example/style35.jpg?dl=0");
                    this.widget.setRound(6.04f);
                    break;
            }
        }

        // This runs in both modes. The widget, freshly configured or unchanged, is serialised to
        // JSON under "data_widget" along with the mode flag, so the editor rebuilds its own copy
        // from the string.
        Intent intent = new Intent(this, ActivityCustomCountdown.class);
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", isChangeMode);
        // The intent is handed to handleResult from the base activity rather than being started
        // here.
        handleResult(intent);
    }

    /**
     * Returns the next 31 October at 00:01 in the device's default time zone, with seconds and
     * milliseconds taken from the current clock. If this year's moment has passed, one year is
     * added: called on a day in November it returns next year's date, while called on 1 October it
     * returns this year's. It is static, so styles can use it without an instance.
     */
    public static long getDeadlineMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.OCTOBER);
        calendar.set(Calendar.DATE, 31);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);

        long timeInMillis = calendar.getTimeInMillis();
        // The check compares against the instant just computed, so from 31 October at 00:01
        // onwards the result already moves to next year.
        if (timeInMillis < System.currentTimeMillis()) {
            calendar.add(Calendar.YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }

}
