/*
 * ScrollView whose stealing of child touches can be turned off. With touchDis false, drags that
 * start on children go to them rather than starting a scroll.
 */
package com.welnotix.widget.custom;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    /**
     * Defaults to normal ScrollView interception.
     */
    private boolean touchDis = true;

    public void setTouchDis(boolean touchDis) {
        this.touchDis = touchDis;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!touchDis) return false;
        return super.onInterceptTouchEvent(ev);
    }
}
