/*
 * Quote block with a bordered quote text and a small action label placed below it. setModeShow
 * caps the quote at three lines and labels the action "change". setModeList lifts the cap and
 * labels it "copy". A tap on the label calls the ActionClick listener, which must be set through
 * setActionClick beforehand.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

public class LayoutQuotes extends RelativeLayout {

    private final TextW tvQuotes;
    private final TextW tvAction;
    private ActionClick actionClick;

    public void setActionClick(ActionClick actionClick) {
        this.actionClick = actionClick;
    }

    public LayoutQuotes(Context context) {
        super(context);
        int w = OtherUtils.getWidthScreen(context);
        // Side padding is width / 25 and vertical padding is half of that, e.g. 43 and 21 px at
        // 1080 px.
        int p = w / 25;
        setPadding(p, p / 2, p, p / 2);

        tvQuotes = new TextW(context);
        // A fixed id is needed so the action label's BELOW rule can refer to this view.
        tvQuotes.setId(1222222);
        tvQuotes.setupText(400, 4, 0);
        tvQuotes.setTextColor(Color.parseColor("#454545"));
        int p1 = w / 40;
        tvQuotes.setPadding(p1, p1, p1, p1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 3% of the screen width and the border is width / 300, e.g. 3 px at
        // 1080 px.
        drawable.setCornerRadius(w * 3f/100f);
        drawable.setStroke(w / 300, Color.parseColor("#D9D9D9"));
        tvQuotes.setBackground(drawable);

        addView(tvQuotes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvAction = new TextW(context);
        tvAction.setupText(400, 4, 0);
        tvAction.setTextColor(Color.parseColor("#454545"));
        tvAction.setBackgroundResource(R.drawable.bg_font_choose);
        int p2 = w / 80;
        tvAction.setPadding(p1, p2, p1, p2);

        // Text cut off by the line cap ends with an ellipsis.
        tvQuotes.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, w / 50, 0, 0);
        lp.addRule(RelativeLayout.BELOW, tvQuotes.getId());
        addView(tvAction, lp);

        tvAction.setOnClickListener(view -> {
            // A tap before setActionClick has been called would hit a null listener.
            actionClick.onViewClick();
        });
    }

    public void setModeShow() {
        tvQuotes.setMaxLines(3);
        tvAction.setText(R.string.change);
    }

    public void setModeList() {
        // A cap of 1000 lines shows the full quote.
        tvQuotes.setMaxLines(1000);
        tvAction.setText(R.string.copy);
    }

    public void setQuotes(String quotes) {
        tvQuotes.setText(quotes);
    }

    public interface ActionClick {
        void onViewClick();
    }
}
