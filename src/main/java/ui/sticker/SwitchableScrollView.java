/*
 * A ScrollView whose interception of touch events can be switched off with setTouchDis.
 * Interception starts enabled.
 */
package ui.sticker;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class SwitchableScrollView extends ScrollView {
    public boolean touchEnabled = true;

    public SwitchableScrollView(Context context) {
        super(context);
    }

    @Override // android.widget.ScrollView, android.view.ViewGroup, android.view.View
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.touchEnabled) {
            // When it never intercepts, touch gestures stay with the child views instead of being
            // taken for scrolling.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTouchDis(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
