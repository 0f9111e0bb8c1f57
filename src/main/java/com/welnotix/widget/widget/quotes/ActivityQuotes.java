/*
 * Style picker for the quote widget, and the preset values behind each style. Outside change mode,
 * onCreate marks the widget as type 9 and shows a three-column grid of preview items along with
 * the locked ids. applyStyle resets the shared widget, fills in the chosen preset and sends the
 * widget as JSON to ActivityCustomQuotes through handleResult. In change mode onCreate builds no
 * grid and calls applyStyle at once with the stored style, which skips the presets and forwards
 * the widget as it is. Both methods share the widget field and isChangeMode from the base class.
 */
package com.welnotix.widget.widget.quotes;

import premium.PremiumChecker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import app.widget.DayPreviewItem;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;

import callback.ActivityCallback;

import layout.GridSpanSizeLookup;

import java.util.ArrayList;

import ui.OnlinePhotoAdapter;

public class ActivityQuotes extends BaseWidgetActivity {
    public static final int DEFAULT_ID = 0;

    /**
     * Assigned only in onCreate's non-change branch, so it stays null when the activity opens in
     * change mode.
     */
    public OnlinePhotoAdapter adapter;

    /**
     * Builds a new list of 32 preview entries on each call, in display order rather than numeric
     * order: 0, then 21 and 22, then 1 and 2, then 23, then 3 to 20, then 24 to 31. Each style id
     * from 0 to 31 appears once, and each has a case with the same number in applyStyle's switch.
     * The list is returned as a raw ArrayList, so callers get its elements unchecked.
     */
    public static ArrayList getPreviewItems() {
        ArrayList<DayPreviewItem> previews = new ArrayList<>();
        // The int in each entry matches a case number in applyStyle; the image resource and the
        // boolean go straight to DayPreviewItem.
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_0, 0, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_21, 21, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_22, 22, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_1, 1, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_2, 2, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_23, 23, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_3, 3, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_4, 4, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_5, 5, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_6, 6, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_7, 7, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_8, 8, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_9, 9, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_10, 10, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_11, 11, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_12, 12, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_13, 13, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_14, 14, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_15, 15, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_16, 16, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_17, 17, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_18, 18, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_19, 19, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_20, 20, false));
        // Id 23 was placed earlier in the list, so the run resumes here at 24.
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_24, 24, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_25, 25, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_26, 26, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_27, 27, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_28, 28, false));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_29, 29, true));
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_30, 30, true));
        // Style 31 closes the list and is also the last case in applyStyle's switch.
        previews.add(new DayPreviewItem(R.drawable.im_quotes_preview_31, 31, false));
        return previews;
    }

    // In change mode the existing widget is passed on unchanged; otherwise the preset is applied first.
    public final void applyStyle(int style) {
        // Every preset starts from the same base values, so colors, fonts, border, gradient and
        // clock from an earlier pick don't carry over. Link and note are not reset in this block,
        // so each case sets its own note, and all but style 30 set a link; style 30 clears it. A style with no case
        // keeps only these base values and no item background.
        if (!isChangeMode) {
            // The style is stored before the switch, so getStyle returns the picked id even when
            // no case matches it.
            widget.setStyle(style);
            widget.setItemBackground(null);
            // Base corner radius; sixteen presets lower it to 6.0F and the other sixteen keep
            // 15.04F.
            widget.setRound(15.04F);
            widget.setAlphaShadow(10);
            widget.setColorAt(0, Color.WHITE);
            // Color slot 1 is set only here, so every preset keeps black in it; the cases change
            // slot 0 only.
            widget.setColorAt(1, Color.BLACK);
            widget.setGradient(null);
            widget.setFontAt(0, "");
            // Font slot 1 is likewise set only here; the cases set slot 0.
            widget.setFontAt(1, "");
            widget.setItemBorder(null);
            widget.setArrClock(null);
            // A fresh ItemBorder is built on each call, and every case hands it to
            // setItemBackground, so a border from an earlier pick is never reused.
            ItemBorder itemBorder = new ItemBorder();
            // The path depends on both the widget type and the style; when applyStyle follows
            // onCreate's non-change branch, the type is 9, set there before the grid.
            itemBorder.buildPath(widget.getType(), style);

            // Each case sets the slot-0 color, the slot-0 font, a setStepPhotoBounded value
            // between 14 and 53, the link and the note, and some cases lower the radius. Example
            // for style 3: the base radius 15.04F becomes 6.0F, slot 0 becomes #FFA51D, which
            // parseColor turns into an opaque color int, and slot 1 stays black.
            switch (style) {
                // Style 0 sets white in slot 0 even though the base already did, so this case
                // keeps white even if the base color changes.
                case 0:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoBounded(23);
                    widget.setFontAt(0, "Oriya MN.ttc");
                    widget.setLink("https://cdn.example/quotes/style0.jpg");
                    widget.setNote("Life is the flower for which love is the honey");
                    break;
                case 1:
                    widget.setItemBackground(itemBorder);
                    // parseColor with a six-digit #RRGGBB string returns a fully opaque color int;
                    // an invalid string would throw IllegalArgumentException.
                    widget.setColorAt(0, Color.parseColor("#595656"));
                    widget.setFontAt(0, "Papernotes.ttf");
                    widget.setStepPhotoBounded(28);
                    widget.setLink("https://cdn.example/quotes/style1.jpg");
                    widget.setNote("Make your dream become your reality");
                    break;
                case 2:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setFontAt(0, "Satisfy-Regular.ttf");
                    widget.setStepPhotoBounded(28);
                    widget.setLink("https://cdn.example/quotes/style2.jpg");
                    widget.setNote("Tomorrow will be beautiful");
                    break;
                case 3:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#FFA51D"));
                    widget.setFontAt(0, "f20.ttf");
                    widget.setStepPhotoBounded(19);
                    widget.setLink("https://cdn.example/quotes/style3.jpg");
                    widget.setNote("Don’t give up God will keep you from all danger");
                    // One of the sixteen cases that lower the radius to 6.0F; the call comes after
                    // the base reset, so it replaces 15.04F.
                    widget.setRound(6.0F);
                    break;
                case 4:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "LondrinaSolid-Light.ttf");
                    widget.setStepPhotoBounded(20);
                    widget.setLink("https://cdn.example/quotes/style4.jpg");
                    widget.setNote("I am stronger than i think");
                    break;
                case 5:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Oriya MN.ttc");
                    widget.setStepPhotoBounded(14);
                    widget.setLink("https://cdn.example/quotes/style5.jpg");
                    // The \n splits the quote across two lines; style 15 carries the same quote on
                    // one line.
                    widget.setNote("One is loved because one is loved.\nNo reason is needed for loving.");
                    widget.setRound(6.0F);
                    break;
                case 6:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#106481"));
                    widget.setFontAt(0, "Satisfy-Regular.ttf");
                    widget.setStepPhotoBounded(30);
                    widget.setLink("https://cdn.example/quotes/style6.jpg");
                    widget.setNote("The best view comes after the hardest climb");
                    break;
                case 7:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#C46257"));
                    widget.setStepPhotoBounded(18);
                    widget.setFontAt(0, "Quicksand_1.ttf");
                    widget.setLink("https://cdn.example/quotes/style7.jpg");
                    // Another note with an embedded line break; styles 10 and 12 do the same.
                    widget.setNote("Have a sweet\nbirthday");
                    break;
                case 8:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoBounded(14);
                    widget.setFontAt(0, "f120.ttf");
                    widget.setLink("https://cdn.example/quotes/style8.jpg");
                    // Same quote as style 18, which uses a different color, font and step and
                    // keeps the base radius.
                    widget.setNote("A friend is someone who knows all about you and still loves you.");
                    widget.setRound(6.0F);
                    break;
                case 9:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoBounded(14);
                    widget.setFontAt(0, "f24.ttf");
                    widget.setLink("https://cdn.example/quotes/style9.jpg");
                    // Same quote as style 25; style 9 lowers the radius and style 25 keeps 15.04F.
                    widget.setNote("Everything you can imagine is real.");
                    widget.setRound(6.0F);
                    break;
                case 10:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#29654F"));
                    widget.setStepPhotoBounded(17);
                    widget.setFontAt(0, "LondrinaSolid-Light.ttf");
                    widget.setLink("https://cdn.example/quotes/style10.jpg");
                    widget.setNote("Good things\ntake time");
                    break;
                case 11:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#3C94FF"));
                    widget.setStepPhotoBounded(26);
                    widget.setFontAt(0, "f106.ttf");
                    widget.setLink("https://cdn.example/quotes/style11.jpg");
                    widget.setNote("You must be the change you want to see in the world");
                    break;
                case 12:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#484848"));
                    widget.setStepPhotoBounded(26);
                    widget.setFontAt(0, "f81.ttf");
                    widget.setLink("https://cdn.example/quotes/style12.jpg");
                    // Two-line form of the quote that style 19 shows on one line.
                    widget.setNote("So many book,\nso little time.");
                    widget.setRound(6.0F);
                    break;
                case 13:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setStepPhotoBounded(14);
                    widget.setFontAt(0, "Oriya MN.ttc");
                    widget.setLink("https://cdn.example/quotes/style13.jpg");
                    widget.setNote("Those who dare to fail miserably can achieve greatly.");
                    widget.setRound(6.0F);
                    break;
                case 14:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#FFA51D"));
                    widget.setFontAt(0, "f149.ttf");
                    widget.setStepPhotoBounded(34);
                    widget.setLink("https://cdn.example/quotes/style14.jpg");
                    // Same color and quote as style 3; this case differs in font and step and
                    // keeps the base radius 15.04F.
                    widget.setNote("Don’t give up God will keep you from all danger");
                    break;
                case 15:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "ActiveRegular.otf");
                    widget.setStepPhotoBounded(33);
                    widget.setLink("https://cdn.example/quotes/style15.jpg");
                    widget.setNote("One is loved because one is loved. No reason is needed for loving.");
                    break;
                case 16:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "SouthernAire_Personal_Use_Only.ttf");
                    widget.setStepPhotoBounded(26);
                    widget.setLink("https://cdn.example/quotes/style16.jpg");
                    widget.setNote("Success is the best revenge.");
                    widget.setRound(6.0F);
                    break;
                case 17:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "dancing.ttf");
                    widget.setStepPhotoBounded(24);
                    widget.setLink("https://cdn.example/quotes/style17.jpg");
                    widget.setNote("Be yourself, everyone else is already taken.");
                    widget.setRound(6.0F);
                    break;
                case 18:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#4D4D4D"));
                    widget.setFontAt(0, "f43.ttf");
                    // Step 37 here and in style 19 is the largest after 39 in style 29 and 53 in
                    // style 30.
                    widget.setStepPhotoBounded(37);
                    widget.setLink("https://cdn.example/quotes/style18.jpg");
                    widget.setNote("A friend is someone who knows all about you and still loves you.");
                    break;
                case 19:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#9C562F"));
                    widget.setFontAt(0, "font_4.ttf");
                    widget.setStepPhotoBounded(37);
                    widget.setLink("https://cdn.example/quotes/style19.jpg");
                    widget.setNote("So many book, so little time.");
                    break;
                case 20:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setFontAt(0, "font_12.ttf");
                    widget.setStepPhotoBounded(24);
                    widget.setLink("https://cdn.example/quotes/style20.jpg");
                    widget.setNote("Love is when he gives you a piece of your soul, that you never knew was missing.");
                    widget.setRound(6.0F);
                    break;
                case 21:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.BLACK);
                    widget.setFontAt(0, "f66.ttf");
                    widget.setStepPhotoBounded(14);
                    widget.setLink("https://cdn.example/quotes/style21.jpg");
                    widget.setNote("Let us always meet each other with smile, for the smile is the beginning of love.");
                    widget.setRound(6.0F);
                    // Style 21 is the first id in the locked list in onCreate and in
                    // ActivityCustomQuotes.isRateEnabled.
                    break;
                case 22:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.parseColor("#2F2F2D"));
                    widget.setFontAt(0, "f43.ttf");
                    widget.setStepPhotoBounded(27);
                    widget.setLink("https://cdn.example/quotes/style22.jpg");
                    widget.setNote("I’m not lazy. I’m just on my energy saving mode.");
                    widget.setRound(6.0F);
                    break;
                case 23:
                    widget.setItemBackground(itemBorder);
                    // Styles 22 and 23 share this color, and styles 23 and 24 share font f73.ttf,
                    // step 15 and radius 6.0F, so 24 differs from 23 only in color and quote.
                    widget.setColorAt(0, Color.parseColor("#2F2F2D"));
                    widget.setFontAt(0, "f73.ttf");
                    widget.setStepPhotoBounded(15);
                    widget.setLink("https://cdn.example/quotes/style23.jpg");
                    widget.setNote("Not how long, but how well you have lived is the main thing.");
                    widget.setRound(6.0F);
                    break;
                case 24:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f73.ttf");
                    widget.setStepPhotoBounded(15);
                    widget.setLink("https://cdn.example/quotes/style24.jpg");
                    widget.setNote("Keep your eyes on the stars and your feet on the ground.");
                    widget.setRound(6.0F);
                    break;
                case 25:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f30.ttf");
                    widget.setStepPhotoBounded(35);
                    widget.setLink("https://cdn.example/quotes/style25.jpg");
                    widget.setNote("Everything you can imagine is real.");
                    break;
                case 26:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "PlayfairDisplay-BoldItalic.ttf");
                    widget.setStepPhotoBounded(31);
                    widget.setLink("https://cdn.example/quotes/style26.jpg");
                    widget.setNote("A day without sunshine is like, you know, night.");
                    break;
                case 27:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Berkeley Oldstyle Book.otf");
                    widget.setStepPhotoBounded(14);
                    widget.setLink("https://cdn.example/quotes/style27.jpg");
                    widget.setNote("Good friends, good books, and a sleepy conscience: this is the ideal life.");
                    widget.setRound(6.0F);
                    break;
                case 28:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "Oriya MN.ttc");
                    widget.setStepPhotoBounded(14);
                    widget.setLink("https://cdn.example/quotes/style28.jpg");
                    widget.setNote("It does not do to dwell on dreams and forget to live.");
                    widget.setRound(6.0F);
                    break;
                case 29:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f149.ttf");
                    // Step 39 is the largest of any case except style 30's 53.
                    widget.setStepPhotoBounded(39);
                    widget.setLink("https://cdn.example/quotes/style29.jpg");
                    widget.setNote("Keep calm and carry on");
                    break;
                case 30:
                    // Style 30 clears the path built above and gives the item a single color. It
                    // is the only case that clears the link instead of setting one.
                    itemBorder.path = null;
                    widget.setLink("");
                    // The color is set on the same ItemBorder object that the next line hands to
                    // the widget.
                    itemBorder.setArrColor(Color.parseColor("#C4C4C4"));
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "font_3.ttf");
                    widget.setStepPhotoBounded(53);
                    // A one-word note, the shortest of all the presets.
                    widget.setNote("Beautiful");
                    break;
                case 31:
                    widget.setItemBackground(itemBorder);
                    widget.setColorAt(0, Color.WHITE);
                    widget.setFontAt(0, "f31.ttf");
                    widget.setStepPhotoBounded(19);
                    widget.setLink("https://cdn.example/quotes/style31.jpg");
                    widget.setNote("To live is the rarest thing in the world. Most people exist, that is all.");
                    widget.setRound(6.0F);
                    break;
            }
        }

        // Reached in both modes: after the presets outside change mode, and directly with the
        // stored widget in change mode.
        Intent intent = new Intent(this, ActivityCustomQuotes.class);
        // Gson turns the widget's fields into a JSON string at this moment, so later changes to
        // the widget object are not in the extra.
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", isChangeMode);
        // handleResult comes from the base class; this method does not start the activity itself.
        handleResult(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, because widget, isChangeMode and contentView are read right
        // after it.
        super.onCreate(savedInstanceState);
        if (isChangeMode) {
            // In change mode no grid is built: applyStyle skips the presets because isChangeMode
            // is true and forwards the stored widget, and onCreate returns, so adapter stays null.
            applyStyle(widget.getStyle());
            return;
        }

        // Type 9 is set before any style is applied, and buildPath in applyStyle reads it.
        widget.setType(9);
        contentView.setTitle(R.string.quotes_widget);
        ArrayList<DayPreviewItem> arrImages = new ArrayList<>();
        // Two null entries come first, so previews start at index 2: style 0 lands at index 2,
        // style 21 at 3, and style 31 at the last index, 33.
        arrImages.add(null);
        arrImages.add(null);
        arrImages.addAll(getPreviewItems());

        RecyclerView recyclerView = new RecyclerView(this, null);
        // The premium state is read once, when the grid is built.
        boolean isPremium = PremiumChecker.isPremium(this);
        // Same ids as the list in ActivityCustomQuotes.isRateEnabled, and both lists go through
        // filterLockedStyles; changing one list without the other makes the two screens use
        // different style sets.
        int[] arrLockedId = new int[]{21,1,2,3,4,7,10,12,18,29,16};
        // The array is filtered in place before the adapter receives it.
        this.filterLockedStyles(arrLockedId);
        // The callback gets the same list object, nulls included, that the adapter shows.
        ActivityCallback callback = new ActivityCallback(this, 21, arrImages);
        // The adapter receives the premium flag, the filtered locked ids, the title and content
        // strings and the list with its two leading nulls; the numbers 3 and 0 go in as given.
        adapter = new OnlinePhotoAdapter(isPremium, arrLockedId, 3, R.string.quotes_title, R.string.quotes_content, arrImages, callback, 0);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Span sizes per position come from GridSpanSizeLookup, built with 9, the same value
        // setType uses above.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 9));
        recyclerView.setLayoutManager(layoutManager);
        // The side margin is the screen width divided by 50 in integer math, e.g. 1080 px gives 21
        // px (21.6 truncated); the top and bottom margins stay 0.
        int padding = getResources().getDisplayMetrics().widthPixels / 50;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(padding, 0, padding, 0);
        contentView.addContent(recyclerView, params);

        // -1 is the only value treated as no style yet: any other stored style is passed to the
        // adapter, and only the -1 case adds the banner and logs the screen view.
        if (widget.getStyle() != -1) {
            adapter.selectStyle(widget.getStyle());
        } else {
            contentView.addBanner();
            AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
        }
    }

}
