/*
 * Builds a picker screen for calendar widget presets and turns a chosen preset number into
 * concrete settings on the shared widget object before handing that object to
 * ActivityCustomCalendar. onCreate either jumps straight to the editor when the inherited
 * isChangeMode flag is set, or fills a three-column RecyclerView with two null slots followed by
 * the list from getPreviewItems. It hands the adapter a premium flag, the premium-only style
 * numbers and an ActivityCallback. openCustomCalendar runs applyStyle outside change mode, then
 * serialises the widget with Gson into the Intent extras. Style numbers live in three hand-kept
 * places (the preview list, the premium array and the switch in applyStyle), and nothing here
 * checks that they agree.
 */
package com.welnotix.widget.widget.calendar;

import premium.PremiumChecker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import androidx.core.content.ContextCompat;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;

import callback.ActivityCallback;

import app.widget.DayPreviewItem;

import java.util.ArrayList;

import layout.GridSpanSizeLookup;

import widget.permission.CalendarContactPermissionListener;

import ui.OnlinePhotoAdapter;

/**
 * Reads and writes the inherited fields widget, contentView and isChangeMode but never creates
 * them, so every method here assumes the base activity has already set them up.
 */
public class ActivityCalendar extends BaseWidgetActivity
{
    /**
     * Assigned only on the non-change path of onCreate; when onCreate returns early in change mode
     * the field keeps its default null.
     */
    public OnlinePhotoAdapter adapter;
    /**
     * Style 0 is the first case in applyStyle; in the preview list it comes ninth, after styles 39
     * to 44, 14 and 15, so it sits at adapter position 10 once the two null slots are counted.
     */
    public static final int DEFAULT_STYLE = 0;

