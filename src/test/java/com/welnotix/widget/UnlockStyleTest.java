/*
 * Saves one note widget of a locked style in WidgetPrefs and opens ActivityPreviewWidget for its
 * id. The test then unlocks the widget by rating or by three rewarded ads and checks it again
 * through BaseProvider.isLockedStyle. The same two routes are also run from ActivityNote's style
 * picker through its PreviewDialog. Rating paths move the clock 200 ms on because the rate dialog
 * acts after a delay, and frames stay paused so nothing else advances it.
 */
package com.welnotix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.dialog.PreviewDialog;
import app.dialog.RateDialog;
import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.HomeScreen;
import com.welnotix.widget.widget.note.ActivityCustomNote;
import com.welnotix.widget.widget.note.ActivityNote;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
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
        // Id 41 must match the extra passed by preview(). The stored list is replaced with this
        // single widget, so stored() always reads it back at index 0.
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setIdWidget(41);
        widget.setType(5);
        widget.setStyle(1);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(widget);
        WidgetPrefs.saveWidgets(context(), list);
        return widget;
    }

    /**
     * Only the id travels in the extra and the screen looks the widget up in WidgetPrefs, so
     * lockedNote() must run first.
     */
    private static ActivityController<ActivityPreviewWidget> preview() {
        return Robolectric.buildActivity(ActivityPreviewWidget.class, new Intent().putExtra("data_widget", 41)).setup();
    }

    /**
     * Reloads from WidgetPrefs, so the assertions see what the app saved and not the test's own
     * object.
     */
    private static ItemRemiWidget stored() {
        return (ItemRemiWidget) WidgetPrefs.loadWidgets(context()).get(0);
    }

    @Test
    public void ratingUnlocksTheStyleAndOpensTheStore() {
        // Checking the lock first shows that the later false result comes from the rating.
        assertTrue(BaseProvider.isLockedStyle(context(), lockedNote(), false));
        ActivityController<ActivityPreviewWidget> controller = preview();
        ActivityPreviewWidget screen = controller.get();
        // Buttons: premium, ads, rate, custom.
        screen.widgetContainer.getChildAt(2).performClick();
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.tv_create).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + context().getPackageName(), store.getDataString());
        // Pausing and resuming stands in for coming back from the store. The preview finishes only
        // after that return.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
        assertFalse(BaseProvider.isLockedStyle(context(), stored(), false));
    }

    @Test
    public void threeRewardedAdsUnlockTheWidget() {
        lockedNote();
        ActivityPreviewWidget screen = preview().get();
        View ads = screen.widgetContainer.getChildAt(1);
        ads.performClick();
        ads.performClick();
        // The label is the base string plus " (n/3)", so two clicks give " (2/3)". At that point
        // the style is still locked, and the third click both unlocks it and closes the screen.
        assertEquals(screen.getString(R.string.watch_ads_to_get_free) + " (2/3)", screen.adCounterText.getText().toString());
        assertTrue(BaseProvider.isLockedStyle(context(), stored(), false));
        ads.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(BaseProvider.isLockedStyle(context(), stored(), false));
    }

    @Test
    public void threeRewardedAdsInThePickerOpenTheLockedStyle() {
        ActivityNote picker = Robolectric.buildActivity(ActivityNote.class,
                new Intent().putExtra("data_widget", new Gson().toJson(new ItemRemiWidget()))).setup().get();
        // Style 1 (position 3) is locked.
        picker.adapter.callback.onResult(3);
        // The picker keeps in unlockDialog the PreviewDialog that the callback opened for the
        // locked position.
        PreviewDialog dialog = picker.unlockDialog;
        // A non-null parent shows that the ads button was added to the dialog, so the clicks reach
        // it.
        assertNotNull(dialog.adsButton.getParent());
        for (int i = 0; i < 3; i++) dialog.adsButton.performClick();
        assertFalse(dialog.isShowing());
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityCustomNote.class.getName(), editor.getComponent().getClassName());
        // The chosen widget travels as Gson JSON under data_widget. It must carry style 1, which
        // counts as unlocked once the ads are watched.
        ItemRemiWidget chosen = new Gson().fromJson(editor.getStringExtra("data_widget"), ItemRemiWidget.class);
        assertEquals(1, chosen.getStyle());
        assertFalse(BaseProvider.isLockedStyle(context(), chosen, false));
    }

    @Test
    public void ratingInThePickerOpensTheStoreOnceThenTheLockedStyle() {
        ActivityNote picker = Robolectric.buildActivity(ActivityNote.class,
                new Intent().putExtra("data_widget", new Gson().toJson(new ItemRemiWidget()))).setup().get();
        picker.adapter.callback.onResult(3);
        // The rate option is found by its text rather than by a position, so the search does not
        // depend on the dialog's layout order.
        HomeScreen.find(picker.unlockDialog.getWindow().getDecorView(), TextView.class,
                t -> t.getText().toString().equals(picker.getString(R.string.rate_get_widget_2))).performClick();
        ((RateDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_create).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        // Newest first: the style's editor, then the store page, opened once.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(ActivityCustomNote.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals("market://details?id=" + context().getPackageName(), app.getNextStartedActivity().getDataString());
        // Null here proves that only two activities started, so the store page was opened exactly
        // once.
        assertNull(app.getNextStartedActivity());
    }
}
