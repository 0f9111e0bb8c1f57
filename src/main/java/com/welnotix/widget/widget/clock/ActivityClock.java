/*
 * Lets the user pick a clock widget style from a grid of previews and turns the chosen style
 * number into concrete widget settings for ActivityClockCustom. When the inherited isChangeMode
 * flag is set, onCreate passes the stored style straight to openCustomize. Otherwise it shows two
 * null slots plus buildStyleList's previews through OnlinePhotoAdapter in a three-column grid.
 * openCustomize runs applyStyle outside change mode, then serializes the shared widget to JSON
 * into an Intent given to handleResult. applyStyle resets the widget to a baseline before one
 * switch case sets background, colors, fonts and corner radius, and styles 1 and 9 add
 * loadTimeZones' city list.
 */
package com.welnotix.widget.widget.clock;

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
import com.welnotix.widget.item.ItemTimeShow;

import app.widget.DayPreviewItem;

import callback.ActivityCallback;

import java.util.ArrayList;

import layout.GridSpanSizeLookup;

import ui.OnlinePhotoAdapter;

/**
 * Every method here reads or writes the widget, isChangeMode and contentView fields inherited from
 * BaseWidgetActivity. So applyStyle's changes are the very state that openCustomize later
 * serializes, and applyStyle has to run before the JSON snapshot is taken for a chosen style to
 * reach the next screen.
 */
