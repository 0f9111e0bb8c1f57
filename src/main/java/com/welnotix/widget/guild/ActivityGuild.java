/*
 * A full-screen activity that makes the status and navigation bars transparent, sets system UI
 * flags picked by API level, and shows a PromoViews view as its whole content.
 */
package com.welnotix.widget.guild;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import guide.PromoViews;

public class ActivityGuild extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transparent bar colors only reveal content because the layout flags set below let the
        // content extend behind the bars.
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // layout-stable + fullscreen layout flags, with light status bar on API 23+
        final int i;
        if (Build.VERSION.SDK_INT >= 23) {
            i = 9472;
        } else {
            i = 1280;
        }
        // i3 starts from the base flags so API levels below 26 use them unchanged; example on API
        // 26 and up: 9472 | 16 = 9488.
        int i3 = i;
        // light navigation bar on API 26+
        if (Build.VERSION.SDK_INT >= 26) {
            i3 = i | 16;
        }

        getWindow().getDecorView().setSystemUiVisibility(i3);
        View view = new PromoViews(this, this);
        setContentView(view);
    }
}
