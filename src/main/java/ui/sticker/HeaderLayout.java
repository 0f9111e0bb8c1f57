/*
 * Builds a screen header. The header image fills the background, and a top row holds a back
 * button, an optional centred title and right-aligned action icons. Below the row, a ShadowBarView
 * draws a rounded sheet under a content area where callers place views with addContent. The
 * content area starts shadowBar.getMarTop() below the row so content lines up with the sheet's top
 * edge. addBanner can later pin a banner to the bottom and end the content area above it.
 */
package ui.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

import belnobex.BannerAdView;
import app.widget.support.WidgetPrefs;

public final class HeaderLayout extends RelativeLayout {
    public final ShadowBarView shadowBar;
    public final RelativeLayout contentArea,backRow;
    public final LinearLayout actionRow;
    public BannerAdView bottomBar;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public HeaderLayout(Context context) {
        super(context);
        int sw = OtherUtils.getWidthScreen(context);
        int padding = sw / 20;

        HeaderImageView headerImageView = new HeaderImageView(context);
        addView(headerImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        shadowBar = new ShadowBarView(context);

        backRow = new RelativeLayout(context);
        // The id lets the shadow bar and content area use BELOW rules against this row.
        backRow.setId(742);


        RelativeLayout.LayoutParams leftRowLP = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                12 * sw / 100);
        // The top margin is the value WidgetPrefs.loadNotificationSize returns. The bottom margin
        // subtracts the shadow offset: a 1080 px screen gives padding 54 and offset 13.5, so
        // (int)(27 - 13.5) = 13 px.
        leftRowLP.setMargins(0, WidgetPrefs.loadNotificationSize(context), 0, (int) (padding / 2 - shadowBar.getMarTop()));
        addView(backRow, leftRowLP);

        ImageView backIcon = new ImageView(context);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.WHITE);

        backIcon.setPadding(padding, 0, padding, 0);

        backIcon.setOnClickListener(new ui.ViewClickListener(18, context));
        // The back button is 15% of screen width wide; its click goes to ui.ViewClickListener with
        // code 18.
        backRow.addView(backIcon, 15 * sw / 100, LayoutParams.MATCH_PARENT);

        actionRow = new LinearLayout(context);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        // Aligned to the end of the row, so icons added through addAction gather on the right.
        actionRow.setGravity(Gravity.END);

        int padding2 = sw / 50;
        actionRow.setPadding(padding2, 0, padding2, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        backRow.addView(actionRow, lp);

        RelativeLayout.LayoutParams lp_bgImageUnder_below = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp_bgImageUnder_below.addRule(BELOW, backRow.getId());
        addView(shadowBar, lp_bgImageUnder_below);

        contentArea = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp_contentArea = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp_contentArea.addRule(BELOW, backRow.getId());
        lp_contentArea.setMargins(0, (int) shadowBar.getMarTop(), 0, 0);
        addView(contentArea, lp_contentArea);
    }

    // Adds a banner at the bottom and keeps the content area above it
    public final void addBanner() {
        bottomBar = new BannerAdView(this.getContext());
        // This id is what the ABOVE rule on contentArea refers to.
        bottomBar.setId(98530);
        // getContext() must be an Activity, otherwise this cast throws ClassCastException.
        bottomBar.loadBanner((Activity) getContext());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, lp);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) contentArea.getLayoutParams();
        lp2.addRule(ABOVE, bottomBar.getId());
        contentArea.setLayoutParams(lp2);
    }

    public void setTitle(int titleResId) {

        // Each call adds a new centred text view to the top row; earlier titles stay in place.
        TextW asset = new TextW(this.getContext());
        asset.updateTextStyle(4.9f, 600);
        asset.setText(titleResId);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        backRow.addView(asset, lp);
    }

    /**
     * lp resolves to RelativeLayout.LayoutParams, so its rules apply relative to contentArea.
     */
    public final void addContent(View v, LayoutParams lp) {
        contentArea.addView(v, lp);
    }

    public void setColorBgContent(int color){
        // Recolours the sheet drawn by the shadow bar and redraws it.
        shadowBar.setColorBg(color);
    }
    /**
     * Each icon is 11% of screen width wide with screen width / 40 side padding; the view is
     * returned so the caller can change it later.
     */
    public final ImageView addAction(int iconRes, View.OnClickListener listener) {
        int pl = OtherUtils.getWidthScreen(this.getContext());
        int p = pl / 40;
        ImageView icon = new ImageView(this.getContext());
        icon.setImageResource(iconRes);
        icon.setPadding(p, 0, p, 0);
        icon.setOnClickListener(listener);
        actionRow.addView(icon, 11 * pl / 100, LayoutParams.MATCH_PARENT);
        return icon;
    }

}
