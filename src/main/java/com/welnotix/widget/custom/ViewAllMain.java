/*
 * Builds the home screen as one RelativeLayout: a top ad card, ten ViewItemMain tiles, and a
 * second ad card between the calendar tile and the notes row. Tiles are either full width or set
 * in two columns split by an invisible 1×1 centre view. Every tile's click goes through the one
 * OnItemMainClickResult passed to setItemMainClickResult. The second card's ad arrives later
 * through setNativeAds, which hides that card when no ad is given.
 */
package com.welnotix.widget.custom;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemMain;
import com.welnotix.widget.rm.native_ads.ViewNativeAds;
import com.welnotix.widget.rm.nativenew.ViewNative;
import com.welnotix.widget.rm.utils.RmSave;
import com.welnotix.widget.utils.OtherUtils;

public class ViewAllMain extends RelativeLayout {
    /**
     * All ten tile click lambdas read this field only when a tile is tapped, so it must be set
     * before the user can tap, or the lambda dereferences null.
     */
    private OnItemMainClickResult itemMainClickResult;
    /**
     * Both are kept as fields because setNativeAds fills viewNativeAds and hides cvAds after
     * construction.
     */
    private final CardView cvAds;
    private final ViewNativeAds viewNativeAds;

    public void setItemMainClickResult(OnItemMainClickResult itemMainClickResult) {
        this.itemMainClickResult = itemMainClickResult;
    }

