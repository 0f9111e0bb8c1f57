/*
 * Places one preview card in a horizontal carousel and keeps it gently swaying. The card's offset
 * is always derived from (page - pageShow) * tranX, so the card whose page equals pageShow sits
 * centred and the others sit whole steps of tranX to either side. onTran adds a live drag offset
 * on top of that. actionAnim stores a new pageShow and eases the card to its resting spot. A
 * looping pair of tilt animators starts in the constructor and runs until stopAnimCv.
 */
package com.welnotix.widget.premium.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.welnotix.widget.utils.OtherUtils;

public class PagePreview {
    private final CardView cv;
    private final float w, tranX;
    private final AnimatorSet animSet;
    private final int page;
    private int pageShow;

    public PagePreview(@NonNull CardView cv, int page, int pageShow, int heightCv) {
        this.cv = cv;
        this.pageShow = pageShow;
        this.page = page;
        w = OtherUtils.getWidthScreen(cv.getContext());
        // One carousel step: with w = 1080 and heightCv = 600, tranX = 540 + 300 - 108 = 732, so a
        // neighbour's near edge lands at 732 - 300 = 432 from centre and shows 108 px (w/10)
        // inside the screen edge.
        tranX = (w / 2f) + (heightCv / 2f) - (w / 10f);
        // Initial resting place, for example page 0 with pageShow 1 sits one step left at -tranX.
        cv.setTranslationX((page - pageShow) * tranX);

        // Small tilts over 7 s, reversing forever, so the card rocks back and forth instead of
        // jumping back to the start.
        ObjectAnimator rotationX = ObjectAnimator.ofFloat(cv, "rotationX", -3.6f, 3.6f);
        rotationX.setDuration(7000);
        rotationX.setRepeatCount(ValueAnimator.INFINITE);
        rotationX.setRepeatMode(ValueAnimator.REVERSE);
        rotationX.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(cv, "rotationY", -2f, 2f);
        rotationY.setDuration(7000);
        rotationY.setRepeatCount(ValueAnimator.INFINITE);
        rotationY.setRepeatMode(ValueAnimator.REVERSE);
        rotationY.setInterpolator(new AccelerateDecelerateInterpolator());

        animSet = new AnimatorSet();
        animSet.playTogether(rotationX, rotationY);

        startAnimCv();
    }

    public void onTran(float x) {
        // The drag is scaled so a move of one full width w shifts the card by one step; x = -540
        // with w = 1080 adds -0.5 * tranX to the resting offset.
        cv.setTranslationX(((page - pageShow) * tranX) + ((x / w) * tranX));
    }

    public void actionAnim(int pageShow) {
        // Stored first so later onTran drags are measured from the new page, not the old one.
        this.pageShow = pageShow;
        cv.animate()
                .translationX(((page - pageShow) * tranX))
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator(1.3F))
                .start();
    }

    public void startAnimCv() {
        // Only starts the set when it is not already running, so repeated calls do nothing while
        // the tilt is active.
        if (!animSet.isStarted()) animSet.start();
    }

    public void stopAnimCv() {
        // Cancelling the set stops both rotations together; startAnimCv can start them again
        // afterwards.
        animSet.cancel();
    }
}
