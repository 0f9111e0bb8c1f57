/*
 * Shows four ClockViews in a centered row and slides the whole bar in or out, depending on whether
 * any city is set. The constructor leaves the bar transparent and shifted down by its own height.
 * setCity fills each clock and starts a 400 ms fade and slide to match. A delete tap on a clock
 * comes back through onDelCityItem, which passes it to ClickHandler kind 6 together with this bar.
 */
package ui.sticker;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemTimeShow;

import app.ui.ClickHandler;

public final class CityTimeBar extends LinearLayout implements DeleteListener {

    public static final int INDEX = 0;
    public final ClockView[] itemViews;
    public ItemTimeShow[] cities;
    public LocationCallback deleteListener;

    public CityTimeBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutTransition transition = new LayoutTransition();
        setLayoutTransition(transition);
        setBackgroundResource(R.drawable.bg_view_choose_city);
        // A clickable bar takes taps on its background, so they do not reach views behind it.
        setOnClickListener(new NoOpClickListener());

        int w = OtherUtils.getWidthScreen(context);
        int padding = w / 25;
        // Four items and five paddings share the width. Example: 1080 gives padding 43 and items
        // of 216. Only the three gaps between items get a margin, and the row is centered.
        int itemSize = (w - padding * 5) / 4;
        setPadding(0, padding, 0, padding);

        itemViews = new ClockView[4];

        itemViews[0] = new ClockView(context);
        itemViews[0].setOnDelClick(this);
        addView(itemViews[0], itemSize, itemSize);

        itemViews[1] = new ClockView(context);
        itemViews[1].setOnDelClick(this);
        LayoutParams lp1 = new LayoutParams(itemSize, itemSize);
        lp1.setMargins(padding, 0, 0, 0);
        addView(itemViews[1], lp1);

        itemViews[2] = new ClockView(context);
        itemViews[2].setOnDelClick(this);
        LayoutParams lp2 = new LayoutParams(itemSize, itemSize);
        lp2.setMargins(padding, 0, 0, 0);
        addView(itemViews[2], lp2);

        itemViews[3] = new ClockView(context);
        itemViews[3].setOnDelClick(this);
        LayoutParams lp3 = new LayoutParams(itemSize, itemSize);
        lp3.setMargins(padding, 0, 0, 0);
        addView(itemViews[3], lp3);

        // Starts hidden below its position; setCity slides it in
        setAlpha(0f);
        // The bar is two paddings plus one item tall, so this offset (302 at width 1080) moves it
        // fully below its laid-out place.
        float translationStartY = padding * 2f + itemSize;
        setTranslationY(translationStartY);
    }

    public void setCity(ItemTimeShow[] items) {
        // cities keeps only the first array passed; later calls update the clocks but not this
        // field.
        if (cities == null) {
            cities = items;
        }
        boolean allNull = true;
        // items may hold at most four entries, one per clock. A shorter array leaves the remaining
        // clocks as they were, and an empty one counts as all null and hides the bar.
        for (int i = 0; i < items.length; i++) {
            itemViews[i].setItemTimeShow(items[i]);
            if (items[i] != null) allNull = false;
        }
        if (!allNull) {
            if (getAlpha() < 0.9f) {
                animate().alpha(1f).translationY(0f).setDuration(400).start();
            }
            return;
        }
        if (getAlpha() > 0.9f) {
            animate().alpha(0f).translationY(getHeight()).setDuration(400).start();
        }
    }

    /**
     * Clears the tapped clock's city; the work is ClickHandler kind 6.
     */
    @Override
    public void onDelCityItem(ClockView clockView) {
        new ClickHandler(clockView, 6, this).onClick(clockView);
    }

    public void setOnDelClick(LocationCallback callback) {
        deleteListener = callback;
    }
}
