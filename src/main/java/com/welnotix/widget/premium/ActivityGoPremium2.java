/*
 * Shows a premium purchase screen with dark system bars, a sideways auto-scrolling grid of
 * shuffled widget previews, three feature rows and three ViewPrice2 price cards. The activity is
 * the click listener for the cards. onClick keeps one card chosen and copies that card's key
 * string into selectedKey. selectedKey starts as the id_pay string to match the lifetime card,
 * which is chosen in onCreate. The close and go-premium buttons each get a PremiumClickListener,
 * and purchaseHelper is built with a SkuPriceUpdater bound to this activity.
 */
package com.welnotix.widget.premium;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.premium.customnew.ViewItemPro2;
import com.welnotix.widget.premium.customnew.ViewPrice2;
import com.welnotix.widget.widget.battery.ActivityBattery;
import com.welnotix.widget.widget.calendar.ActivityCalendar;
import com.welnotix.widget.widget.clock.ActivityClock;
import com.welnotix.widget.widget.contact.ActivityContact;
import com.welnotix.widget.widget.countdown.ActivityCountdown;
import com.welnotix.widget.widget.day_counter.ActivityDayCounter;
import com.welnotix.widget.widget.note.ActivityNote;
import com.welnotix.widget.widget.quotes.ActivityQuotes;
import com.welnotix.widget.widget.simple.ActivitySimple;
import com.welnotix.widget.widget.weather.ActivityWeather;

import app.ui.picker.MediaAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import premium.billing.PremiumClickListener;
import premium.billing.SkuPriceUpdater;

import app.billing.BillingManager;

public class ActivityGoPremium2 extends AppCompatActivity implements View.OnClickListener {

    public BillingManager purchaseHelper;
    public String selectedKey;
    public ViewPrice2 weekPrice;
    public ViewPrice2 lifetimePrice;
    public ViewPrice2 yearPrice;

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#333333"));
        getWindow().setNavigationBarColor(Color.parseColor("#333333"));

        setContentView(R.layout.activity_go_premium_1);

        findViewById(R.id.im_close).setOnClickListener(new PremiumClickListener(this, 0));


        // Preview items from ten widget activities are joined into one list and then shuffled, so
        // their order changes on every run of onCreate, including recreation after rotation.
        ArrayList mediaItems = new ArrayList<>();
        mediaItems.addAll(ActivityBattery.buildStyles());
        mediaItems.addAll(ActivityCalendar.getPreviewItems());
        mediaItems.addAll(ActivityClock.buildStyleList());
        mediaItems.addAll(ActivityContact.getContactStyles());
        mediaItems.addAll(ActivityCountdown.getPresets());
        mediaItems.addAll(ActivityDayCounter.getPreviews());
        mediaItems.addAll(ActivityNote.buildPreviewList());
        mediaItems.addAll(ActivityQuotes.getPreviewItems());
        mediaItems.addAll(ActivitySimple.getPreviewItems());
        mediaItems.addAll(ActivityWeather.createPreviewItems());

        Collections.shuffle(mediaItems);

        RecyclerView rv = findViewById(R.id.rv_preview);
        MediaAdapter adapter = new MediaAdapter(mediaItems, true, new int[0], null, 1);
        rv.setAdapter(adapter);
        // A span count of 3 with HORIZONTAL orientation gives three rows that extend sideways,
        // which matches the sideways scroll below.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // Starts one slow, constant-speed scroll of ten screen widths over 40000 ms. At 1080 px
        // wide that is 10800 px, or 270 px per second. Nothing here restarts it after it ends.
        rv.smoothScrollBy(getResources().getDisplayMetrics().widthPixels * 10, 0, new LinearInterpolator(), 40000);

        ((ViewItemPro2) findViewById(R.id.layout_1)).setTextItem(R.string.layout_1);
        ((ViewItemPro2) findViewById(R.id.layout_2)).setTextItem(R.string.layout_2);
        ((ViewItemPro2) findViewById(R.id.layout_3)).setTextItem(R.string.layout_3);

        weekPrice = (ViewPrice2) findViewById(R.id.v_price_week);
        lifetimePrice = (ViewPrice2) findViewById(R.id.v_price_all);
        yearPrice = (ViewPrice2) findViewById(R.id.v_price_year);

        weekPrice.setKey(R.string.id_sub_week);
        lifetimePrice.setKey(R.string.id_pay);
        yearPrice.setKey(R.string.id_sub_year);

        // Lifetime starts chosen, and selectedKey below is set to the same id_pay string, so these
        // two lines must change together.
        lifetimePrice.setChoose(true);
        purchaseHelper = new BillingManager(this, false,
                new SkuPriceUpdater(this));

        weekPrice.setOnClickListener(this);
        lifetimePrice.setOnClickListener(this);
        yearPrice.setOnClickListener(this);
        selectedKey = getString(R.string.id_pay);

        TextView tvGoPremium = findViewById(R.id.tv_go_premium);
        // The background comes from OtherUtils.bgSel with the yellow color and one eighth of the
        // screen width, for example 135 on a 1080 px screen.
        tvGoPremium.setBackground(OtherUtils.bgSel(Color.parseColor("#FFC700"), OtherUtils.getWidthScreen(this) / 8f));
        tvGoPremium.setOnClickListener(new PremiumClickListener(this, 1));

    }

    public static final int initialIndex = 0;

    /**
     * Only the three price cards register this listener, so the cast below holds; any other view
     * using it would throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        // The identity comparisons mark only the clicked card as chosen and clear the other two,
        // so no two cards are ever chosen at once.
        weekPrice.setChoose(v == weekPrice);
        lifetimePrice.setChoose(v == lifetimePrice);
        yearPrice.setChoose(v == yearPrice);

        ViewPrice2 vp = (ViewPrice2) v;
        selectedKey = vp.getStrKey();

    }


}
