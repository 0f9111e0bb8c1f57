/*
 * Lets the user pick a battery widget look from a grid of preview thumbnails, then turns the
 * chosen style id into concrete widget settings before handing off to the customization screen.
 * buildStyles supplies the 48 previews. onCreate lays them out in a three-column RecyclerView
 * behind two null slots and wires the adapter with the premium flag and a list of locked ids.
 * applyStyle writes colors, fonts, gradients and backgrounds for one id onto the widget object
 * inherited from BaseWidgetActivity, then forwards it as Gson JSON inside an Intent. In change
 * mode onCreate skips the grid and calls applyStyle with the stored style, which leaves the widget
 * as loaded and only forwards it.
 */
package com.welnotix.widget.widget.battery;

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

import app.widget.DayPreviewItem;
import app.widget.GradientColor;

import callback.ActivityCallback;

import layout.GridSpanSizeLookup;

import java.util.ArrayList;

import ui.OnlinePhotoAdapter;

/**
 * Relies on the base class for widget, isChangeMode, contentView, handleResult and
 * filterLockedStyles, none of which are declared here; onCreate reads them right after
 * super.onCreate, so they must be ready by then.
 */
public class ActivityBattery extends BaseWidgetActivity {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Created in onCreate only on the non-change path; it stays null when the activity opens in
     * change mode, so code touching it must allow for that.
     */
    public OnlinePhotoAdapter styleAdapter;

