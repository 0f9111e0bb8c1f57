/*
 * Shows a ScreenLayout with white status and navigation bars, whose icons are switched to dark
 * where the API supports it.
 */
package com.welnotix.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.ui2.ScreenLayout;

public class SpaceActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(Color.WHITE);
        // Below API 23 the flags stay 0. API 23 to 25 get only dark status icons, and 26+ get
        // both.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        ScreenLayout layout = new ScreenLayout(this, this);
        setContentView(layout);
    }
}
