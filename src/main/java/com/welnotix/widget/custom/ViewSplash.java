/*
 * Builds a splash screen in code inside a RelativeLayout: a cropped background image, a bottom
 * overlay, a progress bar pinned near the bottom, and a percent label, app name and logo card
 * stacked upward above it. The stacking relies on view ids: the percent label and app name are
 * placed above the bar's id, and the logo card above the name's id. A ValueAnimator started in the
 * constructor drives both the bar and the label, so animation begins as soon as the view is
 * created.
 */
package com.welnotix.widget.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;

public class ViewSplash extends RelativeLayout {
    private final ViewProgress viewProgress;

    public ViewSplash(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        int screenWidth = OtherUtils.getWidthScreen(context);
        // Full display height in pixels, used to size the background and the overlay.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        ImageView imBg = new ImageView(context);
        imBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imBg.setImageResource(R.drawable.im_bg_splash);
        LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The bottom margin of a quarter of the height keeps the image off the bottom part of the
        // screen.
        bgParams.setMargins(0, 0, 0, screenHeight / 4);
        addView(imBg, bgParams);

        View viewBot = new View(context);
        viewBot.setBackgroundResource(R.drawable.bg_view_bot_splash);
        // The overlay is 66% of the height, anchored to the bottom, so its top part overlaps the
        // background image.
        LayoutParams botParams = new LayoutParams(LayoutParams.MATCH_PARENT, screenHeight * 66 / 100);
        botParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(viewBot, botParams);

        viewProgress = new ViewProgress(context);
        // An id is required so the ABOVE rules of the percent label and app name can refer to the
        // bar.
        viewProgress.setId(454);
        LayoutParams proParams = new LayoutParams(LayoutParams.MATCH_PARENT, screenWidth / 30);
        int smm20 = screenWidth / 10;
        // For a 1080 px screen: the bar is 36 px tall, with 108 px side margins, and sits 216 px
        // above the bottom.
        proParams.setMargins(smm20, 0, smm20, screenWidth / 5);
        proParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(viewProgress, proParams);

        TextW tvPercent = new TextW(context);
        tvPercent.setupText(300, 3.3f, 0);
        tvPercent.setTextColor(Color.parseColor("#454545"));
        tvPercent.setText("0%");
        LayoutParams perParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        perParams.addRule(CENTER_HORIZONTAL);
        perParams.addRule(ABOVE, viewProgress.getId());
        // Both labels sit above the bar. Their different bottom margins separate them: 1/100 of
        // the width for this label versus 1/6 for the app name.
        perParams.setMargins(0, 0, 0, screenWidth / 100);
        addView(tvPercent, perParams);

        TextW tvAppName = new TextW(context);
        // The logo card's ABOVE rule refers to this id.
        tvAppName.setId(456);
        tvAppName.setupText(600, 6.3f, 0);
        tvAppName.setText(R.string.app_name);
        tvAppName.setTextColor(Color.parseColor("#454545"));
        LayoutParams appNameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        appNameParams.addRule(CENTER_HORIZONTAL);
        appNameParams.addRule(ABOVE, viewProgress.getId());
        appNameParams.setMargins(0, 0, 0, screenWidth / 6);
        addView(tvAppName, appNameParams);

        int size20 = screenWidth * 20 / 100;
        CardView cardView = new CardView(context);
        // Corner radius is a sixth of the card size and elevation a sixteenth. For example, 1080
        // px gives a 216 px card, a 36 px radius and 13.5 px elevation.
        cardView.setRadius(((float) size20) / 6);
        cardView.setCardElevation(((float) size20) / 16);
        LayoutParams cardParams = new LayoutParams(size20,size20);
        cardParams.addRule(CENTER_HORIZONTAL);
        cardParams.addRule(ABOVE, tvAppName.getId());
        cardParams.setMargins(0, 0, 0, screenWidth / 50);
        addView(cardView, cardParams);
        ImageView imLogo = new ImageView(context);
        imLogo.setImageResource(R.drawable.im_logo);
        cardView.addView(imLogo,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // Fake loading progress; the label never reaches 100%
        ValueAnimator animator = ValueAnimator.ofFloat(1f);
        // Each frame pushes the same value to the bar, which clamps it, and to the label as an
        // integer percent.
        animator.addUpdateListener(valueAnimator -> {
            float va = (float) valueAnimator.getAnimatedValue();
            viewProgress.setPro(va);
            int pro = (int) (va * 100);
            // At the final value 1.0, the cast gives 100, which is lowered to 99. A value of 0.995
            // already gives 99.
            if (pro >= 100) pro = 99;
            tvPercent.setText(pro + "%");
        });
        animator.setDuration(2300);
        // The decelerate factor 1.8 makes progress fast at first and slow near the end. It runs
        // 2.3 s after a 0.3 s delay, 2.6 s in total.
        animator.setInterpolator(new DecelerateInterpolator(1.8f));
        animator.setStartDelay(300);
        animator.start();
    }
}
