/*
 * Lays out a horizontal row with a fixed pro icon and a dark title, sized from the _15sdp and
 * _18sdp dimension resources; callers set only the title, through setTextItem.
 */
package com.welnotix.widget.premium.customnew;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

public class ViewItemPro2 extends LinearLayout {

    public final TextW titleView;

    public ViewItemPro2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // getDimension returns pixels as a float, which is truncated here. The vertical padding is
        // a quarter of this value, and the gap between icon and text is four fifths of it.
        int itemPadding = (int) getResources().getDimension(R.dimen._15sdp);
        int dimen18 = (int) getResources().getDimension(R.dimen._18sdp);

        setPadding(itemPadding, itemPadding / 4, itemPadding, itemPadding / 4);

        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(R.drawable.ic_item_pro_2);
        addView(iconView, dimen18, dimen18);

        titleView = new TextW(getContext());
        titleView.updateTextStyle(4f, 400);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(itemPadding * 4 / 5, 0, 0, 0);
        addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Takes a string resource id, not a literal string.
     */
    public void setTextItem(int text) {
        titleView.setText(text);
    }

}