    /**
     * Base setup runs first, then one of two paths: change mode forwards the stored style to the
     * editor and stops, otherwise the picker grid is built, calendar read access is requested if
     * missing, and either the stored style is preselected or the banner and screen log are added.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // In change mode applyStyle is skipped inside openCustomCalendar, so the widget's existing
        // colours, fonts and background go to the editor unchanged; the return also keeps the
        // grid, permission request and analytics from running.
        if (isChangeMode) {
            openCustomCalendar(widget.getStyle());
            return;
        }

        // Setting type 4 here, before any preset can be picked, matters because the image-backed
        // cases in applyStyle pass widget.getType() to buildPath; in change mode this line never
        // runs and the widget keeps the type it was stored with.
        widget.setType(4);
        contentView.setTitle(R.string.calendar_widget);
        // the two leading null entries are placeholders ahead of the previews
        ArrayList<DayPreviewItem> items = new ArrayList<>();
        // These two null entries shift every preview by two: preview index i lands at adapter
        // position i + 2, so style 39, the first preview, is at position 2, and the 87 previews
        // make an 89-entry list.
        items.add(null);
        items.add(null);
        items.addAll(getPreviewItems());

        // Created in code with no attribute set, so its size comes only from the layout params and
        // its arrangement only from the grid manager set below.
        RecyclerView recyclerView = new RecyclerView(this, null);
        // Read once when the screen is created; the adapter gets this boolean value, so a premium
        // change while the screen stays open is not seen by it.
        boolean premium = PremiumChecker.isPremium(this);
        // Thirty-three style numbers in ascending order that go to the adapter next to the premium
        // flag. A new preset meant to be premium-only needs its number here, an entry in
        // getPreviewItems and a case in applyStyle; styles 84 and 85 share cases with 65 and 66
        // but are listed on their own.
        int[] stylesPremiumOnly = {
                1, 5, 6, 10, 11, 12,
                17, 18, 19,
                21, 23, 26, 27, 28,
                30, 35, 36, 38, 39,
                40, 41, 46, 48, 49,
                51, 59, 62, 69,
                75, 76,
                77, 79, 80};
        // The same array object is passed to the adapter on the next lines, so whatever this call
        // leaves in its elements is what the adapter receives; running it after construction would
        // not reach an adapter that had already read the array.
        filterLockedStyles(stylesPremiumOnly);
        // The callback and the adapter get the same list object, null slots included, so an index
        // into one is an index into the other.
        ActivityCallback callback = new ActivityCallback(this, 14, items);
        // The 3 passed here is the same value as the grid's span count two lines below.
        adapter = new OnlinePhotoAdapter(premium, stylesPremiumOnly, 3, R.string.calendar,R.string.calendar_content, items, callback, 0);
        recyclerView.setAdapter(adapter);
        // Vertical and not reversed, so previews run left to right, top to bottom, three per row,
        // in list order.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // The span lookup is set before the manager is attached, so the first layout pass already
        // uses it.
        manager.setSpanSizeLookup(new GridSpanSizeLookup(this,1));
        recyclerView.setLayoutManager(manager);
        // Integer division by 50 gives a side margin of about 2% of screen width; a
        // 1080-pixel-wide display gives 1080 / 50 = 21.6, truncated to 21 pixels per side.
        int padding = getResources().getDisplayMetrics().widthPixels/50;
        // The list fills the content area in both directions,
        // minus the side margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Only left and right get the margin; top and bottom stay at zero so the list runs the
        // full height of the content area.
        params.setMargins(padding, 0, padding, 0);
        contentView.addContent(recyclerView, params);
        // The request is made only when READ_CALENDAR is not already granted, and only on the
        // picker path; change mode returns before this point and never asks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            // check() starts the request and returns at once; the answer reaches
            // CalendarContactPermissionListener later, so onCreate goes on without waiting. The
            // application context is passed rather than this activity.
            Dexter.withContext(getApplicationContext())
                    .withPermission(Manifest.permission.READ_CALENDAR)
                    .withListener(new CalendarContactPermissionListener(this, 0))
                    .check();
        }

        // A style of -1 means none has been chosen yet. Any other value is preselected in the
        // adapter, and then no banner is added and no screen view is logged; only a widget with no
        // style gets those.
        if (widget.getStyle() != -1) adapter.selectStyle(widget.getStyle());
        else {
            contentView.addBanner();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // The analytics instance is fetched on each call, and the screen name sent is this
            // fixed literal rather than anything taken from the class.
            AppHelpers.logScreen(mFirebaseAnalytics, "AllCategoryActivity");
        }
    }

    /**
     * Public entry into the editor, used by onCreate in change mode with the stored style. Outside
     * change mode it first overwrites the widget with the chosen preset, so the JSON below carries
     * that preset rather than the previous settings.
     */
    public final void openCustomCalendar(int style) {
        if (!isChangeMode) applyStyle(style);
        Intent intent = new Intent(this, ActivityCustomCalendar.class);
        // The whole widget is turned into a JSON string after applyStyle, so the editor gets a
        // snapshot; later changes to this activity's widget object do not reach the extras already
        // written.
        String data = new Gson().toJson(widget);
        // Both extra keys are plain string literals, and the receiving screen has to read exactly
        // these names; the change flag lets it tell an edit of an existing widget from a new one.
        intent.putExtra("data_widget", data);
        intent.putExtra("data_widget_change", isChangeMode);
        // The intent goes to the inherited handleResult rather than being started here directly.
        handleResult(intent);
    }