    public ViewAllMain(Context context) {
        super(context);
        // Animates child changes such as cvAds switching to GONE, so the rows below move up
        // instead of jumping.
        setLayoutTransition(new LayoutTransition());

        int w = OtherUtils.getWidthScreen(context);
        // This is the common spacing unit. On a 1080 px screen pa is 54, so outer margins are 54
        // px and the two columns sit 27 + 27 px apart around the 1 px centre view.
        int pa = w / 20;

        View vCheck = new View(context);
        // This centred 1×1 view divides the columns. Tiles with START_OF it end just left of
        // centre, and tiles with END_OF it start just right of it, so each column gets about half
        // the width.
        vCheck.setId(999);
        LayoutParams lCheck = new LayoutParams(1, 1);
        lCheck.addRule(CENTER_HORIZONTAL);
        addView(vCheck, lCheck);

        CardView cvTop = new CardView(context);
        cvTop.setId(990);
        cvTop.setCardBackgroundColor(Color.WHITE);
        // Elevation and corner radius scale with screen width, giving 13.5 and 27 px at 1080 px;
        // cvAds uses the same values.
        cvTop.setCardElevation(w / 80f);
        cvTop.setRadius(w / 40f);
        LayoutParams lTop = new LayoutParams(-1, -2);
        lTop.setMargins(pa, pa / 2, pa, 0);
        addView(cvTop, lTop);

        // Paying users get an empty card set to INVISIBLE. Unlike GONE, an INVISIBLE view still
        // takes part in layout, so itemWeather stays positioned below it.
        if (!RmSave.getPay(context))
            cvTop.addView(new ViewNative(context), -1, -2);
        else cvTop.setVisibility(INVISIBLE);

        ViewItemMain itemWeather = new ViewItemMain(context);
        itemWeather.setId(1000);
        itemWeather.setCardBackgroundColor(Color.parseColor("#41BA81"));
        // The second argument is the tile's type code, numbered 1 to 10 in the order the tiles
        // appear. Each click lambda passes the tile's getType() to the listener.
        itemWeather.setItemMain(new ItemMain(R.drawable.im_preview_weather, R.string.weather), 1);
        itemWeather.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemWeather.getType()));
        LayoutParams l1 = new LayoutParams(-1, -2);
        l1.setMargins(pa, pa / 2, pa, 0);
        l1.addRule(BELOW, cvTop.getId());
        addView(itemWeather, l1);

        ViewItemMain itemClock = new ViewItemMain(context);
        itemClock.setId(1001);
        itemClock.setItemMain(new ItemMain(R.drawable.im_preview_clock, R.string.clock), 2);
        itemClock.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemClock.getType()));
        LayoutParams l2 = new LayoutParams(-1, -2);
        // Calendar anchors below the clock only, so the left tile of each pair decides where the
        // next row starts. That is why right-column tiles such as photo have no id.
        l2.addRule(BELOW, itemWeather.getId());
        l2.addRule(START_OF, vCheck.getId());
        // Left-column tiles keep pa on the outer edge and pa / 2 toward the centre; right-column
        // tiles mirror this.
        l2.setMargins(pa, pa, pa / 2, 0);
        addView(itemClock, l2);

        ViewItemMain itemPhoto = new ViewItemMain(context);
        itemPhoto.setItemMain(new ItemMain(R.drawable.im_preview_photo, R.string.photo), 3);
        itemPhoto.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemPhoto.getType()));
        LayoutParams l3 = new LayoutParams(-1, -2);
        l3.addRule(BELOW, itemWeather.getId());
        l3.addRule(END_OF, vCheck.getId());
        l3.setMargins(pa / 2, pa, pa, 0);
        addView(itemPhoto, l3);

        ViewItemMain itemCalendar = new ViewItemMain(context);
        itemCalendar.setId(1002);
        itemCalendar.setCardBackgroundColor(Color.parseColor("#7C72F5"));
        itemCalendar.setItemMain(new ItemMain(R.drawable.im_preview_calendar, R.string.calendar), 4);
        itemCalendar.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemCalendar.getType()));
        LayoutParams l4 = new LayoutParams(-1, -2);
        l4.addRule(BELOW, itemClock.getId());
        l4.setMargins(pa, pa, pa, 0);
        addView(itemCalendar, l4);

        cvAds = new CardView(context);
        cvAds.setId(99000);
        cvAds.setCardBackgroundColor(Color.WHITE);
        cvAds.setCardElevation(w / 80f);
        cvAds.setRadius(w / 40f);
        LayoutParams lCvAd = new LayoutParams(-1, -2);
        lCvAd.setMargins(pa, pa, pa, 0);
        // When setNativeAds hides this card with GONE, RelativeLayout resolves the notes row's
        // BELOW rule through the hidden card's own BELOW anchor. The notes row then moves up under
        // calendar.
        lCvAd.addRule(BELOW, itemCalendar.getId());
        addView(cvAds, lCvAd);

        viewNativeAds = new ViewNativeAds(context);
        cvAds.addView(viewNativeAds, -1, -2);

        ViewItemMain itemNote = new ViewItemMain(context);
        itemNote.setId(1003);
        itemNote.setItemMain(new ItemMain(R.drawable.im_preview_note, R.string.note), 5);
        itemNote.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemNote.getType()));
        LayoutParams l5 = new LayoutParams(-1, -2);
        l5.addRule(BELOW, cvAds.getId());
        l5.addRule(START_OF, vCheck.getId());
        l5.setMargins(pa, pa, pa / 2, 0);
        addView(itemNote, l5);

        ViewItemMain itemBattery = new ViewItemMain(context);
        itemBattery.setItemMain(new ItemMain(R.drawable.im_preview_pin, R.string.battery), 6);
        itemBattery.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemBattery.getType()));
        LayoutParams l6 = new LayoutParams(-1, -2);
        l6.addRule(BELOW, cvAds.getId());
        l6.addRule(END_OF, vCheck.getId());
        l6.setMargins(pa / 2, pa, pa, 0);
        addView(itemBattery, l6);

        ViewItemMain itemContact = new ViewItemMain(context);
        itemContact.setId(1004);
        itemContact.setItemMain(new ItemMain(R.drawable.im_contact_style_11, R.string.contact), 7);
        itemContact.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemContact.getType()));
        LayoutParams l7 = new LayoutParams(-1, -2);
        l7.addRule(BELOW, itemNote.getId());
        l7.addRule(START_OF, vCheck.getId());
        l7.setMargins(pa, pa, pa / 2, 0);
        addView(itemContact, l7);

        ViewItemMain itemCountdown = new ViewItemMain(context);
        itemCountdown.setItemMain(new ItemMain(R.drawable.im_countdown_preview_3, R.string.countdown), 8);
        itemCountdown.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemCountdown.getType()));
        LayoutParams l8 = new LayoutParams(-1, -2);
        l8.addRule(BELOW, itemNote.getId());
        l8.addRule(END_OF, vCheck.getId());
        l8.setMargins(pa / 2, pa, pa, 0);
        addView(itemCountdown, l8);

        ViewItemMain itemQuotes = new ViewItemMain(context);
        itemQuotes.setItemMain(new ItemMain(R.drawable.im_preview_quoter, R.string.quotes), 9);
        itemQuotes.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemQuotes.getType()));
        LayoutParams l9 = new LayoutParams(-1, -2);
        l9.addRule(BELOW, itemContact.getId());
        l9.addRule(START_OF, vCheck.getId());
        // Only the last row also gets a bottom margin of pa, which leaves space under the final
        // tiles.
        l9.setMargins(pa, pa, pa / 2, pa);
        addView(itemQuotes, l9);

        ViewItemMain itemDay = new ViewItemMain(context);
        itemDay.setItemMain(new ItemMain(R.drawable.im_day_preview_19, R.string.day_counter), 10);
        itemDay.setOnClickListener(v -> itemMainClickResult.onItemMainClick(itemDay.getType()));
        LayoutParams l10 = new LayoutParams(-1, -2);
        l10.addRule(BELOW, itemContact.getId());
        l10.addRule(END_OF, vCheck.getId());
        l10.setMargins(pa / 2, pa, pa, pa);
        addView(itemDay, l10);
    }

    /**
     * The ad, possibly null, goes to viewNativeAds first, and the card is collapsed only when
     * there is none. A non-null ad does not change the card's visibility, so a card hidden by an
     * earlier null call stays hidden.
     */
    public void setNativeAds(NativeAd nativeAd) {
        viewNativeAds.showAds(nativeAd);
        if (nativeAd == null) cvAds.setVisibility(GONE);
    }

    /**
     * Receives the getType() value of the tapped tile.
     */
    public interface OnItemMainClickResult {
        void onItemMainClick(int type);
    }
}
