/*
 * Tests clock widgets from the style screen through the editor and city picker to a widget drawn
 * when its alarm fires. The picker loads its cities on a worker thread, so picker() polls the main
 * looper until its adapter has items. The main test stores the widget for a host id, enables
 * BaseProvider by broadcast, fires the scheduled alarm and checks the drawn bitmap and the next
 * alarm. Other tests cover the saved-city limit, each city's zone and time text, and the preset
 * fonts.
 */
package com.welnotix.widget.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.widget.clock.utils.ClockUtils;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import ui.sticker.SearchBar;

/** Clock widgets (type 2): style screen -> editor -> city picker -> stored widget drawn by the minute alarm. */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Depth first, returning the first view of the type. Unlike HomeScreen.find, it takes no extra
     * test.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The picker with its cities read from country.json on its worker thread. */
    private static ActivityPickLocation picker(Intent intent) throws InterruptedException {
        ActivityPickLocation pick = Robolectric.buildActivity(ActivityPickLocation.class, intent).setup().get();
        // Polls for up to 250 × 20 ms, about 5 s, and idles the main looper each time so the
        // worker's posted result can land. It returns even if the list is still empty.
        for (int i = 0; i < 250 && pick.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return pick;
    }

    @Test
    public void cityPickedInTheEditorIsDrawnByTheMinuteAlarm() throws Exception {
        ItemRemiWidget fresh = new ItemRemiWidget();
        fresh.setType(2);
        ActivityClock styles = Robolectric.buildActivity(ActivityClock.class, new Intent()
                .putExtra("data_widget", new Gson().toJson(fresh)).putExtra("data_widget_change", false)).setup().get();
        // Style 0, a digital clock of one city, is at position 6 (two header slots first).
        styles.adapter.callback.onResult(6);
        // Lets the posted selection run so that the editor's start is recorded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent toEditor = shadowOf(styles).getNextStartedActivityForResult().intent;
        ActivityClockCustom editor = Robolectric.buildActivity(ActivityClockCustom.class, toEditor).setup().get();

        // The world icon opens the picker with data_num 1, one city, as the assertion checks.
        editor.worldIcon.performClick();
        Intent toPicker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(1, toPicker.getIntExtra("data_num", 0));
        ActivityPickLocation pick = picker(toPicker);
        // Typing "Tokyo" in the search bar filters the list before its first row is clicked.
        find(pick.getWindow().getDecorView(), SearchBar.class).input.setText("Tokyo");
        RecyclerView list = find(pick.getWindow().getDecorView(), RecyclerView.class);
        // Measuring and laying out at exact sizes makes RecyclerView create its rows. Without
        // this, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        pick.doneButton.performClick();
        // Delivers the picker's result to the editor as RESULT_OK before the widget is added.
        shadowOf(editor).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        editor.addButtonLayout.performClick();
        ItemRemiWidget widget = new Gson().fromJson(shadowOf(editor).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
        assertEquals("Asia/Tokyo", ClockUtils.getCity(widget).name);

        // Stored for a placed widget, as MainActivity does; the host then enables the provider.
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context()));
        int id = host.createWidget(BaseProvider.class, R.layout.layout_photo);
        ImageView view = host.getViewFor(id).findViewById(R.id.im_photo);
        // Nothing is drawn yet, because the widget is not stored when the host creates it.
        assertNull(view.getDrawable());
        widget.setIdWidget(id);
        ArrayList<ItemRemiWidget> stored = new ArrayList<>();
        stored.add(widget);
        WidgetPrefs.saveWidgets(context(), stored);
        // The ENABLED broadcast is addressed explicitly to BaseProvider, as a host would send it.
        context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context(), BaseProvider.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        // Fires the alarm that enabling scheduled. The looper is idled so that the drawing lands
        // in the view.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Bitmap drawn = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The bitmap's height must equal ClockUtils.getHeightWidget for its width with 0 as the
        // second argument.
        assertEquals(ClockUtils.getHeightWidget(drawn.getWidth(), 0), drawn.getHeight());
        // The alarm re-armed itself for the next minute.
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis() <= 61000);
    }

    @Test
    public void savedCitiesBeyondTheLimitAreLeftOut() throws Exception {
        ArrayList<ItemTimeShow> saved = new ArrayList<>();
        // Five cities are saved, one more than the larger limit used below.
        for (String zone : new String[]{"Asia/Tokyo", "Europe/Paris", "Europe/London", "Asia/Dubai", "America/Lima"}) {
            saved.add(new ItemTimeShow("", "", zone, "", zone));
        }
        // With a limit of 4, only four of the five saved cities are selected. With a limit of 2,
        // only two are.
        ActivityPickLocation pick = picker(new Intent().putExtra("data_num", 4).putExtra("data_contact", new Gson().toJson(saved)));
        assertEquals(4, pick.selectedCount);
        pick = picker(new Intent().putExtra("data_num", 2).putExtra("data_contact", new Gson().toJson(saved)));
        assertEquals(2, pick.selectedCount);
    }

    @Test
    public void everyCityOfThePickerIsDrawnInItsOwnZone() throws Exception {
        ActivityPickLocation pick = picker(new Intent().putExtra("data_num", 4));
        List<ItemTimeShow> cities = new ArrayList<>(pick.locations);
        // Null entries in locations are dropped before checking. At least 51 real cities are
        // expected.
        cities.removeIf(city -> city == null);
        assertTrue(cities.size() > 50);
        for (ItemTimeShow city : cities) {
            // An unknown zone id falls back to GMT.
            assertEquals(city.shortname, city.name, ClockUtils.getTime(city).getTimeZone().getID());
            // The zone's time is read just before and just after getTime. A minute boundary
            // crossed in between is then still accepted, because the drawn text may equal either
            // HH:mm value.
            String before = ZonedDateTime.now(ZoneId.of(city.name)).toLocalTime().withSecond(0).withNano(0).toString();
            Calendar time = ClockUtils.getTime(city);
            String after = ZonedDateTime.now(ZoneId.of(city.name)).toLocalTime().withSecond(0).withNano(0).toString();
            String drawn = ClockUtils.getTimeText(time, true);
            assertTrue(city.shortname + " " + drawn, drawn.equals(before) || drawn.equals(after));
        }
    }

    @Test
    public void everyPresetFontIsInTheAssets() {
        ActivityClock styles = Robolectric.buildActivity(ActivityClock.class).setup().get();
        // Styles 0 through 92 are applied in turn on a clock screen built without extras, and each
        // style's first two fonts are loaded.
        for (int style = 0; style <= 92; style++) {
            styles.applyStyle(style);
            // Throws for a font missing from assets/fonts.
            ClockUtils.setFont(context(), new Paint(), styles.widget.getFontAt(0));
            ClockUtils.setFont(context(), new Paint(), styles.widget.getFontAt(1));
        }
    }
}
