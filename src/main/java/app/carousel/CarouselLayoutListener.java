/*
 * Reacts to layout changes of the view it is attached to by posting a d_2 task built with 12 and
 * the stored CarouselLayoutManager.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {

    public final int listenerType;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager, int listenerType) {
        this.listenerType = listenerType;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // Posted so it runs after the current layout pass, only when the bounds changed.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // A new task is posted for each change that moves a bound, so several changes before
            // the queue runs each queue their own task.
            view.post(new androidx.activity.d_2(12, layoutManager));
        }

    }
}