    /**
     * Builds a new list on every call; onCreate copies it into its own list after two null slots.
     * List position is display order, not id order: ids 37, 41, 43, 44, 46, 42, 38, 45, 47, 39
     * come first, then 0 through 36, then 40. The raw ArrayList type means element types are not
     * checked at compile time.
     */
    public static ArrayList buildStyles() {
        ArrayList dayPreviewItems = new ArrayList();
        // On every entry the drawable's numeric suffix matches the id argument, which keeps each
        // thumbnail consistent with the switch case applyStyle runs for that id.
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_37, 37, false));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_41, 41, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_43, 43, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_44, 44, false));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_46, 46, false));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_42, 42, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_38, 38, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_45, 45, false));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_47, 47, false));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_39, 39, true));
        // From here the ids run 0 to 36 without gaps; with the entries above and the last one, the
        // list covers each id from 0 to 47 exactly once, and each of them has a case in
        // applyStyle.
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_0, 0, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_1, 1, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_2, 2, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_3, 3, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_4, 4, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_5, 5, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_6, 6, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_7, 7, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_8, 8, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_9, 9, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_10, 10, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_11, 11, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_12, 12, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_13, 13, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_14, 14, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_15, 15, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_16, 16, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_17, 17, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_18, 18, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_19, 19, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_20, 20, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_21, 21, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_22, 22, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_23, 23, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_24, 24, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_25, 25, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_26, 26, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_27, 27, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_28, 28, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_29, 29, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_30, 30, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_31, 31, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_32, 32, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_33, 33, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_34, 34, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_35, 35, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_36, 36, true));
        dayPreviewItems.add(new DayPreviewItem(R.drawable.im_battery_style_40, 40, true));
        return dayPreviewItems;
    }

    /**
     * Outside change mode it rebuilds the widget's look from defaults plus the overrides for the
     * given id; in both modes it then serializes the widget and passes an Intent for
     * ActivityCustomBattery to handleResult. An id with no case, anything outside 0 to 47, still
     * gets the defaults, and its background stays null because the new ItemBorder is attached only
     * inside cases.
     */
    public final void applyStyle(int i) {
        // In change mode the widget keeps its current settings
        if (!this.isChangeMode) {
            // The lines below put background, colors, gradient, fonts, frame, note and link back
            // to defaults, so each case only states what differs from them; for example, after
            // style 45 a later call clears its note through setNote("").
            this.widget.setStyle(i);
            this.widget.setItemBackground(null);
            // Round and shadow alpha are set only here and no case changes them, so every style
            // shares 15.2 and 122.
            this.widget.setRound(15.2f);
            this.widget.setAlphaShadow(122);
            // Defaults for color slots 0 and 1; cases that set only slot 0, or neither (e.g. case
            // 4), keep these values. They are packed ARGB ints, the same form Color.parseColor
            // returns.
            this.widget.setColorAt(0, -1);
            this.widget.setColorAt(1, -16777216);
            this.widget.setGradient(null);
            // Both font slots default to empty strings; cases name a font asset file only for the
            // slots they restyle, e.g. 38/47 sets slot 1 and leaves slot 0 empty.
            this.widget.setFontAt(0, "");
            this.widget.setFontAt(1, "");
            this.widget.setItemBorder(null);
            this.widget.setNote("");
            this.widget.setLink("");
            // One ItemBorder is made per call; inside a case it is filled either with colors via
            // setArrColor or with an image via buildPath before being set as the background.
            ItemBorder itemBorder = new ItemBorder();
            // Only the paired labels 38/47 and 39/40 share a body; every other case ends in break,
            // so a single style's overrides run.
            switch (i) {
                case 0:
                    // Two colors with angle 1 give a two-stop background; single-color cases such
                    // as 1 pass one value and leave angle untouched.
                    itemBorder.setArrColor(Color.parseColor("#1F397B"), Color.parseColor("#1E2A4A"));
                    itemBorder.angle = 1;
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setGradient(new GradientColor(Color.parseColor("#1CD6FF"), 0, Color.parseColor("#26E3AB")));
                    break;
                case 1:
                    itemBorder.setArrColor(Color.parseColor("#FFFFFF"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#6D6D6D"));
                    this.widget.setGradient(new GradientColor(Color.parseColor("#1CFF69"), 0, Color.parseColor("#26E372")));
                    this.widget.setFontAt(0, "Quicksand_1.ttf");
                    break;
                case 2:
                    // Some cases pass ARGB ints directly instead of parsing hex strings; both give
                    // the same int form to setArrColor and setColorAt.
                    itemBorder.setArrColor(-7124817);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, -16777216);
                    this.widget.setGradient(new GradientColor(-11152764, 0, -864505));
                    this.widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                    break;
                case 3:
                    itemBorder.setArrColor(-940047, -339772);
                    itemBorder.angle = 3;
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setGradient(new GradientColor(-1477208, 0, -9278216));
                    // A second ItemBorder holds a frame image path for setItemBorder, kept apart
                    // from the background object so the two can differ; setBorder stores a numeric
                    // value alongside it.
                    ItemBorder itemBorder2 = new ItemBorder();
                    itemBorder2.path = "heart11.jpg";
                    this.widget.setItemBorder(itemBorder2);
                    this.widget.setBorder(22);
                    break;
                case 4:
                    itemBorder.setArrColor(Color.parseColor("#000000"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setFontAt(0, "LED.ttf");
                    break;
                case 5:
                    itemBorder.setArrColor(-10242664);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setFontAt(0, "Akrobat-Bold.ttf");
                    break;
                case 6:
                    itemBorder.setArrColor(Color.parseColor("#272A2F"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setFontAt(0, "LED.ttf");
                    // The only use of the one-color GradientColor constructor; other gradients
                    // pass two colors with 0 between them.
                    this.widget.setGradient(new GradientColor(Color.parseColor("#02FFFF")));
                    break;
                case 7:
                    itemBorder.setArrColor(-1477208, -9278216);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setFontAt(0, "Acumin-BdPro.otf");
                    break;
                case 8:
                    this.widget.setFontAt(0, "Quantico_2.ttf");
                    itemBorder.setArrColor(-15260894);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setGradient(new GradientColor(-8323214, 0, -8460038));
                    // Same frame pattern as case 3, with a different image and the value 18; cases
                    // 3 and 8 are the only ones that call setBorder.
                    ItemBorder itemBorder3 = new ItemBorder();
                    itemBorder3.path = "blue4.jpg";
                    this.widget.setItemBorder(itemBorder3);
                    this.widget.setBorder(18);
                    break;
                case 9:
                    this.widget.setColorAt(0, -8814482);
                    this.widget.setColorAt(1, -16777216);
                    itemBorder.setArrColor(-2515255, -593724);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setGradient(new GradientColor(-8323214, 0, -8460038));
                    this.widget.setFontAt(0, "f57.ttf");
                    break;
                case 10:
                    itemBorder.setArrColor(-7362305);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setGradient(new GradientColor(-662554, 0, -2497291));
                    this.widget.setColorAt(0, -13665383);
                    this.widget.setColorAt(1, -16777216);
                    this.widget.setFontAt(0, "Akrobat-Black.ttf");
                    break;
                case 11:
                    itemBorder.angle = 3;
                    itemBorder.setArrColor(-16693135, -6231089);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setGradient(new GradientColor(-1382967, 0, -9648437));
                    this.widget.setColorAt(0, -10190473);
                    this.widget.setColorAt(1, -16777216);
                    this.widget.setFontAt(0, "quicksand.ttf");
                    break;
                case 12:
                    // Cases 12, 16, 30, 31 and 32 share angle -2 and radianPer 69 and differ in
                    // colors, fonts and, for 16, a gradient.
                    itemBorder.angle = -2;
                    itemBorder.radianPer = 69;
                    itemBorder.setArrColor(Color.parseColor("#FFDC98"), Color.parseColor("#FF57C7"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#416A98"));
                    this.widget.setColorAt(1, Color.parseColor("#F37B9E"));
                    this.widget.setFontAt(0, "Akrobat-Black.ttf");
                    break;
                case 13:
                    // Image-backed styles (13, 14, 17 to 27 and 36) fill the background from
                    // buildPath using the widget type and style id instead of colors, and store a
                    // remote link with setLink. Because getType() is read here, the type must
                    // already be set; onCreate sets it before building the grid that offers the
                    // styles.
                    itemBorder.buildPath(this.widget.getType(), i);
                    // The link is stored as given; for every non-image style the reset at the top
                    // leaves it as an empty string.
                    this.widget.setLink("https://www.dropbox.com/s/8gba2x9hts11h59/style13.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    break;
                case 14:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/e1cx94wr6i08yq7/style14.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#FFE4D2"));
                    this.widget.setColorAt(1, Color.parseColor("#490F37"));
                    this.widget.setFontAt(0, "LeoRoundedPro-Extrabold.otf");
                    break;
                case 15:
                    itemBorder.setArrColor(Color.parseColor("#FFEAEA"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#94390F"));
                    this.widget.setColorAt(1, Color.parseColor("#D4A194"));
                    this.widget.setFontAt(0, "Oriya MN.ttc");
                    break;
                case 16:
                    itemBorder.angle = -2;
                    itemBorder.radianPer = 69;
                    itemBorder.setArrColor(Color.parseColor("#F285B3"), Color.parseColor("#7D6EB2"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#FFD6E7"));
                    this.widget.setFontAt(0, "Akrobat-Black.ttf");
                    this.widget.setGradient(new GradientColor(Color.parseColor("#A6006A"), 0, Color.parseColor("#FF71AC")));
                    break;
                case 17:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/i6zvam2axbxqabr/style17.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#00D1FF"));
                    this.widget.setFontAt(0, "os0.OTF");
                    break;
                case 18:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/7q9hpzsamh7xulc/style18.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, -1);
                    this.widget.setFontAt(0, "os0.OTF");
                    break;
                case 19:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/fo8vgnpzg0pmlwg/style19.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, -1);
                    break;
                case 20:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/5c1h9ckx1x5iyyv/style20.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#DD6D73"));
                    this.widget.setColorAt(1, Color.parseColor("#DD6D73"));
                    this.widget.setFontAt(0, "os0.OTF");
                    break;
                case 21:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/nv494mvj8mwik7i/style21.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#006693"));
                    break;
                case 22:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/7rrql81aczh67hp/style22.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#FF99CD"));
                    break;
                case 23:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/u1vqfc5mxvqyhdl/style23.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#8B1A6B"));
                    this.widget.setColorAt(1, Color.parseColor("#FFAEE8"));
                    break;
                case 24:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/7kh6625z2e3p0gy/style24.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#9D57FF"));
                    break;
                case 25:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/yt4lcw6s64y7ikn/style25.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#28433A"));
                    this.widget.setGradient(new GradientColor(Color.parseColor("#E9E4AA"), 0, Color.parseColor("#558575")));
                    this.widget.setFontAt(0, "os1.OTF");
                    break;
                case 26:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/59v8djv7vdlzqrr/style26.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#B9B9B9"));
                    this.widget.setFontAt(0, "os1.OTF");
                    break;
                case 27:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/8wk1dvgwv808h4z/style27.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#8536E1"));
                    this.widget.setGradient(new GradientColor(Color.parseColor("#F3517A"), 0, Color.parseColor("#FEC901")));
                    this.widget.setFontAt(0, "os1.OTF");
                    break;
                case 28:
                    itemBorder.setArrColor(Color.parseColor("#6FBBBB"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#2B5266"));
                    this.widget.setColorAt(1, Color.parseColor("#F28F3B"));
                    this.widget.setFontAt(0, "Akrobat-Black.ttf");
                    break;
                case 29:
                    itemBorder.angle = 5;
                    itemBorder.setArrColor(Color.parseColor("#353535"), Color.parseColor("#6F6F6F"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#5ED1B3"));
                    this.widget.setFontAt(0, "os1.OTF");
                    break;
                case 30:
                    itemBorder.radianPer = 69;
                    itemBorder.angle = -2;
                    itemBorder.setArrColor(Color.parseColor("#1B2D37"), Color.parseColor("#081016"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#00D1FF"));
                    break;
                case 31:
                    itemBorder.radianPer = 69;
                    itemBorder.angle = -2;
                    itemBorder.setArrColor(Color.parseColor("#1B2D37"), Color.parseColor("#081016"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#00D1FF"));
                    this.widget.setColorAt(1, Color.parseColor("#FEE4A3"));
                    break;
                case 32:
                    itemBorder.radianPer = 69;
                    itemBorder.angle = -2;
                    itemBorder.setArrColor(Color.parseColor("#FED7DE"), Color.parseColor("#FEAEBD"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#ECC732"));
                    this.widget.setFontAt(0, "os1.OTF");
                    break;
                case 33:
                    itemBorder.setArrColor(Color.parseColor("#DBCEBB"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#EBDED6"));
                    this.widget.setColorAt(1, Color.parseColor("#403738"));
                    this.widget.setFontAt(0, "UTM Zebrawood.ttf");
                    break;
                case 34:
                    itemBorder.setArrColor(Color.parseColor("#D5EAE4"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#616E7D"));
                    this.widget.setColorAt(1, Color.parseColor("#AAD4C8"));
                    this.widget.setFontAt(0, "HelveticaNeueHv.ttf");
                    break;
                case 35:
                    itemBorder.setArrColor(Color.parseColor("#1CBCC3"));
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#32231F"));
                    this.widget.setFontAt(0, "HelveticaNeue Medium.ttf");
                    // Color.parseColor accepts the 8-digit #AARRGGBB form, so the gradient's first
                    // color carries alpha 0x80, while the 6-digit second color is opaque.
                    this.widget.setGradient(new GradientColor(Color.parseColor("#80FFD351"), 0, Color.parseColor("#FFD351")));
                    break;
                case 36:
                    itemBorder.buildPath(this.widget.getType(), i);
                    this.widget.setLink("https://www.dropbox.com/s/umn4g7mi3o6vonl/style36.jpg?dl=0");
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, -1);
                    break;
                case 37:
                    itemBorder.setArrColor(-1);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -16777216);
                    this.widget.setColorAt(1, -1);
                    this.widget.setFontAt(0, "HelveticaNeueBd.ttf");
                    this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                    break;
                // 38 and 47 share one body: a single-color background and a font only in slot 1,
                // with both colors left at the reset defaults.
                case 38:
                case 47:
                    itemBorder.setArrColor(-1);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                    break;
                // 39 and 40 share one body, setting slot 0's color and font and leaving slot 1 at
                // its defaults.
                case 39:
                case 40:
                    itemBorder.setArrColor(-1);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -16777216);
                    this.widget.setFontAt(0, "HelveticaNeue Medium.ttf");
                    break;
                case 41:
                    itemBorder.setArrColor(-16777216);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#26E439"));
                    this.widget.setColorAt(1, -1);
                    this.widget.setFontAt(0, "Acumin-BdPro.otf");
                    this.widget.setFontAt(1, "Acumin-BdPro.otf");
                    break;
                case 42:
                    itemBorder.setArrColor(-16777216);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#E93E3A"));
                    this.widget.setColorAt(1, -1);
                    this.widget.setFontAt(0, "HelveticaNeueHv.ttf");
                    this.widget.setFontAt(1, "HelveticaNeueHv.ttf");
                    break;
                case 43:
                    itemBorder.setArrColor(-1);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#E93E3A"));
                    this.widget.setColorAt(1, -1);
                    this.widget.setFontAt(0, "Acumin-RPro.otf");
                    break;
                case 44:
                    itemBorder.setArrColor(-1);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, Color.parseColor("#808080"));
                    this.widget.setColorAt(1, -16777216);
                    this.widget.setFontAt(0, "Acumin-BdPro.otf");
                    this.widget.setFontAt(1, "Acumin-BdPro.otf");
                    break;
                case 45:
                    itemBorder.setArrColor(-1);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#FDC70C"));
                    this.widget.setFontAt(0, "HelveticaNeueHv.ttf");
                    this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                    // Style 45 is the only one that sets note text and calls setStepPhotoBounded,
                    // here with 11.
                    this.widget.setNote("To seek is to suffer. To seek nothing is bliss");
                    this.widget.setStepPhotoBounded(11);
                    break;
                case 46:
                    itemBorder.setArrColor(-1);
                    this.widget.setItemBackground(itemBorder);
                    this.widget.setColorAt(0, -1);
                    this.widget.setColorAt(1, Color.parseColor("#383838"));
                    this.widget.setFontAt(0, "HelveticaNeueHv.ttf");
                    this.widget.setFontAt(1, "HelveticaNeue Medium.ttf");
                    break;
            }
        }
        // Runs in both modes; in change mode the block above is skipped, so the widget goes on
        // exactly as loaded.
        Intent intent = new Intent(this, ActivityCustomBattery.class);
        // Gson turns the widget's fields into JSON at this moment, so edits to this.widget after
        // this line do not change what the Intent carries.
        intent.putExtra("data_widget", new Gson().toJson(this.widget));
        intent.putExtra("data_widget_change", this.isChangeMode);
        // The Intent goes to the inherited handleResult instead of being started here, so what
        // happens with it is defined in the base class.
        handleResult(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run first because isChangeMode, widget and contentView are read right after it.
        super.onCreate(bundle);
        if (this.isChangeMode) {
            // Returns straight after, so on this path styleAdapter is never created, no title or
            // grid is added and no screen view is logged.
            applyStyle(this.widget.getStyle());
            return;
        }
        // Logs a screen view through the helper with the label passed here, sent exactly as
        // written.
        AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
        // Sets widget type 6 on the new-widget path only; buildPath in applyStyle later reads this
        // type for image styles.
        this.widget.setType(6);
        this.contentView.setTitle(R.string.battery_widget);
        // The two leading nulls shift each preview by two places, so the first preview (id 37)
        // sits at index 2 and the list holds 50 entries; the 2 passed to OnlinePhotoAdapter equals
        // this count.
        ArrayList dayPreviewItems = new ArrayList();
        dayPreviewItems.add(null);
        dayPreviewItems.add(null);
        dayPreviewItems.addAll(buildStyles());
        // Built in code with a null AttributeSet instead of from a layout file; its size comes
        // from the layout params added below.
        RecyclerView recyclerView = new RecyclerView(this, null);
        // Premium status is read once and passed as a plain boolean, so the adapter keeps the
        // value from this moment.
        boolean isPremium = PremiumChecker.isPremium(this);
        // 22 style ids in unsorted order; the same array object goes to filterLockedStyles and to
        // the adapter, so any in-place change the filter makes is what the adapter receives.
        int[] lockedStyles = new int[]{0, 1, 4, 8, 10, 12, 14, 15, 16, 20, 24, 25, 27, 28, 32, 33, 34, 35, 46, 44, 41, 39};
        filterLockedStyles(lockedStyles);
        // The callback gets the same list object as the adapter, including the two nulls, together
        // with the value 13.
        ActivityCallback callback = new ActivityCallback(this, 13, dayPreviewItems);
        this.styleAdapter = new OnlinePhotoAdapter(isPremium, lockedStyles, 2, R.string.battery_title, R.string.battery_content, dayPreviewItems, callback, 0);
        recyclerView.setAdapter(this.styleAdapter);
        // Three columns, vertical, not reversed; the span lookup set next can change how many
        // columns a given position takes.
        GridLayoutManager thumbnailsLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        thumbnailsLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 0));
        recyclerView.setLayoutManager(thumbnailsLayoutManager);
        // Side margin is one fiftieth of the screen width with integer division, e.g. 1080 px
        // gives 21 px on each side; top and bottom margins are zero.
        int margin = getResources().getDisplayMetrics().widthPixels / 50;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, 0, margin, 0);
        this.contentView.addContent(recyclerView, layoutParams);
        // A stored style other than -1 goes to selectStyle; for -1 the banner is added instead, so
        // the two never both happen.
        if (this.widget.getStyle() != -1) {
            this.styleAdapter.selectStyle(this.widget.getStyle());
        } else {
            this.contentView.addBanner();
        }
    }
}
