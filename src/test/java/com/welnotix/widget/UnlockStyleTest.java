package com.welnotix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.RateDialog;
import app.widget.support.WidgetPrefs;

import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A home-screen widget of a locked style: its tap opens ActivityPreviewWidget, which unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class UnlockStyleTest {
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A note widget (type 5) of style 1, which is on the note's locked list. */
    private static ItemRemiWidget lockedNote() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setIdWidget(41);
        widget.setType(5);
        widget.setStyle(1);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(widget);
        WidgetPrefs.saveWidgets(context(), list);
        return widget;
    }

    private static ActivityController<ActivityPreviewWidget> preview() {
        return Robolectric.buildActivity(ActivityPreviewWidget.class, new Intent().putExtra("data_widget", 41)).setup();
    }

    private static ItemRemiWidget stored() {
        return (ItemRemiWidget) WidgetPrefs.loadWidgets(context()).get(0);
    }

    @Test
    public void ratingUnlocksTheStyleAndOpensTheStore() {
        assertTrue(BaseProvider.isLockedStyle(context(), lockedNote(), false));
        ActivityController<ActivityPreviewWidget> controller = preview();
        ActivityPreviewWidget screen = controller.get();
        ViewGroup buttons = screen.widgetContainer;
        // premium, ads, rate, custom, spacer, cross-promotion
        buttons.getChildAt(2).performClick();
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tv_create).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + context().getPackageName(), store.getDataString());
        controller.pause().resume();
        assertTrue(screen.isFinishing());
        assertFalse(BaseProvider.isLockedStyle(context(), stored(), false));
    }

    @Test
    public void threeRewardedAdsUnlockTheWidget() {
        lockedNote();
        ActivityPreviewWidget screen = preview().get();
        screen.widgetContainer.getChildAt(1).performClick();
        screen.widgetContainer.getChildAt(1).performClick();
        assertEquals(screen.getString(R.string.watch_ads_to_get_free) + " (2/3)", screen.adCounterText.getText().toString());
        assertTrue(BaseProvider.isLockedStyle(context(), stored(), false));
        screen.widgetContainer.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(BaseProvider.isLockedStyle(context(), stored(), false));
    }

    @Test
    public void threeRewardedAdsInThePickerOpenTheLockedStyle() {
        ItemRemiWidget fresh = new ItemRemiWidget();
        com.welnotix.widget.widget.note.ActivityNote picker = Robolectric.buildActivity(com.welnotix.widget.widget.note.ActivityNote.class,
                new Intent().putExtra("data_widget", new com.google.gson.Gson().toJson(fresh))).setup().get();
        picker.adapter.callback.onResult(3);
        app.dialog.PreviewDialog dialog = picker.unlockDialog;
        for (int i = 0; i < 3; i++) dialog.adsButton.performClick();
        assertFalse(dialog.isShowing());
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.welnotix.widget.widget.note.ActivityCustomNote.class.getName(), editor.getComponent().getClassName());
        ItemRemiWidget chosen = new com.google.gson.Gson().fromJson(editor.getStringExtra("data_widget"), ItemRemiWidget.class);
        assertEquals(1, chosen.getStyle());
        assertFalse(BaseProvider.isLockedStyle(context(), chosen, false));
    }
}
