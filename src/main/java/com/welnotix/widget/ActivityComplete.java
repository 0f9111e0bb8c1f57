/*
 * Builds in code a screen that shows the current widget's preview bitmap above a grid of style
 * cards. onCreate fills the inherited contentView with a bottom filler, then a scroll view that
 * holds the preview, a heading and an ItemMainView. Cards are placed with RelativeLayout rules
 * against one another and against a 1-pixel centre anchor, so each row's position depends on the
 * card above it. Every card gets an ItemClickListener bound to the ItemMainView, and this activity
 * is registered on that view as its ClickTarget. openMainWithCode leaves for MainActivity.
 */
package com.welnotix.widget;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.home.BaseWidgetActivity;
import app.ui2.ScreenLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.BaseProvider;

import model.ItemInfo;

import premium.PremiumChecker;

import ui.sticker.ClickTarget;
import ui.sticker.FittedBitmapView;
import ui.sticker.ItemCardView;
import ui.sticker.ItemClickListener;
import ui.sticker.ItemMainView;

/**
 * Uses the inherited contentView and widget fields only after super.onCreate has run.
 */
public class ActivityComplete extends BaseWidgetActivity implements ClickTarget {
    /**
     * Opens MainActivity with the code in the "data_code_recommend" extra, then finishes, so Back
     * from MainActivity does not return to this screen.
     */
    public final void openMainWithCode(int code) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data_code_recommend", code);
        startActivity(intent);
        finish();
    }

    /**
     * All sizes derive from the screen width. With a 1080-pixel width the preview is 540 high
     * (width*10/20), outer margins are 32 (3%, truncated), card spacing is 54 (width/20), half
     * spacing is 27 and the bottom filler is 360 high.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        contentView.setTitle(R.string.complete);
        contentView.setColorBgContent(Color.parseColor("#E5E5E5"));
        int width = OtherUtils.getWidthScreen(this);
        View view = new View(this);
        view.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The filler matches the page colour and sits at the bottom. The scroll view added after
        // it draws over it, because later RelativeLayout children draw on top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width / 3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.addContent(view, layoutParams);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.addContent(scrollView, layoutParams2);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the column grows with its children and
        // the scroll view scrolls it.
        scrollView.addView(linearLayout, -1, -2);
        int margin = (width * 3) / 100;
        FittedBitmapView fittedBitmapView = new FittedBitmapView(this);
        fittedBitmapView.setId(973487);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (width * 10) / 20);
        layoutParams3.setMargins(margin, margin, margin, margin);
        linearLayout.addView(fittedBitmapView, layoutParams3);
        // Shows the bitmap BaseProvider builds for the inherited widget, at full width and half a
        // screen width high.
        fittedBitmapView.setBm(BaseProvider.loadWidgetBitmap(this, this.widget));
        TextW textW = new TextW(this);
        textW.updateTextStyle(5.8f, 600);
        textW.setTextColor(Color.parseColor("#232323"));
        textW.setText(R.string.other_style);
        textW.setPadding(margin * 2, 0, 0, 0);
        linearLayout.addView(textW, -2, -2);
        ItemMainView itemMainView = new ItemMainView(this);
        // LayoutTransition animates children that are added, removed or change visibility inside
        // the card container.
        itemMainView.setLayoutTransition(new LayoutTransition());
        int spacing = OtherUtils.getWidthScreen(this) / 20;
        // invisible center anchor that splits the two columns
        View view2 = new View(this);
        view2.setId(999);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(1, 1);
        // Centred horizontally; START_OF and END_OF then put cards at its start or end.
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemMainView.addView(view2, layoutParams4);
        ItemCardView itemCardView = new ItemCardView(this);
        // Ids are set only on views that a later BELOW rule refers to. Cards without an id are
        // never used as anchors.
        itemCardView.setId(1000);
        itemCardView.setCardBackgroundColor(Color.parseColor("#41BA81"));
        // The number passed to bind is separate from the index given to ItemClickListener. The
        // weather card uses 1 and 0, the contact card 7 and 1, so neither can be derived from the
        // other.
        itemCardView.bind(new ItemInfo(R.drawable.im_preview_weather, R.string.weather), 1);
        itemCardView.setOnClickListener(new ItemClickListener(itemMainView, itemCardView, 0));
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(spacing, spacing, spacing, 0);
        // Card 1000 has no position rule, so it takes the top of the container across the full
        // width, with spacing on its left, top and right.
        itemMainView.addView(itemCardView, layoutParams5);
        ItemCardView itemCardView2 = new ItemCardView(this);
        itemCardView2.setId(1001);
        itemCardView2.bind(new ItemInfo(R.drawable.im_preview_clock, R.string.clock), 2);
        itemCardView2.setOnClickListener(new ItemClickListener(itemMainView, itemCardView2, 3));
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.addRule(RelativeLayout.BELOW, itemCardView.getId());
        // With MATCH_PARENT width, START_OF limits the card's end edge to the anchor's start, so
        // it fills the left half, and an END_OF card fills the right half. Each inner margin is
        // spacing/2, so the gap between columns is spacing plus the anchor's one pixel.
        layoutParams6.addRule(RelativeLayout.START_OF, view2.getId());
        int halfSpacing = spacing / 2;
        layoutParams6.setMargins(spacing, spacing, halfSpacing, 0);
        itemMainView.addView(itemCardView2, layoutParams6);
        ItemCardView itemCardView3 = new ItemCardView(this);
        itemCardView3.bind(new ItemInfo(R.drawable.im_preview_photo, R.string.photo), 3);
        itemCardView3.setOnClickListener(new ItemClickListener(itemMainView, itemCardView3, 4));
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A right-hand card is anchored BELOW the same card as its left partner, so the pair share
        // a top edge. The next row hangs only off the left card (1001, 1003, 1005), so the left
        // card's height sets where the next row starts.
        layoutParams7.addRule(RelativeLayout.BELOW, itemCardView.getId());
        layoutParams7.addRule(RelativeLayout.END_OF, view2.getId());
        layoutParams7.setMargins(halfSpacing, spacing, spacing, 0);
        itemMainView.addView(itemCardView3, layoutParams7);
        ItemCardView itemCardView4 = new ItemCardView(this);
        itemCardView4.setId(1002);
        itemCardView4.setCardBackgroundColor(Color.parseColor("#7C72F5"));
        itemCardView4.bind(new ItemInfo(R.drawable.im_preview_calendar, R.string.calendar), 4);
        itemCardView4.setOnClickListener(new ItemClickListener(itemMainView, itemCardView4, 5));
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Full-width card 1002 starts the next band under the left card of the first pair.
        layoutParams8.addRule(RelativeLayout.BELOW, itemCardView2.getId());
        layoutParams8.setMargins(spacing, spacing, spacing, 0);
        itemMainView.addView(itemCardView4, layoutParams8);
        ItemCardView itemCardView5 = new ItemCardView(this);
        itemCardView5.setId(1003);
        itemCardView5.bind(new ItemInfo(R.drawable.im_preview_note, R.string.note), 5);
        itemCardView5.setOnClickListener(new ItemClickListener(itemMainView, itemCardView5, 6));
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.addRule(RelativeLayout.BELOW, itemCardView4.getId());
        layoutParams9.addRule(RelativeLayout.START_OF, view2.getId());
        layoutParams9.setMargins(spacing, spacing, halfSpacing, 0);
        itemMainView.addView(itemCardView5, layoutParams9);
        ItemCardView itemCardView6 = new ItemCardView(this);
        itemCardView6.bind(new ItemInfo(R.drawable.im_preview_pin, R.string.battery), 6);
        itemCardView6.setOnClickListener(new ItemClickListener(itemMainView, itemCardView6, 7));
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams10.addRule(RelativeLayout.BELOW, itemCardView4.getId());
        layoutParams10.addRule(RelativeLayout.END_OF, view2.getId());
        layoutParams10.setMargins(halfSpacing, spacing, spacing, 0);
        itemMainView.addView(itemCardView6, layoutParams10);
        ScreenLayout screenLayout2 = new ScreenLayout(this, 0);
        screenLayout2.setId(990);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This view takes half spacing on the sides, unlike the cards, and is anchored under card
        // 1003, the left card of the second pair.
        layoutParams11.setMargins(halfSpacing, halfSpacing, halfSpacing, 0);
        layoutParams11.addRule(RelativeLayout.BELOW, itemCardView5.getId());
        itemMainView.addView(screenLayout2, layoutParams11);
        if (PremiumChecker.isPremium(this)) {
            // GONE for premium users. RelativeLayout then resolves BELOW through this view's
            // own anchor, so card 1006 sits under card 1003.
            screenLayout2.setVisibility(View.GONE);
        }
        ItemCardView itemCardView7 = new ItemCardView(this);
        itemCardView7.setId(1006);
        itemCardView7.bind(new ItemInfo(R.drawable.im_preview_photo_online, R.string.photo_online), 11);
        itemCardView7.setOnClickListener(new ItemClickListener(itemMainView, itemCardView7, 8));
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams12.addRule(RelativeLayout.BELOW, screenLayout2.getId());
        layoutParams12.setMargins(spacing, spacing, spacing, 0);
        itemMainView.addView(itemCardView7, layoutParams12);
        ItemCardView itemCardView8 = new ItemCardView(this);
        itemCardView8.setId(1005);
        itemCardView8.bind(new ItemInfo(R.drawable.im_preview_quoter, R.string.quotes), 9);
        itemCardView8.setOnClickListener(new ItemClickListener(itemMainView, itemCardView8, 9));
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams13.addRule(RelativeLayout.BELOW, itemCardView7.getId());
        layoutParams13.addRule(RelativeLayout.START_OF, view2.getId());
        layoutParams13.setMargins(spacing, spacing, halfSpacing, 0);
        itemMainView.addView(itemCardView8, layoutParams13);
        ItemCardView itemCardView9 = new ItemCardView(this);
        itemCardView9.bind(new ItemInfo(R.drawable.im_preview_day, R.string.day_counter), 10);
        itemCardView9.setOnClickListener(new ItemClickListener(itemMainView, itemCardView9, 10));
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams14.addRule(RelativeLayout.BELOW, itemCardView7.getId());
        layoutParams14.addRule(RelativeLayout.END_OF, view2.getId());
        layoutParams14.setMargins(halfSpacing, spacing, spacing, 0);
        itemMainView.addView(itemCardView9, layoutParams14);
        ItemCardView itemCardView10 = new ItemCardView(this);
        itemCardView10.setId(1007);
        // Card 1007 is the only card whose badgeView is made visible.
        itemCardView10.badgeView.setVisibility(View.VISIBLE);
        itemCardView10.bind(new ItemInfo(R.drawable.im_preview_simple, R.string.simple), 12);
        itemCardView10.setOnClickListener(new ItemClickListener(itemMainView, itemCardView10, 11));
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams15.addRule(RelativeLayout.BELOW, itemCardView8.getId());
        layoutParams15.setMargins(spacing, spacing, spacing, 0);
        itemMainView.addView(itemCardView10, layoutParams15);
        ItemCardView itemCardView11 = new ItemCardView(this);
        itemCardView11.setId(1004);
        itemCardView11.bind(new ItemInfo(R.drawable.im_preview_contact, R.string.contact), 7);
        itemCardView11.setOnClickListener(new ItemClickListener(itemMainView, itemCardView11, 1));
        RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams16.addRule(RelativeLayout.BELOW, itemCardView10.getId());
        layoutParams16.addRule(RelativeLayout.START_OF, view2.getId());
        // This last left card is the only one with a bottom margin, which leaves spacing under the
        // final row inside the wrap-content container.
        layoutParams16.setMargins(spacing, spacing, halfSpacing, spacing);
        itemMainView.addView(itemCardView11, layoutParams16);
        ItemCardView itemCardView12 = new ItemCardView(this);
        itemCardView12.bind(new ItemInfo(R.drawable.im_preview_countdown, R.string.countdown), 8);
        itemCardView12.setOnClickListener(new ItemClickListener(itemMainView, itemCardView12, 2));
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams17.addRule(RelativeLayout.BELOW, itemCardView10.getId());
        layoutParams17.addRule(RelativeLayout.END_OF, view2.getId());
        layoutParams17.setMargins(halfSpacing, spacing, spacing, 0);
        itemMainView.addView(itemCardView12, layoutParams17);
        // Set after all cards are added. This activity is the ClickTarget handed to the container.
        itemMainView.setItemMainClickResult(this);
        // The card container goes last in the column, after the preview and the heading.
        linearLayout.addView(itemMainView);
    }
}
