/*
 * Shows a three-column grid of photo aspect-ratio choices backed by PhotoProvider. The grid is
 * skipped in change mode and when a style is already set. Both of those paths go to
 * openCustomActivity, which serializes the whole widget with Gson and passes it with the
 * change-mode flag through handleResult.
 */
package com.welnotix.widget.widget.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welnotix.widget.R;

import layout.GridSpanSizeLookup;

import app.ui.picker.AspectRatioAdapter;

import provider.PhotoProvider;

/**
 * Entry screen for photo widgets. It sets type 3 and hands off to ActivityCustomPhoto.
 */
public class ActivityPhoto extends BaseWidgetActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isChangeMode) {
            openCustomActivity();
        } else {
            widget.setType(3);
            contentView.setTitle(R.string.photo_widget);

            RecyclerView listItem = new RecyclerView(this, null);
            listItem.setAdapter(new AspectRatioAdapter(new PhotoProvider(this), 1));
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            GridSpanSizeLookup spanSizeLookup = new GridSpanSizeLookup(this, 7);
            layoutManager.setSpanSizeLookup(spanSizeLookup);
            listItem.setLayoutManager(layoutManager);
            // The side margin is one fiftieth of the screen width by integer division, so 1080
            // pixels gives 21. Top and bottom use DEFAULT_MODE, which is 0.
            int width = getResources().getDisplayMetrics().widthPixels / 50;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(width, DEFAULT_MODE, width, DEFAULT_MODE);
            contentView.addContent(listItem, params);

            // A preset style is reset to -1 before the hand-off, so ActivityCustomPhoto always
            // opens with style -1. If the style is already -1, the grid stays on screen and the
            // banner is added.
            if (widget.getStyle() != -1) {
                widget.setStyle(-1);
                openCustomActivity();
            } else {
                contentView.addBanner();
                AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
            }
        }
    }

    public final void openCustomActivity() {
        Intent intent = new Intent(this, ActivityCustomPhoto.class);
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", isChangeMode);
        handleResult(intent);
    }
}
