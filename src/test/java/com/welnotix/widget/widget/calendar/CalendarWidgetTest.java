/*
 * Tests the calendar widget against a fake device calendar registered under the platform calendar
 * authority. DeviceCalendar keeps inserted events in memory and answers Instances queries by time
 * overlap. The tests push a widget from the style screen through the editor onto the host and
 * inspect the drawn bitmap's description. They also check which events CalendarUtils.loadEvents
 * returns and the denied-permission path through Dexter. setUp resets Dexter's static instance
 * before each test.
 */
package com.welnotix.widget.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Instances;
import android.widget.ImageView;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.widget.calendar.item.ItemEvent;
import com.welnotix.widget.widget.calendar.utils.CalendarUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Calendar widgets (type 4): style screen -> editor -> stored widget drawn with the device's events. */
@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {
    /** The device's calendar: events go in through Events; Instances answers those overlapping /when/begin/end, ends included. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Each inserted ContentValues is kept as it arrived, in insertion order, and is the source
         * of every query row.
         */
        final List<ContentValues> events = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * The returned uri ends in the event's 1-based position in the list.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { events.add(values); return Uri.withAppendedPath(uri, "" + events.size()); }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // For an Instances uri of the form instances/when/begin/end, path segments 2 and 3 are
            // the window's begin and end in milliseconds.
            long from = Long.parseLong(uri.getPathSegments().get(2)), to = Long.parseLong(uri.getPathSegments().get(3));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues event : events) {
                // An event is skipped only if it starts after the window or ends before it. An
                // event ending exactly at `from` is therefore still returned.
                if (event.getAsLong(Events.DTSTART) > to || event.getAsLong(Events.DTEND) < from) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // The BEGIN and END columns are filled from the stored DTSTART and DTEND.
                    // Other columns are looked up by their own name and come back null when not
                    // stored.
                    row[i] = event.get(projection[i].equals(Instances.BEGIN) ? Events.DTSTART : projection[i].equals(Instances.END) ? Events.DTEND : projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * An opaque ARGB int. As a Java int it is negative, and paint.getColor returns the same int,
     * so the "round rect" text matches exactly.
     */
    private static final int GREEN = 0xFF00C853;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // Binds DeviceCalendar to "com.android.calendar" so that CalendarContract's Events and
        // Instances uris resolve to it.
        Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");
        // Dexter keeps its pending request in a static; a fresh process has none.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void putEvent(String title, long begin, long end) {
        ContentValues event = new ContentValues();
        event.put(Events.TITLE, title);
        event.put(Events.DTSTART, begin);
        event.put(Events.DTEND, end);
        event.put(Events.ALL_DAY, 0);
        event.put(Events.DISPLAY_COLOR, GREEN);
        context().getContentResolver().insert(Events.CONTENT_URI, event);
    }

    private static ActivityCalendar styles() {
        ItemRemiWidget fresh = new ItemRemiWidget();
        fresh.setType(4);
        return Robolectric.buildActivity(ActivityCalendar.class, new Intent()
                .putExtra("data_widget", new Gson().toJson(fresh)).putExtra("data_widget_change", false)).setup().get();
    }

    @Test
    @Config(shadows = DrawnText.class)
    public void eventOfTheDeviceCalendarIsOnTheDrawnWidget() {
        // The permission is granted before the style screen is built. The denial test below shows
        // the path when it is not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        long now = System.currentTimeMillis();
        putEvent("Dentist", now - 60000, now + 3600000);
        ActivityCalendar styles = styles();
        // Style 42, a month with a panel of events, is at position 5 (two header slots first).
        styles.adapter.callback.onResult(5);
        // Lets the posted work run so that the editor's start is recorded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent toEditor = shadowOf(styles).getNextStartedActivityForResult().intent;
        ActivityCustomCalendar editor = Robolectric.buildActivity(ActivityCustomCalendar.class, toEditor).setup().get();
        editor.addButtonLayout.performClick();
        // The editor's add button puts the finished widget as JSON into its result intent.
        ItemRemiWidget widget = new Gson().fromJson(shadowOf(editor).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);

        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context()));
        // Stored under the host's new id and then updated, the same steps HomeScreen.add follows.
        int id = host.createWidget(BaseProvider.class, R.layout.layout_photo);
        widget.setIdWidget(id);
        ArrayList<ItemRemiWidget> stored = new ArrayList<>();
        stored.add(widget);
        WidgetPrefs.saveWidgets(context(), stored);
        BaseProvider.requestWidgetUpdate(context(), id);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Bitmap drawn = ((BitmapDrawable) ((ImageView) host.getViewFor(id).findViewById(R.id.im_photo)).getDrawable()).getBitmap();
        // The event's bar is drawn in its colour.
        String picture = shadowOf(drawn).getDescription();
        // DrawnText adds "round rect" with the paint's colour for every rounded rectangle drawn.
        // The event's green therefore shows up only if its bar was drawn. The description is the
        // failure message.
        assertTrue(picture, picture.contains("round rect " + GREEN));
    }

    @Test
    public void eventsAreTheComingOnesOfTheShownMonth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        long now = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        // GregorianCalendar normalises month 12 to January of the next year, so this is always the
        // first day of the next month.
        long nextMonth = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1).getTimeInMillis();
        // "over" ended an hour ago, "now" is in progress, and "next month" lies past the shown
        // month. Only "now" is expected back.
        putEvent("over", now - 7200000, now - 3600000);
        putEvent("now", now - 3600000, now + 3600000);
        putEvent("next month", nextMonth, nextMonth + 3600000);
        List<String> titles = new ArrayList<>();
        for (ItemEvent event : CalendarUtils.loadEvents(context(), 3)) titles.add(event.getTitle());
        assertEquals(List.of("now"), titles);
    }

    @Test
    public void withoutThePermissionThePickerClosesAndNoEventIsRead() {
        long now = System.currentTimeMillis();
        putEvent("Dentist", now - 60000, now + 3600000);
        ActivityCalendar styles = styles();
        // Dexter asks through its own DexterActivity. The test builds that activity from the
        // intent the style screen started and answers with a denial.
        DexterActivity ask = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // On denial, a toast shows the permission_denied text and the style screen finishes.
        // Without the grant, loadEvents then reads nothing.
        assertEquals(context().getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(styles.isFinishing());
        assertEquals(0, CalendarUtils.loadEvents(context(), 3).size());
    }

    @Test
    public void everyPresetFontIsInTheAssets() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ActivityCalendar styles = styles();
        // Styles 0 through 87 are applied one after another, and each style's first two fonts are
        // loaded.
        for (int style = 0; style <= 87; style++) {
            styles.applyStyle(style);
            // Throws for a font missing from assets/fonts.
            ClockUtils.setFont(context(), new Paint(), styles.widget.getFontAt(0));
            ClockUtils.setFont(context(), new Paint(), styles.widget.getFontAt(1));
        }
    }
}
