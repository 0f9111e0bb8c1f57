/*
 * Tests the countdown widget from the style choice to the drawing and the due notification.
 * Widgets are saved with WidgetPrefs.saveWidgets under one fixed id and drawn by calling
 * BaseProvider.onUpdate directly, and DrawnText.TEXTS then holds the drawn strings in order. The
 * first test drives the library's date and time dialogs from the editor and hands the result back
 * to the style screen by hand. The second calls MyTimerBroadcast.onReceive directly to check that
 * a due countdown notifies once. The third checks how CountdownUtils splits the time left.
 */
package com.welnotix.widget.widget.countdown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.service.MyTimerBroadcast;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.countdown.utils.CountdownUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Countdown (type 8): style grid -> editor with the date and time pickers -> stored widget -> BaseProvider; the due notification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = DrawnText.class)
public class CountdownWidgetTest {
    @Before
    public void pauseFrames() {
        // Frame callbacks run only when the looper is idled; TEXTS is static, so it is emptied
        // before each test.
        ShadowChoreographer.setPaused(true);
        DrawnText.TEXTS.clear();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the widget under id 7 and lets BaseProvider draw it; returns the texts drawn. */
    static List<String> storeAndDraw(ItemRemiWidget widget) {
        // Forces id 7 so that onUpdate for id 7 finds this widget. The saved list holds only this
        // widget, replacing any stored before.
        widget.setIdWidget(7);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(widget);
        WidgetPrefs.saveWidgets(context(), list);
        // Cleared after saving so only this draw is returned. The live static list is returned, so
        // a later draw changes what an earlier caller holds.
        DrawnText.TEXTS.clear();
        new BaseProvider().onUpdate(context(), AppWidgetManager.getInstance(context()), new int[]{7});
        return DrawnText.TEXTS;
    }

    static ItemRemiWidget stored() {
        // Reads back the first stored widget; the second test uses it to see the sound flag after
        // the alarm.
        return (ItemRemiWidget) WidgetPrefs.loadWidgets(context()).get(0);
    }

    @Test
    public void countdownToADateSetInTheEditorIsStoredAndDrawnWithTheTimeLeft() throws Exception {
        ItemRemiWidget fromMain = new ItemRemiWidget();
        fromMain.setType(8);
        Intent intent = new Intent(context(), ActivityCountdown.class)
                .putExtra("data_widget", new Gson().toJson(fromMain)).putExtra("data_widget_change", false);
        ActivityCountdown picker = Robolectric.buildActivity(ActivityCountdown.class, intent).setup().get();
        // Style 0 is preset 10, at list position 12.
        picker.styleAdapter.callback.onResult(12);
        // The editor is started for a result, and its intent is kept so the result can be
        // delivered back to the picker.
        ShadowActivity.IntentForResult toEditor = shadowOf(picker).getNextStartedActivityForResult();
        // Its background is already downloaded, so the editor fetches nothing.
        new File(OtherUtils.makePathBackgroundOnline(context()), "online8000.jpg").createNewFile();
        ActivityCustomCountdown editor = Robolectric.buildActivity(ActivityCustomCountdown.class, toEditor.intent).setup().get();

        // The clock button: the date, then the time, 3 days and 30 minutes from now (the picker drops
        // the seconds, so up to two minutes less are left when it is drawn).
        Calendar target = Calendar.getInstance();
        // 3 × 1440 + 30 = 4350 minutes ahead, that is 3 days, 0 hours and 30 minutes.
        target.add(Calendar.MINUTE, 3 * 1440 + 30);
        // The click shows the date dialog as a fragment. executePendingTransactions commits it, so
        // findFragmentByTag can find it.
        editor.contentView.actionRow.getChildAt(1).performClick();
        FragmentManager fragments = editor.getSupportFragmentManager();
        fragments.executePendingTransactions();
        DatePickerDialog date = (DatePickerDialog) fragments.findFragmentByTag("Datepickerdialog");
        // Selects the target day directly and confirms. The editor then shows the time dialog,
        // which appears after the looper idles and the pending transaction commits.
        date.onDayOfMonthSelected(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        date.getDialog().findViewById(R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();
        fragments.executePendingTransactions();
        TimePickerDialog time = (TimePickerDialog) fragments.findFragmentByTag("Timepickerdialog");
        ((RadialPickerLayout) time.getDialog().findViewById(R.id.mdtp_time_picker))
                .setTime(new Timepoint(target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE)));
        // Confirming with only an hour and a minute set leaves the seconds at zero.
        time.getDialog().findViewById(R.id.mdtp_ok).performClick();
        editor.addButtonLayout.performClick();

        // The result goes back through the style screen to MainActivity, which stores it.
        shadowOf(picker).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // Receiving RESULT_OK makes the style screen finish and pass the widget JSON on as its own
        // result.
        assertTrue(picker.isFinishing());
        ItemRemiWidget added = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
        assertEquals(8, added.getType());
        assertTrue(added.isEnbSound());
        List<String> texts = storeAndDraw(added);
        // The first text is days:hours:minutes. For 4350 minutes that is 03:00:30, and the regex
        // allows down to 28 for the dropped seconds and the time spent.
        assertTrue(texts.toString(), texts.get(0).matches("03:00:(28|29|30)"));
        // Texts 2 to 4 are the three unit labels.
        assertEquals(List.of("Days", "Hours", "Minutes"), texts.subList(2, 5));
    }

    @Test
    public void aDueCountdownDrawsZerosAndNotifiesOnceOnTheMinuteAlarm() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(8);
        widget.setStyle(0);
        widget.setNote("Launch");
        widget.setEnbSound(true);
        // One hour ahead, so not yet due.
        widget.setTime(System.currentTimeMillis() + 3600000L);
        storeAndDraw(widget);
        MyTimerBroadcast alarm = new MyTimerBroadcast();
        // Calling onReceive directly with an empty intent stands in for the minute alarm.
        alarm.onReceive(context(), new Intent());
        NotificationManager manager = context().getSystemService(NotificationManager.class);
        // Not due yet.
        assertEquals(0, shadowOf(manager).size());

        // A day in the past draws as all zeros, not as a negative time.
        widget.setTime(System.currentTimeMillis() - 86400000L);
        assertEquals("00:00:00", storeAndDraw(widget).get(0));
        alarm.onReceive(context(), new Intent());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("10242310", posted.getChannelId());
        // The widget's note becomes the notification text.
        assertEquals("Launch", posted.extras.getString(Notification.EXTRA_TEXT));
        // After posting, the stored widget's sound flag is off, and the next alarm, below, posts
        // nothing.
        assertFalse(stored().isEnbSound());
        // Dismissed, it does not come back on the next minute.
        manager.cancelAll();
        alarm.onReceive(context(), new Intent());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void timeLeftSplitsIntoWholeDaysHoursAndMinutes() {
        long now = System.currentTimeMillis();
        // 90090000 ms is 25 h 1 min 30 s, giving 1 day, 1 hour and 1 minute; the leftover seconds
        // are dropped.
        assertArrayEquals(new int[]{1, 1, 1}, CountdownUtils.getTimeDay(now + 90090000L));
        // 86390000 ms is 23 h 59 min 50 s, which stays under a day and truncates to 0 days, 23
        // hours and 59 minutes.
        assertArrayEquals(new int[]{0, 23, 59}, CountdownUtils.getTimeDay(now + 86390000L));
        // Time already past gives zeros, not negative values.
        assertArrayEquals(new int[]{0, 0, 0}, CountdownUtils.getTimeDay(now - 1000));
        // Styles 22 to 24 count years, months and days: three hours ahead is no day yet.
        assertArrayEquals(new int[]{0, 0, 0, 3, 0}, CountdownUtils.getTimeYear(now + 10830000L));
    }
}