    // Resets the widget to its defaults, then applies the preset of the given style.
    public final void applyStyle(int style)
    {
        // The reset runs before the switch so a preset never inherits from the style applied
        // before it: after style 2 sets round to 10.04, switching to style 1, which sets no round,
        // brings back 15.04. Link, note, step, border and type are not part of this reset, so
        // values an earlier preset wrote to them stay in place.
        widget.setStyle(style);
        widget.setItemBackground(null);
        widget.setRound(15.04f);
        widget.setAlphaShadow(10);
        // Colour slot 0 goes to white and slot 1 to black. Any preset that writes only slot 0
        // therefore ends with black in slot 1, as styles 13, 29, 32, 33 and 37 do.
        widget.setColorAt(0, Color.WHITE);
        widget.setColorAt(1, Color.BLACK);
        widget.setGradient(null);
        // Both font slots are cleared to an empty name; presets that set only slot 0 leave slot 1
        // in this cleared state.
        widget.setFontAt(0, "");
        widget.setFontAt(1, "");
        widget.setItemBorder(null);
        widget.setArrClock(null);
        // A fresh border object for each call, so settings from a previous style's object are
        // never reused; cases that never pass it to the widget leave the item background at the
        // null set above.
        ItemBorder itemBorder = new ItemBorder();

        // There is no default branch, so a number with no case, such as 86 or -1, gets only the
        // reset values plus the style number stored at the top.
        switch (style) {
            // Sets only colour slot 0, so slot 1 stays black from the reset, and with no setRound
            // the radius stays at 15.04.
            case 0:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF5959"));
                widget.setFontAt(0,"Spartan_1.ttf");
                widget.setFontAt(1,"Spartan_2.ttf");
                break;
            // No font calls, so both font slots keep the cleared names and the radius stays 15.04.
            case 1:
                itemBorder.setArrColor(Color.parseColor("#FFC888"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FFB6B6"));
                widget.setColorAt(1, Color.parseColor("#B6D3FF"));
                break;
            // A smaller radius of 10.04 than the reset's 15.04; only font slot 0 is set.
            case 2:
                itemBorder.setArrColor(Color.parseColor("#FFD48A"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#F90000"));
                widget.setColorAt(1, Color.parseColor("#9C5224"));
                widget.setFontAt(0,"Papernotes.ttf");
                widget.setRound(10.04f);
                break;
            // Both font slots are set and the radius drops to 6.04, with slot 1 explicitly white.
            case 3:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF9DA3"));
                widget.setColorAt(1, Color.WHITE);
                widget.setFontAt(0, "Papernotes.ttf");
                widget.setFontAt(1, "f22.ttf");
                widget.setRound(6.04f);
                break;
            // Same radius and font-slot-0 font as style 2, with different colours; slot 1 is set
            // to white.
            case 4:
                itemBorder.setArrColor(Color.parseColor("#FFD089"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#C47D00"));
                widget.setColorAt(1, Color.WHITE);
                widget.setFontAt(0,"Papernotes.ttf");
                widget.setRound(10.04f);
                break;
            // Two colours are given to the background, with an angle of 5, and the text colour in
            // slot 0 is a raw int rather than a parsed string; setColorAt takes the same int form
            // that Color.parseColor returns.
            case 5:
                itemBorder.setArrColor(-106635, -223166);
                itemBorder.angle = 5;
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, -13680748);
                widget.setColorAt(1, Color.WHITE);
                widget.setFontAt(0,"Oriya MN.ttc");
                widget.setRound(10.04f);
                break;
            case 6:
                itemBorder.setArrColor(Color.parseColor("#FFEEEE"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF8585"));
                widget.setColorAt(1, Color.parseColor("#535353"));
                widget.setRound(6.04f);
                widget.setFontAt(0,"Acumin-BdPro.otf");
                break;
            // The only case that never calls setItemBackground, so the background stays null from
            // the reset instead of holding a border object.
            case 7:
                widget.setColorAt(0, Color.parseColor("#FBFF38"));
                widget.setColorAt(1, Color.parseColor("#4770FF"));
                widget.setRound(6.04f);
                widget.setFontAt(0,"DePixelBreit.otf");
                break;
            case 8:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF7D7D"));
                widget.setColorAt(1, Color.parseColor("#6973CB"));
                widget.setFontAt(0,"Acumin-RPro.otf");
                break;
            // Two raw-int background colours with an angle of 3; slot 0 is black and slot 1 is
            // left at the reset's black, so both text colours match.
            case 9:
                itemBorder.setArrColor(-940047,-339772);
                itemBorder.angle = 3;
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.BLACK);
                widget.setRound(6.04f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Both font slots are set, with a 6.04 radius.
            case 10:
                itemBorder.setArrColor(Color.parseColor("#FFD48A"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FFB652"));
                widget.setColorAt(1, Color.parseColor("#2F4219"));
                widget.setRound(6.04f);
                widget.setFontAt(0,"LondrinaSolid-Regular.ttf");
                widget.setFontAt(1,"Spartan_1.ttf");
                break;
            // The first image-backed preset: buildPath gets the widget type set in onCreate along
            // with this style number, and a remote image link is stored on the widget. Writing
            // slot 1 before slot 0 makes no difference, as each index is a separate slot.
            case 11:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style11.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(1, Color.parseColor("#FFB636"));
                widget.setColorAt(0, Color.BLACK);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Both colour slots get the same value here.
            case 12:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style12.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#C84C16"));
                widget.setColorAt(1, Color.parseColor("#C84C16"));
                widget.setRound(6.04f);
                widget.setFontAt(0,"Papernotes.ttf");
                widget.setFontAt(1,"f22.ttf");
                break;
            // Only colour slot 0 is written, so slot 1 keeps the reset's black.
            case 13:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style13.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#4542C1"));
                widget.setRound(6.04f);
                widget.setFontAt(0,"HelveticaNeue-CondensedBlack-10.ttf");
                widget.setFontAt(1,"Ephesis-Regular.ttf");
                break;
            // Adds a step value of 20 through setStepPhotoBounded. That field is outside the
            // reset, so a later style with no step call keeps 20.
            case 14:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#ea4e3d"));
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0,"HelveticaNeue Medium.ttf");
                widget.setFontAt(1,"HelveticaNeue Light.ttf");
                widget.setStepPhotoBounded(20);
                break;
            // Matches style 14 field for field except the radius, which is 7.0 here rather than
            // the reset's 15.04.
            case 15:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#ea4e3d"));
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0,"HelveticaNeue Medium.ttf");
                widget.setFontAt(1,"HelveticaNeue Light.ttf");
                widget.setStepPhotoBounded(20);
                widget.setRound(7.0f);
                break;
            case 16:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style16.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#575757"));
                widget.setColorAt(1, Color.parseColor("#DE0000"));
                widget.setFontAt(0,"HelveticaNeue Medium.ttf");
                widget.setFontAt(1,"HelveticaNeue Medium.ttf");
                break;
            // Image-backed with two fonts; with no setRound the radius stays 15.04.
            case 17:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style17.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#A265F0"));
                widget.setColorAt(1, Color.parseColor("#FF7C7C"));
                widget.setFontAt(0,"Papernotes.ttf");
                widget.setFontAt(1,"f20.ttf");
                break;
            // Plain white background with a 7.0 radius and two fonts.
            case 18:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF5959"));
                widget.setColorAt(1, Color.parseColor("#535353"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"HelveticaNeueHv.ttf");
                widget.setFontAt(1,"Acumin-RPro.otf");
                break;
            // Besides colours and fonts this preset writes a note and a step value of 9; neither
            // is reset at the top, so both persist into any later preset that does not set them.
            case 19:
                itemBorder.setArrColor(Color.parseColor("#DCBE90"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#CE8839"));
                widget.setFontAt(0,"Papernotes.ttf");
                widget.setFontAt(1,"LeoRoundedPro-Extrabold.otf");
                widget.setRound(7.0f);
                widget.setNote("Every day is a day you've never seen before");
                widget.setStepPhotoBounded(9);
                break;
            // Sets the widget's border width to 10, a field the reset does not touch.
            case 20:
                itemBorder.setArrColor(Color.parseColor("#EE7859"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#672717"));
                widget.setColorAt(1, Color.parseColor("#FFBB8A"));
                widget.setFontAt(0,"LondrinaSolid-Light.ttf");
                widget.setFontAt(1,"Ephesis-Regular.ttf");
                widget.setBorder(10);
                // A second ItemBorder is made so the frame colour set next does not change the
                // background object already stored; reusing the first object would recolour the
                // background as well.
                itemBorder = new ItemBorder();
                itemBorder.setArrColor(-7195352);
                widget.setItemBorder(itemBorder);
                break;
            // Image-backed, with black in slot 0 and a 15.04 radius.
            case 21:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style21.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.BLACK);
                widget.setColorAt(1, Color.parseColor("#FFAB5E"));
                widget.setFontAt(0,"HelveticaNeue Medium.ttf");
                widget.setFontAt(1,"f3.ttf");
                break;
            // Image-backed with a 7.0 radius and two fonts.
            case 22:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style22.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF7676"));
                widget.setColorAt(1, Color.parseColor("#535353"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Acumin-RPro.otf");
                widget.setFontAt(1,"Akrobat-Black.ttf");
                break;
            // Plain background with a 7.0 radius; both colour slots and both font slots are set.
            case 23:
                itemBorder.setArrColor(Color.parseColor("#ECD5B3"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#6D542F"));
                widget.setColorAt(1, Color.parseColor("#E8BE7F"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Oriya MN.ttc");
                widget.setFontAt(1,"Quantico_2.ttf");
                break;
            // No setRound, so this plain-white preset keeps the 15.04 radius.
            case 24:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FFAB5E"));
                widget.setColorAt(1, Color.parseColor("#7A93BC"));
                widget.setFontAt(0,"f91.ttf");
                widget.setFontAt(1,"HelveticaNeue Medium.ttf");
                break;
            case 25:
                itemBorder.setArrColor(Color.parseColor("#ECD5B3"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.BLACK);
                widget.setColorAt(1, Color.parseColor("#FFAB5E"));
                widget.setFontAt(0,"Oriya MN.ttc");
                widget.setFontAt(1,"font_7.ttf");
                break;
            // Only font slot 0 is set, with a 7.0 radius.
            case 26:
                itemBorder.setArrColor(Color.parseColor("#74D0ED"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#181A1C"));
                widget.setColorAt(1, Color.parseColor("#3EB2D7"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"playlist.ttf");
                break;
            // Only font slot 0 is set; both colour slots are written.
            case 27:
                itemBorder.setArrColor(Color.parseColor("#EBE2D5"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#525252"));
                widget.setColorAt(1, Color.parseColor("#FF0000"));
                widget.setFontAt(0,"HelveticaNeue Medium.ttf");
                widget.setRound(7.0f);
                break;
            // Both fonts are set and the radius stays 15.04.
            case 28:
                itemBorder.setArrColor(Color.parseColor("#ECD5B3"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#5E81FF"));
                widget.setColorAt(1, Color.BLACK);
                widget.setFontAt(0,"LeoRoundedPro-Extrabold.otf");
                widget.setFontAt(1,"Oriya MN.ttc");
                break;
            // Only colour slot 0 is written, so slot 1 is the reset black; both fonts are set.
            case 29:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style29.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF23C1"));
                widget.setFontAt(0,"Poppins-Black.ttf");
                widget.setFontAt(1,"f58.ttf");
                break;
            case 30:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style30.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#181A1C"));
                widget.setColorAt(1, Color.parseColor("#738E7B"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"SpecialElite-Regular.ttf");
                break;
            // Image-backed with white in slot 0 and a 7.0 radius.
            case 31:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style31.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#FF7171"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Oriya MN.ttc");
                widget.setFontAt(1,"HelveticaNeue Light.ttf");
                break;
            // Only colour slot 0 is written, leaving slot 1 black, and the radius stays 15.04.
            case 32:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style32.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setFontAt(0,"Ailerons-Regular.otf");
                widget.setFontAt(1,"Oriya MN.ttc");
                break;
            // Plain background; only colour slot 0 is written, so slot 1 stays black.
            case 33:
                itemBorder.setArrColor(Color.parseColor("#BEB3EC"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setFontAt(0,"LondrinaSolid-Regular.ttf");
                widget.setFontAt(1,"PlayfairDisplay-BoldItalic.ttf");
                break;
            // Both colour slots get the same value, as in style 12.
            case 34:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style34.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#AC6AFF"));
                widget.setColorAt(1, Color.parseColor("#AC6AFF"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"HelveticaNeue-CondensedBlack-10.ttf");
                widget.setFontAt(1,"Quicksand_2.ttf");
                break;
            // Image-backed with a 7.0 radius and two fonts.
            case 35:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style35.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#40545B"));
                widget.setColorAt(1, Color.parseColor("#C77C0F"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"LondrinaSolid-Regular.ttf");
                widget.setFontAt(1,"Quicksand_2.ttf");
                break;
            // Image-backed; style 38 repeats these colours and fonts and adds a 7.0 radius, while
            // this one keeps 15.04.
            case 36:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style36.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#E8B859"));
                widget.setColorAt(1, Color.parseColor("#EE5656"));
                widget.setFontAt(0,"LondrinaSolid-Regular.ttf");
                widget.setFontAt(1,"LondrinaSolid-Light.ttf");
                break;
            // Only colour slot 0 is written, so slot 1 is black.
            case 37:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style37.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FFE921"));
                widget.setFontAt(0,"Spartan_2.ttf");
                widget.setFontAt(1,"f30.ttf");
                break;
            // Same colours and fonts as style 36; only the radius, the buildPath style number and
            // the image link differ.
            case 38:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style38.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#E8B859"));
                widget.setColorAt(1, Color.parseColor("#EE5656"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"LondrinaSolid-Regular.ttf");
                widget.setFontAt(1,"LondrinaSolid-Light.ttf");
                break;
            // Sets the same step value of 20 as styles 14 and 15.
            case 39:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#383838"));
                widget.setColorAt(1, Color.parseColor("#F2C800"));
                widget.setFontAt(0,"Acumin-RPro");
                widget.setFontAt(1,"Acumin-BdPro.otf");
                widget.setStepPhotoBounded(20);
                break;
            // Both font slots get the same font; the radius stays 15.04.
            case 40:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#BFD5C2"));
                widget.setColorAt(1, Color.parseColor("#FF7CC2"));
                widget.setFontAt(0,"ArchitectsDaughter-Regular.ttf");
                widget.setFontAt(1,"ArchitectsDaughter-Regular.ttf");
                break;
            // The border object is stored without any colour call, so the background holds an
            // ItemBorder in its initial state; style 7, by contrast, leaves the background null.
            case 41:
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#ED683C"));
                widget.setFontAt(0,"Akrobat-Black.ttf");
                widget.setFontAt(1,"Akrobat-Regular.ttf");
                break;
            // Both font slots get the same font and the radius stays 15.04.
            case 42:
                itemBorder.setArrColor(Color.WHITE );
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#383838"));
                widget.setColorAt(1, Color.parseColor("#E7988B"));
                widget.setFontAt(0,"font_7.ttf");
                widget.setFontAt(1,"font_7.ttf");
                break;
            // Image-backed, with white and black written explicitly although they equal the reset
            // values.
            case 43:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style43.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.BLACK);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Handlee-Regular.ttf");
                widget.setFontAt(1,"HelveticaNeue Medium.ttf");
                break;
            // Writes a note and a step value of 7; like style 19, these outlive the call because
            // the reset at the top does not clear them.
            case 44:
                itemBorder.setArrColor(Color.WHITE);
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#383838"));
                widget.setColorAt(1, Color.parseColor("#E7988B"));
                widget.setFontAt(0,"f73.ttf");
                widget.setFontAt(1,"f73.ttf");
                widget.setStepPhotoBounded(7);
                widget.setNote("“To seek is to suffer. To seek nothing is bliss”");
                break;
            // Image-backed with a 7.0 radius and one font in both slots.
            case 45:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style45.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FFC54E"));
                widget.setColorAt(1, Color.parseColor("#FFB7AB"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"ArchitectsDaughter-Regular.ttf");
                widget.setFontAt(1,"ArchitectsDaughter-Regular.ttf");
                break;
            // Both colour slots get the same value, with a 7.0 radius.
            case 46:
                itemBorder.setArrColor(Color.WHITE );
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#383838"));
                widget.setColorAt(1, Color.parseColor("#383838"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"HelveticaNeueBd.ttf");
                widget.setFontAt(1,"HelveticaNeue Light.ttf");
                break;
            case 47:
                itemBorder.setArrColor(Color.WHITE );
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF7058"));
                widget.setColorAt(1, Color.parseColor("#40596B"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"HelveticaNeueHv.ttf");
                widget.setFontAt(1,"HelveticaNeue Medium.ttf");
                break;
            // One font in both slots, with a 7.0 radius.
            case 48:
                itemBorder.setArrColor(Color.WHITE );
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#333333"));
                widget.setColorAt(1, Color.parseColor("#FF7CC2"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"ArchitectsDaughter-Regular.ttf");
                widget.setFontAt(1,"ArchitectsDaughter-Regular.ttf");
                break;
            // Image-backed with a 7.0 radius; styles 63, 81 and 82 use the same colours and font,
            // differing only in style number and image link.
            case 49:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style49.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#6C3B00"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same colours, radius and font as style 76; only the style number passed to buildPath
            // and the link differ.
            case 50:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style50.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#035388"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same colours, radius and font as style 75's pattern but with its own colour in slot
            // 0.
            case 51:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style51.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#007D8B"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same colours, radius and font as style 69.
            case 52:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style52.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#E8E4A9"));
                widget.setColorAt(1, Color.parseColor("#558575"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Styles 54, 70 and 71 use these exact colours, radius and font; only the style number
            // passed to buildPath and the link tell them apart.
            case 53:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style53.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#8B196B"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            case 54:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style54.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#8B196B"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 72 apart from style number and link.
            case 55:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style55.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#0E35A3"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 73 apart from style number and link.
            case 56:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style56.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#DD6D73"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 74 apart from style number and link.
            case 57:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style57.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#8A1953"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 87 apart from style number and link.
            case 58:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style58.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#2C6298"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Image-backed, with white in slot 0.
            case 59:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style59.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#F7457A"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Writes the radius before the colours; the order does not matter because each call
            // sets its own field.
            case 60:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style60.jpg");
                widget.setItemBackground(itemBorder);
                widget.setRound(7.0f);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#00647B"));
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Styles 61 and 79 fall through to one shared preset: a five-colour background with
            // radianPer 69 and angle -2. Only 79 is in the premium array, so the same look appears
            // under both numbers with different premium entries.
            case 61:
            case 79: itemBorder.radianPer = 69; itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FEFCFC"),Color.parseColor("#F9F4F2"),Color.parseColor("#F2E5E2"),Color.parseColor("#EDDCD8"));
                widget.setItemBackground(itemBorder); widget.setColorAt(0, Color.parseColor("#794738"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");break;
            // Same background as style 80, with radianPer 110 and angle -2; only colour slot 0
            // differs between the two, and both keep the 15.04 radius.
            case 62: itemBorder.radianPer = 110; itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#F285B3"), Color.parseColor("#7D6EB2"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#A6006A"));
                widget.setColorAt(1, Color.WHITE);
                widget.setFontAt(0,"Nice Sugar.otf");
                widget.setFontAt(1,"Papernotes.ttf");
                break;
            // Same settings as style 49 apart from style number and link.
            case 63:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style63.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#6C3B00"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Image-backed, with white and black written explicitly and a 7.0 radius.
            case 64:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style64.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.BLACK);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Styles 65 and 84 share this preset: a two-colour background with angle 1 and no
            // radianPer, which stays at whatever a new ItemBorder starts with.
            case 65: case 84: itemBorder.angle = 1;
                itemBorder.setArrColor(Color.parseColor("#6F6F6F"), Color.parseColor("#353535"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#353535"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Styles 66 and 85 share this single-colour preset; 85 is shown as its own preview
            // even though it has no case of its own.
            case 66: case 85:
                itemBorder.setArrColor(Color.parseColor("#68B7B7"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#0A6161"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 75 apart from style number and link.
            case 67:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style67.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#065184"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Image-backed with its own colour in slot 0 and a 7.0 radius.
            case 68:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style68.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#8536E1"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 52 apart from style number and link.
            case 69:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style69.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#E8E4A9"));
                widget.setColorAt(1, Color.parseColor("#558575"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 53 apart from style number and link.
            case 70:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style70.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#8B196B"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            case 71:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style71.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#8B196B"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 55 apart from style number and link.
            case 72:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style72.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#0E35A3"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 56 apart from style number and link.
            case 73:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style73.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#DD6D73"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 57 apart from style number and link.
            case 74:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style74.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#8A1953"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            case 75:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style75.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#065184"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            case 76:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style76.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#035388"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Sets the radius after the fonts; order is irrelevant here since each call writes its
            // own field.
            case 77:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style77.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#431770"));
                widget.setFontAt(0,"f72.ttf");
                widget.setFontAt(1,"HelveticaNeue Medium.ttf");
                widget.setRound(7.0f);
                break;
            // Same radianPer and angle as styles 62 and 80, but with a different two-colour
            // background and a 7.0 radius.
            case 78: itemBorder.radianPer = 110; itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#00A1C6"), Color.parseColor("#00323E"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.parseColor("#00647B"));
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Differs from style 62 only in colour slot 0.
            case 80: itemBorder.radianPer = 110; itemBorder.angle = -2;
                itemBorder.setArrColor(Color.parseColor("#F285B3"), Color.parseColor("#7D6EB2"));
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#FF71AC"));
                widget.setColorAt(1, Color.WHITE);
                widget.setFontAt(0,"Nice Sugar.otf");
                widget.setFontAt(1,"Papernotes.ttf");
                break;
            // Styles 81 and 82 both repeat the colours, radius and font of style 49.
            case 81:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style81.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#6C3B00"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            case 82:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style82.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#6C3B00"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // Same settings as style 64 apart from style number and link.
            case 83:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style83.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.WHITE);
                widget.setColorAt(1, Color.BLACK);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
            // The last case. There is no case 86, and 86 is also missing from getPreviewItems, so
            // no preview can lead to the empty fall-through.
            case 87:
                itemBorder.buildPath(widget.getType(), style);
                widget.setLink("https://files.example/calendar/style87.jpg");
                widget.setItemBackground(itemBorder);
                widget.setColorAt(0, Color.parseColor("#2C6298"));
                widget.setColorAt(1, Color.WHITE);
                widget.setRound(7.0f);
                widget.setFontAt(0,"Papernotes.ttf");
                break;
        }
    }


    /**
     * Returns a new list on each call, so the caller can add to it, as onCreate does after its two
     * nulls, without affecting later calls. Entry order is grid order, not numeric order, and each
     * entry pairs a drawable with the style number that applyStyle switches on, plus a boolean
     * flag.
     */
    public static ArrayList<DayPreviewItem> getPreviewItems()
    {
        ArrayList<DayPreviewItem> items = new ArrayList<>();
        // The grid opens with styles 39 to 44, then 14 and 15, then 0 upward; moving a line here
        // moves that preview's grid position and the adapter index it is reported under.
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_39, 39, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_40, 40, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_41, 41, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_42, 42, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_43, 43, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_44, 44, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_14, 14, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_15, 15, false));
        // Style 0, the DEFAULT_STYLE value, is the ninth entry, so it is at adapter position 10
        // after the two nulls.
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_0, 0, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_1, 1, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_2, 2, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_3, 3, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_4, 4, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_5, 5, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_6, 6, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_7, 7, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_8, 8, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_9, 9, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_10, 10, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_11, 11, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_12, 12, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_13, 13, false));
        // Styles 14 and 15 appear earlier in the list, so the numeric run here starts again at 16.
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_16, 16, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_17, 17, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_18, 18, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_19, 19, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_20, 20, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_21, 21, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_22, 22, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_23, 23, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_24, 24, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_25, 25, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_26, 26, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_27, 27, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_28, 28, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_29, 29, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_30, 30, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_31, 31, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_32, 32, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_33, 33, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_34, 34, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_35, 35, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_36, 36, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_37, 37, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_38, 38, false));
        // After style 48 the list leaves numeric order entirely; the following entries set the
        // on-screen sequence for styles 49 to 87.
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_45, 45, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_46, 46, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_47, 47, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_48, 48, false));
        // Styles 85 and 84 are listed although applyStyle reaches them only through the shared
        // cases with 66 and 65.
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_85, 85, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_66, 66, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_64, 64, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_83, 83, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_84, 84, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_65, 65, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_74, 74, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_57, 57, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_55, 55, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_72, 72, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_56, 56, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_73, 73, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_69, 69, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_52, 52, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_49, 49, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_81, 81, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_68, 68, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_51, 51, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_58, 58, true));
        // Style 87 is included while 86 appears nowhere in this list, matching the switch, which
        // also has no case 86.
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_87, 87, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_70, 70, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_53, 53, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_71, 71, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_54, 54, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_63, 63, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_82, 82, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_75, 75, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_67, 67, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_50, 50, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_76, 76, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_77, 77, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_59, 59, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_60, 60, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_78, 78, false));
        // Style 79 is listed separately from 61, although applyStyle gives both the same preset.
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_79, 79, false));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_61, 61, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_62, 62, true));
        items.add(new DayPreviewItem(R.drawable.im_calendar_preview_80, 80, false));
        // In total 87 entries, covering styles 0 to 85 and 87 once each.
        return items;
    }
}
