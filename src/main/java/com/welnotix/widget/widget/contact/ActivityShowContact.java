/*
 * Full-screen host for one stored widget. It makes the system bars transparent and sets UI flags
 * by SDK level. It then finds the widget whose id came in data_widget among those loaded from
 * WidgetPrefs, and builds a ScreenLayout around the activity.
 */
package com.welnotix.widget.widget.contact;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.welnotix.widget.item.ItemRemiWidget;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.widget.support.WidgetPrefs;

import app.ui2.ScreenLayout;

public class ActivityShowContact extends AppCompatActivity {

    public static final int NO_VALUE = 0;

    public ItemRemiWidget selectedWidget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int visibility;
        getWindow().setNavigationBarColor(0);
        getWindow().setStatusBarColor(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            visibility = 1296;
        } else {
            visibility = 1280;
        }
        getWindow().getDecorView().setSystemUiVisibility(visibility);
        Intent intent = getIntent();
        if (intent != null) {
            // -2 marks a missing extra; then no lookup runs and the layout is built with
            // selectedWidget still null. The loop keeps the first widget whose id matches.
            int widgetID = intent.getIntExtra("data_widget", -2);
            if (widgetID != -2) {
                ArrayList<ItemRemiWidget> arr = WidgetPrefs.loadWidgets(this);
                for (int i = 0; i < arr.size(); i ++) {
                    if (arr.get(i).getIdWidget() == widgetID) {
                        selectedWidget = arr.get(i);
                        break;
                    }
                }
                // No stored widget has this id. finish() does not return, so the screen, which
                // reads selectedWidget, is not built.
                if (selectedWidget == null) {
                    finish();
                    return;
                }
            }
        }
        setContentView(new ScreenLayout(this, this));
    }
}
