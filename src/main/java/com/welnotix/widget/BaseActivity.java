/*
 * Gives activities an edge-to-edge window. onCreate paints the navigation bar black and the status
 * bar transparent, then sets decor-view flags so content draws under both bars. applyLayoutFlags
 * is a second flag set that also asks for dark icons on light bars.
 */
package com.welnotix.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void applyLayoutFlags() {
        int flags;
        // Light navigation-bar icons need API 26, so older versions get only the stable,
        // fullscreen layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        // Light status-bar icons need API 23, so at API 24 the result is stable, fullscreen and
        // light status bar, but not a light navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag value, so whichever of this and
        // setFullscreenLayout runs last decides the bars.
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setNavigationBarColor(Color.BLACK);
        window.setStatusBarColor(Color.TRANSPARENT);
        setFullscreenLayout();
    }

    /**
     * Leaves out both light-bar flags, so system-bar icons keep their default style.
     */
    public void setFullscreenLayout(){
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
