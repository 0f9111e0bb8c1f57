/*
 * Covers BaseProvider and the minute alarm it keeps. Enabling starts the alarm, each tick redraws
 * every stored widget and schedules the next tick, disabling cancels it and clears the stored
 * list, and deleting drops one widget with its files only. The public static helpers place, shown
 * and alarms are shared with the service and worker tests. place registers a widget with the
 * shadow AppWidgetManager and appends it to WidgetPrefs, shown reads the image view the provider
 * last pushed, and alarms exposes the shadow AlarmManager. Further tests check the alarm's due
 * time, a locked style's overlay and tap target, and when a pinned-widget cache is claimed.
 */
package com.welnotix.widget.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.widget.support.WidgetPrefs;

import com.welnotix.widget.ActivityPreviewWidget;
import com.welnotix.widget.MainActivity;
import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import premium.PremiumChecker;

/** The provider and its minute alarm: start, tick, stop, delete, and the locked-style overlay. */
@RunWith(RobolectricTestRunner.class)
public class BaseProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A widget the host placed, stored as MainActivity stores it. */
    public static ItemRemiWidget place(int type, int style) {
        Application app = RuntimeEnvironment.getApplication();
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(type);
        widget.setStyle(style);
        // createWidget returns a new app-widget id bound to BaseProvider with the layout_photo
        // layout.
        widget.setIdWidget(shadowOf(AppWidgetManager.getInstance(app)).createWidget(BaseProvider.class, R.layout.layout_photo));
        // Loading, appending and saving keeps the widgets placed earlier in the same test.
        ArrayList<ItemRemiWidget> widgets = WidgetPrefs.loadWidgets(app);
        widgets.add(widget);
        WidgetPrefs.saveWidgets(app, widgets);
        return widget;
    }

    /** The image the home screen shows for the widget; null until the provider draws it. */
    public static ImageView shown(ItemRemiWidget widget) {
        // getViewFor gives the views last applied for that id, and im_photo holds the drawn
        // widget.
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(widget.getIdWidget()).findViewById(R.id.im_photo);
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
    }

    private void send(String action) {
        // Calling onReceive directly, with the provider class as component, runs it synchronously
        // without a broadcast.
        new BaseProvider().onReceive(app, new Intent(action).setClass(app, BaseProvider.class));
    }

    @Test
    public void enabledStartsTheMinuteAlarmWhoseTickRedrawsEveryWidget() {
        ItemRemiWidget note = place(5, 0);
        ItemRemiWidget countdown = place(8, 2);

        // The host sent APPWIDGET_ENABLED with the first widget: onEnabled started the alarm.
        assertEquals(1, alarms().getScheduledAlarms().size());
        // Firing the only scheduled alarm runs the tick, and idling runs what the tick posted to
        // the main looper.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();

        assertNotNull(shown(note).getDrawable());
        assertNotNull(shown(countdown).getDrawable());
        // The tick set the next alarm before it refreshed.
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void alarmIsDueAtTheNextWholeMinuteOrAFullMinuteAheadInTheFirstFiveSeconds() {
        // At local second 4.5 the alarm must be due 60 s ahead, and at second 5.5 it must be due
        // 55 s ahead.
        assertDelay(60_000, 4);
        assertDelay(55_000, 5);
    }

    /**
     * Starts the alarm when the local clock reads second + 0.5 s (a time zone whose offset puts it
     * there) and checks how far ahead it is due, give or take the call's own time.
     */
    private void assertDelay(long expected, int second) {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // The offset places the local clock at second + 0.5 s within its minute, and floorMod
        // keeps it between 0 and 59 999 ms. For example, if now lies 30.2 s into a minute and
        // second is 4, the offset is (4 500 − 30 200) mod 60 000 = 34 300 ms, and 30 200 + 34 300
        // wraps to 4 500.
        TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(second * 1000L + 500 - now, 60_000L), "test"));
        try {
            send(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        } finally {
            // The zone is restored in finally so a failure cannot leave the test zone in place for
            // later tests.
            TimeZone.setDefault(zone);
        }
        // Lateness is measured from the now taken before the send, so up to 400 ms of the call's
        // own time is allowed, but an alarm due early fails.
        long late = alarms().peekNextScheduledAlarm().getTriggerAtMs() - now - expected;
        assertTrue("second " + second + ": " + late, late >= 0 && late < 400);
    }

    @Test
    public void disabledStopsTheAlarmAndForgetsTheWidgets() {
        place(5, 0);
        // Disabling with a widget placed must cancel the alarm and empty the stored list.
        send(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
        assertNull(alarms().peekNextScheduledAlarm());
        assertTrue(WidgetPrefs.loadWidgets(app).isEmpty());
    }

    @Test
    public void deletedRemovesThatWidgetAndOnlyItsFiles() throws Exception {
        ItemRemiWidget gone = place(3, 0);
        ItemRemiWidget kept = place(3, 0);
        // Three real files: a photo and a background referenced by the widget to delete, and a
        // photo referenced by the widget kept.
        File photo = file(OtherUtils.makePathPhoto(app), "gone.png");
        File background = file(OtherUtils.makePathBackground(app), "bg.png");
        File keptPhoto = file(OtherUtils.makePathPhoto(app), "kept.png");
        gone.getArrPhoto().add("gone.png");
        gone.setItemBackground(new ItemBorder());
        gone.getItemBackground().path = "bg.png";
        kept.getArrPhoto().add("kept.png");
        // Resaving stores the new file references, since place saved both widgets before they were
        // added.
        WidgetPrefs.saveWidgets(app, new ArrayList<>(List.of(gone, kept)));

        Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, gone.getIdWidget());
        // Unlike send, the Intent has no component set, and the widget to drop is named by
        // EXTRA_APPWIDGET_ID.
        new BaseProvider().onReceive(app, deleted);

        ArrayList<ItemRemiWidget> left = WidgetPrefs.loadWidgets(app);
        assertEquals(1, left.size());
        assertEquals(kept.getIdWidget(), left.get(0).getIdWidget());
        // The test allows the files to disappear after onReceive returns, polling 100 × 10 ms,
        // about one second, before asserting.
        for (int i = 0; i < 100 && (photo.exists() || background.exists()); i++) {
            Thread.sleep(10);
        }
        assertFalse(photo.exists());
        assertFalse(background.exists());
        assertTrue(keptPhoto.exists());
    }

    private static File file(String folder, String name) throws Exception {
        File file = new File(folder, name);
        // createNewFile returns false when the file already exists, so a file left behind fails
        // the test here.
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void lockedStyleIsDrawnUnderItsDarkOverlayAndOpensThePreviewUntilThreeAdsOrPremium() {
        ItemRemiWidget locked = place(5, 1);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // updateWidget is called directly to draw a style-1 widget with no ads counted and no
        // premium.
        BaseProvider.updateWidget(app, manager, locked);
        assertTrue(darkened(locked));
        Intent preview = tap(locked);
        assertEquals(ActivityPreviewWidget.class.getName(), preview.getComponent().getClassName());
        // The preview opened by the tap must stay open.
        assertFalse(Robolectric.buildActivity(ActivityPreviewWidget.class, preview).setup().get().isFinishing());

        // After three setAdsNum calls, the next draw must have no overlay and a tap must open
        // MainActivity.
        locked.setAdsNum();
        locked.setAdsNum();
        locked.setAdsNum();
        BaseProvider.updateWidget(app, manager, locked);
        assertFalse(darkened(locked));
        assertEquals(MainActivity.class.getName(), tap(locked).getComponent().getClassName());

        ItemRemiWidget premium = place(5, 1);
        // Premium alone unlocks a fresh widget of the same style with no ads counted.
        PremiumChecker.setPremium(app, true);
        BaseProvider.updateWidget(app, manager, premium);
        assertFalse(darkened(premium));
        assertEquals(MainActivity.class.getName(), tap(premium).getComponent().getClassName());
    }

    private Intent tap(ItemRemiWidget widget) {
        shown(widget).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Each tap Intent must carry the widget id under data_widget; the default of -1 shows a
        // missing extra.
        assertEquals(widget.getIdWidget(), started.getIntExtra("data_widget", -1));
        return started;
    }

    /** Whether the shown image was covered with the overlay's #ca000000. */
    private static boolean darkened(ItemRemiWidget widget) {
        Bitmap bitmap = ((BitmapDrawable) shown(widget).getDrawable()).getBitmap();
        // Robolectric's bitmap shadow records drawing calls as text, so the overlay appears as
        // "draw color" followed by the colour's signed int value.
        return shadowOf(bitmap).getDescription().contains("draw color " + 0xca000000);
    }
    @Test
    public void pinCacheIsTakenOnlyByASingleIdWithinAMinute() {
        // One stored widget with id 1; the pinned cache is given no id.
        ItemRemiWidget stored = new ItemRemiWidget();
        stored.setType(5);
        stored.setIdWidget(1);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(stored);
        WidgetPrefs.saveWidgets(app, list);
        ItemRemiWidget pinned = new ItemRemiWidget();
        pinned.setType(5);
        WidgetPrefs.saveWidgetCache(app, pinned);
        // A request with two new ids must not claim the cache, so the list still holds one widget.
        BaseProvider.requestWidgetUpdate(app, new int[]{1, 2});
        // One second of looper time lets the update's posted work run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, WidgetPrefs.loadWidgets(app).size());

        // The cache is written straight under widget_cache_1 with its save time 61 s in the past,
        // so even a single new id does not take it.
        pinned.setTimeSave(System.currentTimeMillis() - 61000);
        app.getSharedPreferences("SharedPreferences", 0).edit().putString("widget_cache_1", new Gson().toJson(pinned)).commit();
        BaseProvider.requestWidgetUpdate(app, new int[]{2});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, WidgetPrefs.loadWidgets(app).size());

        // A freshly saved cache and a single new id: the cache becomes widget 2, appended after
        // the stored one.
        WidgetPrefs.saveWidgetCache(app, pinned);
        BaseProvider.requestWidgetUpdate(app, new int[]{2});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArrayList<ItemRemiWidget> widgets = WidgetPrefs.loadWidgets(app);
        assertEquals(2, widgets.size());
        assertEquals(2, widgets.get(1).getIdWidget());
    }
}
