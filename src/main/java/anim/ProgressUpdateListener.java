package anim;

import android.animation.ValueAnimator;

import com.welnotix.widget.custom.TextW;

import app.ui2.ScreenLayout;
import ui.sticker.ProgressLineView;

/**
 * Splash progress (kind 1): each animated value from 0 to 1 fills the layout's ProgressLineView
 * (held in host) and shows the percentage.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScreenLayout layout;
    public final TextW percentText;
    public final int kind;

    public ProgressUpdateListener(ScreenLayout layout, TextW percentText, int kind) {
        this.layout = layout;
        this.percentText = percentText;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        ((ProgressLineView) layout.host).setPro(progress);
        percentText.setText((int) (progress * 100) + "%");
    }
}