public class ActivityClock extends BaseWidgetActivity
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only on onCreate's grid path. When onCreate takes the change-mode path, this class
     * never assigns it, so the code here uses it only after the grid is built, at the selectStyle
     * call.
     */
    public OnlinePhotoAdapter adapter;

    /**
     * Returns a new list on each call, holding one DayPreviewItem per offered style: a preview
     * drawable, the style number that applyStyle switches on, and a flag this class does not read.
     * Grid order follows the order of the adds, not the style number. Moving a line moves its tile
     * without changing which settings that tile applies.
     */
    public static ArrayList buildStyleList() {
        ArrayList arrayList = new ArrayList();
        // First preview in the list. After onCreate prepends its two null slots it sits at adapter
        // position 2, and its number 81 selects case 81 in applyStyle.
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_81, 81, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_90, 90, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_84, 84, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_83, 83, true));
        // Style 0 is the fifth add, index 4 here, so in onCreate's combined list it lands at
        // position 6 behind the two null slots.
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_0, 0, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_1, 1, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_3, 3, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_9, 9, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_4, 4, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_7, 7, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_2, 2, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_5, 5, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_8, 8, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_13, 13, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_6, 6, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_10, 10, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_14, 14, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_18, 18, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_11, 11, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_12, 12, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_17, 17, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_19, 19, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_15, 15, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_16, 16, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_20, 20, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_21, 21, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_22, 22, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_24, 24, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_23, 23, false));
        // Style 25 is offered here but applyStyle has no case for it. Choosing it therefore keeps
        // every baseline value from the reset, including the null background and the 15.04 radius.
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_25, 25, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_26, 26, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_27, 27, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_28, 28, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_29, 29, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_30, 30, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_31, 31, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_32, 32, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_33, 33, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_34, 34, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_35, 35, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_36, 36, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_37, 37, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_38, 38, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_39, 39, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_40, 40, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_41, 41, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_42, 42, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_43, 43, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_44, 44, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_46, 46, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_48, 48, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_45, 45, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_47, 47, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_50, 50, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_49, 49, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_52, 52, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_54, 54, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_51, 51, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_53, 53, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_56, 56, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_58, 58, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_55, 55, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_60, 60, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_57, 57, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_59, 59, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_62, 62, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_61, 61, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_64, 64, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_66, 66, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_63, 63, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_65, 65, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_68, 68, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_70, 70, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_67, 67, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_69, 69, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_72, 72, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_74, 74, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_71, 71, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_76, 76, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_73, 73, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_75, 75, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_78, 78, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_77, 77, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_80, 80, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_82, 82, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_79, 79, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_85, 85, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_86, 86, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_89, 89, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_87, 87, true));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_91, 91, false));
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_88, 88, true));
        // Last of 93 adds, so the returned list has 93 entries and onCreate's combined list has
        // 95.
        arrayList.add(new DayPreviewItem(R.drawable.im_clock_preview_92, 92, true));
        return arrayList;
    }

    /**
     * Builds the hand-off to ActivityClockCustom for style i. Outside change mode the widget is
     * first reconfigured for i. In change mode i is ignored and the widget goes on with the
     * settings it already holds, which is what onCreate relies on when it passes the stored style.
     */
    public final void openCustomize(int i) {
        // Skipping applyStyle here keeps a widget being edited from being reset to a preset's
        // baseline values.
        if (!isChangeMode) {
            applyStyle(i);
        }
        Intent intent = new Intent(this, ActivityClockCustom.class);
        // Gson turns the widget into a JSON string at this moment. Only settings made before this
        // line, such as applyStyle's, travel with the intent; later edits to the widget object are
        // not in the extra.
        intent.putExtra("data_widget", new Gson().toJson(widget));
        // Sends the mode along as a boolean extra, so the receiving screen gets the same true or
        // false value this activity was working with.
        intent.putExtra("data_widget_change", isChangeMode);
        // The intent is given to the inherited handleResult rather than started here, so how it is
        // launched and how any result returns are decided there.
        handleResult(intent);
    }

    /**
     * Turns style number i into widget settings in two stages: a fixed reset of every field the
     * styles touch, then one switch case that overrides some of them. The reset runs on every
     * call, so applying styles one after another never carries a background, font, gradient or
     * time zone list over from the previous style.
     */
    public final void applyStyle(int i) {
        // The style number is stored before the switch. Even a number with no case, which returns
        // from default, is therefore recorded on the widget.
        this.widget.setStyle(i);
        this.widget.setItemBackground(null);
        // Baseline corner radius. A case that returns without calling setRound keeps 15.04. Cases
        // 7 and 8 set 13.44, case 40 sets 50 and cases 38, 43 and 44 set 0.
        this.widget.setRound(15.04f);
        // Shadow alpha starts at 10. Only two cases change it: 18 raises it to 130 and 19 to 100.
        this.widget.setAlphaShadow(10);
        // Slot colors are ARGB ints. -1 equals Color.WHITE (0xFFFFFFFF) and -16777216 equals
        // Color.BLACK (0xFF000000), so slot 0 starts white and slot 1 black.
        this.widget.setColorAt(0, -1);
        this.widget.setColorAt(1, -16777216);
        this.widget.setGradient(null);
        // Both font slots start as the empty string, and that is what stays in any slot a case
        // does not set.
        this.widget.setFontAt(0, "");
        this.widget.setFontAt(1, "");
        this.widget.setItemBorder(null);
        // Clears any earlier time zone list. Only cases 1 and 9 refill it, by calling
        // loadTimeZones.
        this.widget.setArrClock(null);
        // A fresh border object is made per call, so one style's colors or path never reach
        // another. It is attached only in cases that call setItemBackground. Cases 27 and 87 and
        // default keep the null background from the reset.
        ItemBorder itemBorder = new ItemBorder();
        // Styles that break out of the switch end with the default round; the others return
        switch (i) {
            // Color.parseColor with a six-digit #RRGGBB string returns a fully opaque color. Other
            // cases pass raw ARGB ints to the same setters instead.
            case 0:
                itemBorder.setArrColor(Color.parseColor("#1c1c1c"));
                this.widget.setItemBackground(itemBorder);
                // Slot 0 is switched to black here, and slot 1 is still black from the reset, so
                // style 0 ends with both slots black.
                this.widget.setColorAt(0, -16777216);
                // Fonts are stored as file-name strings. Nothing in this class checks that a named
                // file exists.
                this.widget.setFontAt(0, "Quicksand_2.ttf");
                return;
            case 1:
                // Two colors plus an angle field describe a multi-color background. The one-color
                // form, as in case 0, leaves angle untouched.
                itemBorder.setArrColor(-6842897, -408111);
                itemBorder.angle = 3;
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -65536);
                this.widget.setFontAt(0, "Acumin-BdPro.otf");
                // After its background and text settings, this style also gets the three-city list
                // from loadTimeZones. Case 9 is the only other style that does.
                loadTimeZones();
                return;
            case 2:
                // Worked example of a break case. The reset gives radius 15.04, this case breaks,
                // and the line after the switch sets 7.04, so style 2 ends at 7.04.
                itemBorder.setArrColor(-3211377);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#4faa55"));
                this.widget.setFontAt(0, "Akrobat-Black.ttf");
                this.widget.setFontAt(1, "Jura_2.ttf");
                break;
            case 3:
                itemBorder.setArrColor(Color.parseColor("#E85B3C"), Color.parseColor("#D04223"));
                itemBorder.angle = 1;
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "f27.ttf");
                return;
            case 4:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -16777216);
                this.widget.setFontAt(0, "f59.ttf");
                return;
            case 5:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -16777216);
                // Case 5 overrides both color slots, then breaks, so it also ends with the 7.04
                // radius from after the switch.
                this.widget.setColorAt(1, Color.parseColor("#E53935"));
                this.widget.setFontAt(0, "f59.ttf");
                this.widget.setFontAt(1, "Acumin-BdPro.otf");
                break;
            case 6:
                itemBorder.setArrColor(Color.parseColor("#E85B3C"), Color.parseColor("#D04223"));
                itemBorder.angle = 1;
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "f97.ttf");
                this.widget.setFontAt(1, "dancing.ttf");
                break;
            case 7:
                itemBorder.setArrColor(-940047, -339772);
                itemBorder.angle = 3;
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "font_25.ttf");
                this.widget.setFontAt(1, "dancing.ttf");
                // This case sets its own radius and returns, so 13.44 stays. Case 10 uses the same
                // two colors and angle but breaks, so it ends at 7.04 instead.
                this.widget.setRound(13.44f);
                return;
            case 8:
                itemBorder.setArrColor(Color.parseColor("#7A83DF"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "DS-DIGI.TTF");
                this.widget.setRound(13.44f);
                return;
            case 9:
                itemBorder.setArrColor(Color.parseColor("#221f25"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -65536);
                this.widget.setFontAt(0, "Acumin-BdPro.otf");
                // Style 9 sets 7.04 inside the case and returns early. It reaches the same radius
                // the break path gives, while also adding the time zone list.
                this.widget.setRound(7.04f);
                loadTimeZones();
                return;
            case 10:
                itemBorder.setArrColor(-940047, -339772);
                itemBorder.angle = 3;
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "Acumin-BdPro.otf");
                this.widget.setFontAt(1, "dancing.ttf");
                break;
            case 11:
                itemBorder.setArrColor(Color.parseColor("#7A83DF"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "DS-DIGI.TTF");
                break;
            case 12:
                itemBorder.setArrColor(Color.parseColor("#FFC5C5"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "Acumin-BdPro.otf");
                this.widget.setFontAt(1, "dancing.ttf");
                break;
            case 13:
                itemBorder.setArrColor(Color.parseColor("#3CB09B"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                this.widget.setFontAt(1, "Quicksand_1.ttf");
                return;
            case 14:
                itemBorder.setArrColor(Color.parseColor("#FF2C96"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#32FF46"));
                return;
            case 15:
                itemBorder.setArrColor(Color.parseColor("#3CB09B"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                this.widget.setFontAt(1, "Acumin-RPro.otf");
                break;
            case 16:
                itemBorder.setArrColor(Color.parseColor("#ffd541"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#ffa741"));
                this.widget.setFontAt(0, "DS-DIGI.TTF");
                break;
            case 17:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#87D4E7"));
                this.widget.setColorAt(1, -16777216);
                return;
            case 18:
                itemBorder.setArrColor(-16777216);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(1, Color.parseColor("#55ADFF"));
                // Raises shadow alpha from the baseline 10 to 130. Case 19 is the only other case
                // that changes it.
                this.widget.setAlphaShadow(130);
                return;
            case 19:
                itemBorder.setArrColor(Color.parseColor("#0A1E2D"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#2e6175"));
                this.widget.setColorAt(1, Color.parseColor("#0084FF"));
                this.widget.setAlphaShadow(100);
                return;
            case 20:
                itemBorder.setArrColor(Color.parseColor("#0A1E2D"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "dancing.ttf");
                return;
            case 21:
                // A two-color background with angle 3, after which the case breaks, so style 21
                // also ends at radius 7.04.
                itemBorder.setArrColor(Color.parseColor("#ffd92a"), Color.parseColor("#ffc91e"));
                itemBorder.angle = 3;
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "Sen_0.ttf");
                this.widget.setFontAt(1, "f102.ttf");
                break;
            case 22:
                itemBorder.setArrColor(-12669489, -5510707);
                itemBorder.angle = 3;
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                return;
            case 23:
                itemBorder.setArrColor(-626590, -241002);
                itemBorder.angle = 5;
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "f42.ttf");
                this.widget.setFontAt(1, "font_8.ttf");
                this.widget.setRound(7.04f);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -16777216);
                return;
            case 24:
                itemBorder.setArrColor(Color.parseColor("#15302F"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                this.widget.setFontAt(1, "font_8.ttf");
                this.widget.setColorAt(1, Color.parseColor("#FFD50E"));
                return;
            case 26:
                itemBorder.setArrColor(-2436365, -284508);
                itemBorder.angle = 1;
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                this.widget.setFontAt(1, "Ailerons-Regular.otf");
                return;
            case 27:
                // No border is attached here. Style 27 keeps the null background from the reset
                // and changes only the first font.
                this.widget.setFontAt(0, "Brand New Retro.ttf");
                return;
            case 28:
                itemBorder.setArrColor(Color.parseColor("#2b3632"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setFontAt(0, "DS-DIGI.TTF");
                break;
            case 29:
                itemBorder.setArrColor(-5788455, -6385742);
                itemBorder.angle = 7;
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(1, -10994);
                this.widget.setFontAt(0, "Acumin-RPro.otf");
                return;
            case 30:
                itemBorder.setArrColor(Color.parseColor("#111111"), Color.parseColor("#333333"));
                itemBorder.angle = 7;
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#FFD50E"));
                this.widget.setFontAt(0, "Oriya MN.ttc");
                break;
            case 31:
                itemBorder.setArrColor(Color.parseColor("#16302f"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#FFD50E"));
                this.widget.setFontAt(0, "font_1.ttf");
                return;
            case 32:
                itemBorder.setArrColor(Color.parseColor("#205441"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#FFD50E"));
                this.widget.setFontAt(0, "Brand New Retro.ttf");
                return;
            case 33:
                itemBorder.setArrColor(Color.parseColor("#FFA8A8"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#B65A17"));
                this.widget.setFontAt(0, "PortLligatSans-Regular.ttf");
                break;
            case 34:
                itemBorder.setArrColor(-9993548, -5128232);
                itemBorder.angle = 3;
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -3211377);
                this.widget.setFontAt(0, "DS-DIGI.TTF");
                break;
            case 35:
                itemBorder.setArrColor(Color.parseColor("#a00000"), Color.parseColor("#f60808"));
                itemBorder.angle = 5;
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                return;
            case 36:
                itemBorder.setArrColor(Color.parseColor("#4fcada"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#4fcada"));
                return;
            case 37:
                itemBorder.setArrColor(Color.parseColor("#322c14"), Color.parseColor("#0f0c03"));
                // radian is set to true only here, and to false in cases 45 and 46. A fresh
                // ItemBorder keeps its own default value for every other style.
                itemBorder.radian = true;
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setFontAt(0, "Berkeley Oldstyle Book.otf");
                return;
            case 38:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#3AA952"));
                // A radius of 0.0 overrides the 15.04 baseline. Cases 43 and 44 do the same.
                this.widget.setRound(0.0f);
                return;
            case 39:
                itemBorder.setArrColor(Color.parseColor("#7FD999"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#016D3A"));
                this.widget.setColorAt(1, Color.parseColor("#092F14"));
                this.widget.setFontAt(0, "Acumin-RPro.otf");
                return;
            case 40:
                itemBorder.setArrColor(Color.parseColor("#211A1A"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#FADCDD"));
                this.widget.setFontAt(0, "Acumin-RPro.otf");
                // 50.0 is the largest radius set by any case.
                this.widget.setRound(50.0f);
                return;
            case 41:
                itemBorder.setArrColor(Color.parseColor("#c3f8ff"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#e5c518"));
                this.widget.setColorAt(1, Color.parseColor("#266daf"));
                this.widget.setFontAt(0, "Acumin-RPro.otf");
                return;
            case 42:
                itemBorder.setArrColor(Color.parseColor("#242424"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#A56E6E"));
                this.widget.setColorAt(1, Color.parseColor("#F3C4C4"));
                this.widget.setFontAt(0, "Poppins-Black.ttf");
                return;
            case 43:
                itemBorder.setArrColor(Color.parseColor("#242424"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#A56F6F"));
                this.widget.setColorAt(1, Color.parseColor("#F3C4C4"));
                this.widget.setFontAt(0, "Poppins-Black.ttf");
                this.widget.setRound(0.0f);
                return;
            case 44:
                itemBorder.setArrColor(Color.parseColor("#242424"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#A56F6F"));
                this.widget.setColorAt(1, Color.parseColor("#F3C4C4"));
                this.widget.setRound(0.0f);
                return;
            case 45:
                itemBorder.radian = false;
                itemBorder.angle = 5;
                itemBorder.setArrColor(Color.parseColor("#4AA9A9"), Color.parseColor("#8BC9C9"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#2B5266"));
                return;
            case 46:
                itemBorder.radian = false;
                itemBorder.angle = 5;
                itemBorder.setArrColor(Color.parseColor("#4AA9A9"), Color.parseColor("#8BC9C9"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 47:
                // radianPer and a negative angle are set together, here with 69 and five colors.
                // Cases 57 to 60 follow the same pattern with 89 or 110 and two colors.
                itemBorder.radianPer = 69;
                itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FEFCFC"), Color.parseColor("#F9F4F2"), Color.parseColor("#F2E5E2"), Color.parseColor("#EDDCD8"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#734036"));
                this.widget.setColorAt(1, -1);
                return;
            case 48:
                itemBorder.radianPer = 69;
                itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FEFCFC"), Color.parseColor("#F9F4F2"), Color.parseColor("#F2E5E2"), Color.parseColor("#EDDCD8"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#734036"));
                this.widget.setColorAt(1, Color.parseColor("#734036"));
                this.widget.setFontAt(0, "UTM Guanine.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 49:
                itemBorder.angle = 5;
                itemBorder.setArrColor(Color.parseColor("#353535"), Color.parseColor("#6F6F6F"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                return;
            case 50:
                itemBorder.angle = 5;
                itemBorder.setArrColor(Color.parseColor("#353535"), Color.parseColor("#6F6F6F"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#757575"));
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "DS-DIGI.TTF");
                return;
            case 51:
                // buildPath receives the widget type and the style number. onCreate sets the type
                // to 2 before the grid is built, so each path-based case runs the same call with
                // only i differing.
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                // Path-based cases also store a per-style image address on the widget through
                // setLink. The reset block never calls setLink, so a style that does not call it
                // leaves whatever link the widget already held.
                this.widget.setLink("https://media.example/clock/style51.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                return;
            case 52:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style52.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                return;
            case 53:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style53.jpg");
                this.widget.setColorAt(0, Color.parseColor("#FFE4D2"));
                this.widget.setColorAt(1, Color.parseColor("#490F37"));
                this.widget.setFontAt(0, "Hello Avocado.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 54:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style54.jpg");
                this.widget.setColorAt(0, Color.parseColor("#FFE4D2"));
                this.widget.setColorAt(1, Color.parseColor("#490F37"));
                this.widget.setFontAt(0, "Hello Avocado.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 55:
                itemBorder.setArrColor(Color.parseColor("#FFEAEA"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#D4A194"));
                return;
            case 56:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style56.jpg");
                this.widget.setColorAt(0, Color.parseColor("#810000"));
                this.widget.setColorAt(1, Color.parseColor("#810000"));
                this.widget.setFontAt(0, "Acumin-BdPro.otf");
                this.widget.setFontAt(1, "Acumin-RPro.otf");
                return;
            case 57:
                itemBorder.radianPer = 89;
                itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#F285B3"), Color.parseColor("#7D6EB2"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#FF71AC"));
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "Nice Sugar.otf");
                return;
            case 58:
                itemBorder.radianPer = 110;
                itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#F285B3"), Color.parseColor("#7D6EB2"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#FF71AC"));
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "Nice Sugar.otf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 59:
                itemBorder.radianPer = 110;
                itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#00A1C6"), Color.parseColor("#00323E"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "HelveticaNeue Medium.ttf");
                return;
            case 60:
                itemBorder.radianPer = 110;
                itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#00A1C6"), Color.parseColor("#00323E"));
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "Acumin-BdPro.otf");
                this.widget.setFontAt(1, "Acumin-RPro.otf");
                return;
            case 61:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style61.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#431770"));
                this.widget.setFontAt(0, "f72.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 62:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style62.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#431770"));
                this.widget.setFontAt(0, "f72.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 63:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style63.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#FFF0FF"));
                return;
            case 64:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style64.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#005671"));
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Light.ttf");
                return;
            case 65:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style65.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#FFF0FF"));
                return;
            case 66:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style66.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#001D26"));
                this.widget.setFontAt(0, "Poppins-SemiBold.ttf");
                this.widget.setFontAt(1, "Poppins-ExtraLight.ttf");
                return;
            case 67:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style67.jpg");
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#8D1C5B"));
                this.widget.setColorAt(1, Color.parseColor("#8D1C5B"));
                this.widget.setFontAt(0, "HelveticaNeue Medium.ttf");
                return;
            case 68:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style68.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#8D1C5B"));
                this.widget.setFontAt(0, "Spartan_2.ttf");
                this.widget.setFontAt(1, "Spartan_1.ttf");
                return;
            case 69:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style69.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                return;
            case 70:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style70.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#8D1C1C"));
                this.widget.setFontAt(0, "SpotMono_2.otf");
                this.widget.setFontAt(1, "SpotMono_0.otf");
                return;
            case 71:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style71.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                return;
            case 72:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style72.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#0A254C"));
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Light.ttf");
                return;
            case 73:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style73.jpg");
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, Color.parseColor("#8B196B"));
                this.widget.setColorAt(1, Color.parseColor("#8B196B"));
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                return;
            case 74:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style74.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#8B196B"));
                this.widget.setFontAt(0, "Spartan_2.ttf");
                this.widget.setFontAt(1, "Spartan_1.ttf");
                return;
            case 75:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style75.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                return;
            case 76:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style76.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#8B196B"));
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Light.ttf");
                return;
            case 77:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style77.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#28433A"));
                return;
            case 78:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style78.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#E9E4AA"));
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Light.ttf");
                return;
            case 79:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style79.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                return;
            case 80:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style80.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Light.ttf");
                return;
            case 81:
                // Attaches the fresh border without setting any colors or path. Style 81 is drawn
                // with whatever a new ItemBorder holds by default.
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Light.ttf");
                return;
            case 82:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style82.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Light.ttf");
                return;
            case 83:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                return;
            case 84:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style84.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#EEE5B8"));
                this.widget.setFontAt(0, "nunito.ttf");
                return;
            case 85:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -16777216);
                this.widget.setColorAt(1, Color.parseColor("#FEE72E"));
                this.widget.setFontAt(0, "Sen_1.ttf");
                this.widget.setFontAt(1, "Sen_0.ttf");
                return;
            case 86:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style86.jpg");
                // An eight-digit string is read as #AARRGGBB, so 0x90 (144 of 255) is the alpha
                // and slot 0 is partly transparent. Case 89 uses the same alpha.
                this.widget.setColorAt(0, Color.parseColor("#90D9D9D9"));
                this.widget.setColorAt(1, -16777216);
                this.widget.setFontAt(0, "os1.OTF");
                return;
            case 87:
                // Like case 27, this attaches no background. Style 87 sets only colors and a font
                // on top of the null background from the reset.
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, Color.parseColor("#ED683C"));
                this.widget.setFontAt(0, "os1.OTF");
                return;
            case 88:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style88.jpg");
                this.widget.setColorAt(0, -1);
                this.widget.setFontAt(0, "HelveticaNeue-CondensedBlack-10.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 89:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style89.jpg");
                this.widget.setColorAt(0, Color.parseColor("#90ffffff"));
                this.widget.setColorAt(1, -16777216);
                this.widget.setFontAt(0, "os1.OTF");
                return;
            case 90:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -1);
                this.widget.setColorAt(1, -16777216);
                this.widget.setFontAt(0, "Sen_1.ttf");
                this.widget.setFontAt(1, "Sen_0.ttf");
                return;
            case 91:
                itemBorder.buildPath(this.widget.getType(), i);
                this.widget.setItemBackground(itemBorder);
                this.widget.setLink("https://media.example/clock/style91.jpg");
                this.widget.setColorAt(0, Color.parseColor("#808080"));
                this.widget.setColorAt(1, -1);
                this.widget.setFontAt(0, "HelveticaNeue Light.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            case 92:
                itemBorder.setArrColor(-1);
                this.widget.setItemBackground(itemBorder);
                this.widget.setColorAt(0, -16777216);
                this.widget.setColorAt(1, Color.parseColor("#FC3E55"));
                this.widget.setFontAt(0, "HelveticaNeue Medium.ttf");
                this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                return;
            // Any number without a case, such as 25 or a negative value, returns here. The widget
            // then keeps only the reset values and the stored style number.
            default:
                return;
        }
        // Reached only by the break cases 2, 5, 6, 10, 11, 12, 15, 16, 21, 28, 30, 33 and 34; a
        // return in any other case skips it.
        this.widget.setRound(7.04f);
    }

    /**
     * Calls the inherited onCreate before reading isChangeMode or the widget, then takes one of
     * two paths. In change mode it hands the stored style straight to openCustomize. Otherwise it
     * builds the style grid and either selects the stored style or, if none is stored, shows a
     * banner and logs the screen.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // In change mode nothing is shown here: type, title and grid are all skipped. Because
        // openCustomize then sees isChangeMode as true, it does not call applyStyle, and the
        // stored settings go out as they are.
        if (this.isChangeMode) {
            openCustomize(widget.getStyle());
            return;
        }
        // Type 2 has to be set before any style is applied, because applyStyle's path-based cases
        // pass getType() to buildPath.
        widget.setType(2);
        this.contentView.setTitle(R.string.clock_widget);
        // Two null slots head the list ahead of the previews, shifting every style tile two
        // positions down. The adapter receives this combined list, not the one returned by
        // buildStyleList.
        ArrayList arrayList = new ArrayList();
        arrayList.add(null);
        arrayList.add(null);
        ArrayList styles = buildStyleList();
        arrayList.addAll(styles);
        // Built in code with a null attribute set. Its layout therefore comes entirely from the
        // params and layout manager set below.
        RecyclerView recyclerView = new RecyclerView(this, null);
        // Read once here. The adapter gets this boolean by value, so a premium change during the
        // activity's life is not seen until the activity is created again.
        boolean isPremium = PremiumChecker.isPremium(this);
        // Style numbers, in no sorted order. The same array is handed both to filterLockedStyles
        // and to the adapter.
        int[] lockedStyles = {7, 2, 6, 11, 21, 27, 29, 30, 32, 36, 41, 33, 80, 81, 43, 51, 53, 54, 55, 56, 57, 60, 62, 63, 66, 70, 74, 77, 83, 87, 88, 85, 90};
        // The same array object is passed to the adapter next, so the adapter works with its
        // contents as filterLockedStyles leaves them.
        filterLockedStyles(lockedStyles);
        // The adapter and the ActivityCallback receive the same list object, so both work on the
        // identical 95 entries, including the two null slots.
        OnlinePhotoAdapter onlinePhotoAdapter = new OnlinePhotoAdapter(isPremium, lockedStyles, 3, R.string.city, R.string.clock_content, arrayList, new ActivityCallback(this, 15, arrayList), 0);
        this.adapter = onlinePhotoAdapter;
        recyclerView.setAdapter(onlinePhotoAdapter);
        // Three columns, vertical scrolling, not reversed. The 3 passed to the adapter above is
        // the same number.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // The lookup receives 2, the same count as the null slots at the head of the list.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 2));
        recyclerView.setLayoutManager(gridLayoutManager);
        // The side margin is one fiftieth of the screen width in pixels, using integer division. A
        // 1080-pixel-wide screen gives 1080 / 50 = 21 (21.6 truncated), and a 1440-pixel one gives
        // 28.
        int i = getResources().getDisplayMetrics().widthPixels / 50;
        // The grid fills the content area apart
        // from the side margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Margins apply to the left and right only; top and bottom stay 0.
        layoutParams.setMargins(i, 0, i, 0);
        // The RecyclerView is placed in the inherited contentView, the same view that received the
        // title above.
        this.contentView.addContent(recyclerView, layoutParams);
        // A stored style of -1 takes the else branch. Only that branch calls contentView.addBanner in
        // this method; a stored style is instead passed to adapter.selectStyle.
        if (widget.getStyle() != -1) {
            // Marks the stored style in the grid through the adapter, which exists by now because
            // it was assigned above.
            adapter.selectStyle(widget.getStyle());
        } else {
            // The banner is added after addContent, so the grid is already in contentView when the
            // banner goes in.
            contentView.addBanner();
            // Logs a screen view through Firebase Analytics under the fixed name given here.
            // ActivityClock.this is the same object as this at this point.
            AppHelpers.logScreen(FirebaseAnalytics.getInstance(ActivityClock.this), "AllCategoryActivity");
        }
    }

    /**
     * Builds a fixed clock list and stores it on the widget, replacing whatever list it held.
     * applyStyle calls this after its reset has cleared the list, so the style ends with exactly
     * these entries.
     */
    public final void loadTimeZones() {
        ArrayList arrayList = new ArrayList();
        // The list starts with a null slot before the three cities, much as onCreate's grid list
        // starts with null slots.
        arrayList.add(null);
        // Each entry is built from five fixed strings: a code, a country name, a zone id, an
        // offset and a city name. The offset is kept as the given text; nothing here derives it
        // from the zone id.
        arrayList.add(new ItemTimeShow("FRA", "France", "Europe/Paris", "+0100", "Paris"));
        arrayList.add(new ItemTimeShow("USA", "United States", "America/New_York", "-0400", "New York"));
        arrayList.add(new ItemTimeShow("GBR", "United Kingdom", "Europe/London", "+0000", "London"));
        // The new list object replaces the widget's list outright; nothing is merged with an
        // earlier one.
        this.widget.setArrClock(arrayList);
    }
}
