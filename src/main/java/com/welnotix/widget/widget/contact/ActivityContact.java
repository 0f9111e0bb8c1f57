/*
 * Style chooser for a contact widget, and the step that hands the widget on to
 * ActivityCustomContact. For a widget being changed, onCreate goes straight to openCustomizer.
 * Otherwise it builds a two-column grid of style previews behind two leading null slots, marks any
 * style already chosen, and asks for the contacts permission if it is missing. openCustomizer
 * resets the shared widget to base values and applies the chosen style's overrides. It then
 * serializes the widget to JSON for the customizer, which it launches through handleResult.
 */
package com.welnotix.widget.widget.contact;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.home.BaseWidgetActivity;

import ui.OnlinePhotoAdapter;
import premium.PremiumChecker;
import layout.GridSpanSizeLookup;
import callback.ActivityCallback;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;

import app.widget.DayPreviewItem;

import java.util.ArrayList;

import widget.permission.CalendarContactPermissionListener;

public class ActivityContact extends BaseWidgetActivity {

    public static final int DEFAULT_STYLE = 0;

    public OnlinePhotoAdapter styleAdapter;

    /**
     * Builds the previews in display order, which is not numeric order, so 11, 12 and 10 come
     * first; callers must not treat a list index as a style number.
     */
    public static ArrayList getContactStyles() {
        ArrayList arr = new ArrayList();
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_11, 11, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_12, 12, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_10, 10, false));

        arr.add(new DayPreviewItem(R.drawable.im_contact_style_7, 7, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_9, 9, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_0, 0, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_1, 1, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_2, 2, false));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_3, 3, false));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_4, 4, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_13, 13, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_5, 5, false));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_6, 6, true));
        arr.add(new DayPreviewItem(R.drawable.im_contact_style_8, 8, true));
        return arr;
    }

    /**
     * Takes a style number, not a grid index, because in change mode onCreate passes
     * widget.getStyle(). In change mode the stored settings are kept untouched and only a new
     * widget is restyled. Either way the widget is sent on as JSON together with the
     * data_widget_change flag.
     */
    public final void openCustomizer(int position) {
        if (!isChangeMode) {
            // Every setting is first reset to a common base so values left on the widget by an
            // earlier pick do not carry over, and each case lists only what differs. Position 0,
            // and any number above 13, keeps the base as it is.
            widget.setStyle(position);
            widget.setAlphaShadow(60);
            widget.setRound(12.25f);
            widget.setColorAt(0, Color.parseColor("#454545"));
            widget.setColorAt(1, Color.BLACK);
            widget.setItemBackground(null);
            widget.setFontAt(0, "");
            widget.setItemBorder(null);
            widget.setBorder(10);
            // Example: position 6 keeps round 12.25, border 10 and both base colours, and only
            // sets shadow alpha to 35 and a #D9D9D9 item background.
            switch (position) {
                case 1:
                    widget.setItemBackground(new ItemBorder(-1));
                    widget.setFontAt(0, "Quicksand_2.ttf");
                    break;
                case 2:
                    widget.setItemBackground(new ItemBorder(-1));
                    widget.setAlphaShadow(35);
                    widget.setRound(8.25f);
                    widget.setColorAt(0, -16777216);
                    widget.setFontAt(0, "Acumin-BdPro.otf");
                    break;
                case 3:
                    widget.setItemBackground(new ItemBorder(-1));
                    widget.setRound(8.25f);
                    widget.setColorAt(0, -10724260);
                    widget.setColorAt(1, -16777216);
                    widget.setFontAt(0, "Sen_2.ttf");
                    break;
                case 4:
                    widget.setItemBackground(new ItemBorder(-1));
                    widget.setAlphaShadow(35);
                    break;
                case 5:
                    widget.setItemBackground(new ItemBorder(-1));
                    widget.setAlphaShadow(35);
                    widget.setRound(8.25f);
                    break;
                case 6:
                    widget.setAlphaShadow(35);
                    widget.setItemBackground(new ItemBorder(Color.parseColor("#D9D9D9")));
                    break;
                case 7:
                    widget.setColorAt(0, -1);
                    widget.setColorAt(1, Color.BLACK);
                    widget.setItemBackground(new ItemBorder(Color.parseColor("#D9D9D9")));
                    break;
                case 8:
                    widget.setItemBackground(new ItemBorder(-1));
                    widget.setItemBorder(new ItemBorder(Color.BLACK));
                    widget.setColorAt(0, -1);
                    break;
                case 9:
                    widget.setColorAt(0, -1);
                    widget.setColorAt(1, Color.parseColor("#7305FF"));
                    widget.setItemBackground(new ItemBorder(Color.parseColor("#272A2F")));
                    widget.setAlphaShadow(109);
                    break;
                case 10:
                    widget.setColorAt(0, -1);
                    widget.setColorAt(1, Color.parseColor("#7305FF"));
                    widget.setItemBackground(new ItemBorder(Color.parseColor("#272A2F")));
                    widget.setAlphaShadow(109);
                    widget.setRound(8.25f);
                    break;
                // Cases 11 to 13 build the item background with the no-argument ItemBorder and two
                // colours passed through setArrColor, instead of the single-colour constructor.
                case 11:
                    widget.setColorAt(0, -1);
                    widget.setColorAt(1, Color.parseColor("#05A5FF"));
                    ItemBorder border1 = new ItemBorder();
                    border1.setArrColor(Color.parseColor("#293241"), Color.parseColor("#151B26"));
                    widget.setItemBackground(border1);
                    widget.setAlphaShadow(109);
                    widget.setFontAt(0, "Ailerons-Regular.otf");
                    break;
                case 12:
                    widget.setColorAt(0, -1);
                    widget.setColorAt(1, Color.parseColor("#00FF66"));
                    ItemBorder border2 = new ItemBorder();
                    border2.setArrColor(Color.parseColor("#293241"), Color.parseColor("#151B26"));
                    widget.setItemBackground(border2);
                    widget.setAlphaShadow(40);
                    break;
                case 13:
                    widget.setColorAt(0, -1);
                    widget.setColorAt(1, Color.parseColor("#FF00F5"));
                    ItemBorder borderA = new ItemBorder();
                    borderA.setArrColor(Color.parseColor("#231D2F"), Color.parseColor("#151B26"));
                    widget.setItemBackground(borderA);
                    widget.setAlphaShadow(129);
                    break;
            }
        }
        // Runs in both modes; handleResult receives the intent for ActivityCustomContact.
        Intent intent = new Intent(this, ActivityCustomContact.class);
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", isChangeMode);
        handleResult(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A widget being changed skips the grid entirely and reaches the customizer with its
        // stored style.
        if (isChangeMode) {
            openCustomizer(widget.getStyle());
            return;
        }

        // Set only for new widgets, since change mode has already returned above.
        widget.setType(7);
        contentView.setTitle(R.string.contact_widget);

        // The two null entries come first, so the style previews start at position 2 of dataList,
        // which ActivityCallback also receives.
        ArrayList dataList = new ArrayList();
        dataList.add(null);
        dataList.add(null);
        dataList.addAll(getContactStyles());

        RecyclerView recyclerView = new RecyclerView(this, null);

        boolean isPremium = PremiumChecker.isPremium(this);
        // The array goes through filterLockedStyles before the adapter gets it.
        // ActivityCustomContact.isRateEnabled repeats the same six numbers and the same call, so
        // both lists must be changed together to stay in step.
        int[] toDown = new int[]{11, 12, 10, 9, 6, 13};
        filterLockedStyles(toDown);
        recyclerView.setAdapter(styleAdapter = new OnlinePhotoAdapter(isPremium, toDown, 2, R.string.contacts, R.string.contact_content, dataList, new ActivityCallback(this, 16, dataList), DEFAULT_STYLE));
        // Two columns, with span sizes decided by GridSpanSizeLookup; the side margins are a
        // fiftieth of the screen width, 21 px on a 1080 px screen.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(this, 3));
        recyclerView.setLayoutManager(manager);
        int width = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams recParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        recParam.setMargins(width / 50, 0, width / 50, 0);
        contentView.addContent(recyclerView, recParam);

        // A style other than -1 is highlighted in the grid; -1 instead adds a banner and logs the
        // screen to Firebase Analytics.
        if (widget.getStyle() != -1) {
            styleAdapter.selectStyle(widget.getStyle());
        } else {
            contentView.addBanner();
            AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
        }
        // Dexter asks for the contacts permission only when it is not already granted, and
        // CalendarContactPermissionListener gets the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Dexter.withContext(getApplicationContext()).withPermission(Manifest.permission.READ_CONTACTS).withListener(new CalendarContactPermissionListener(this, 1)).check();
        }
    }
}
