/*
 * Builds a centered icon-over-title column. The title uses the Poppins Regular asset font in
 * orange, with half the item padding at its sides.
 */
package com.welnotix.widget.premium.customnew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.custom.TextW;

/**
 * Vertical item with an icon above a title. All sizes are fractions of OtherUtils.getWidthScreen(context): padding is
 * 2% and the square icon is 4/38. For example, 1080 gives 21 px of padding and a 113 px icon.
 */
public class ViewItemPro extends LinearLayout {

    /**
     * Both views are public so callers can set the icon image and the title text; neither is
     * filled in here.
     */
    public final TextW titleView;
    public final ImageView iconView;

    public ViewItemPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        int itemPadding = (int) (OtherUtils.getWidthScreen(context) * 2f / 100);
        setPadding(itemPadding, 0, itemPadding, 0);

        iconView = new ImageView(context);
        // The icon's own padding takes space inside its square, so at 1080 px the drawable gets
        // 113 - 2 × 21 = 71 px.
        iconView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        addView(iconView, OtherUtils.getWidthScreen(context) * 4 / 38, OtherUtils.getWidthScreen(context) * 4 / 38);

        titleView = new TextW(context);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf"));
        titleView.updateTextStyle(3.4f, 400);
        titleView.setTextColor(Color.parseColor("#FF9900"));
        titleView.setPadding(itemPadding / 2, itemPadding, itemPadding / 2, 0);
        // Exactly two lines are reserved, so items placed side by side share one height whether or
        // not their titles wrap.
        titleView.setLines(2);
        addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

}
