/*
 * Tests the day counter widget. One test runs a flow that picks a past date in the editor, stores
 * the result and draws it through BaseProvider. The other draws through DayCounterUtils directly
 * to check how whole days are counted. As in the other widget tests, activity results are handed
 * back by hand and the drawn strings are read from DrawnText.TEXTS.
 */
package com.welnotix.widget.widget.day_counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.day_counter.utils.DayCounterUtils;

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

/** Day counter (type 10): style grid -> editor with the date picker -> stored widget -> BaseProvider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = DrawnText.class)
public class DayCounterWidgetTest {
    @Before
    public void pauseFrames() {
        // Frame callbacks run only when the looper is idled; the static TEXTS is emptied for each
        // test.
        ShadowChoreographer.setPaused(true);
        DrawnText.TEXTS.clear();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void dayCounterSinceADatePickedInTheEditorIsStoredAndDrawnWithTheDaysSince() throws Exception {
        ItemRemiWidget fromMain = new ItemRemiWidget();
        fromMain.setType(10);
        Intent intent = new Intent(context(), ActivityDayCounter.class)
                .putExtra("data_widget", new Gson().toJson(fromMain)).putExtra("data_widget_change", false);
        ActivityDayCounter picker = Robolectric.buildActivity(ActivityDayCounter.class, intent).setup().get();
        // Style 0 is the first preview, at list position 2.
        picker.adapter.callback.onResult(2);
        ShadowActivity.IntentForResult toEditor = shadowOf(picker).getNextStartedActivityForResult();
        // The style's background file is created before the editor starts, as in the countdown
        // test.
        new File(OtherUtils.makePathBackgroundOnline(context()), "online10000.jpg").createNewFile();
        ActivityCustomDayCounter editor = Robolectric.buildActivity(ActivityCustomDayCounter.class, toEditor.intent).setup().get();

        Calendar since = Calendar.getInstance();
        // 250 days back; the date picked below is taken from this day.
        since.add(Calendar.DATE, -250);
        editor.contentView.actionRow.getChildAt(1).performClick();
        FragmentManager fragments = editor.getSupportFragmentManager();
        fragments.executePendingTransactions();
        DatePickerDialog date = (DatePickerDialog) fragments.findFragmentByTag("Datepickerdialog");
        // Captured now, because since is moved ahead below.
        int y = since.get(Calendar.YEAR), m = since.get(Calendar.MONTH), d = since.get(Calendar.DAY_OF_MONTH);
        // A day counter counts from a past day; the picker offers past days and no later ones.
        assertFalse(date.isOutOfRange(y, m, d));
        // 251 days on from since is tomorrow, which the picker must refuse.
        since.add(Calendar.DATE, 251);
        assertTrue(date.isOutOfRange(since.get(Calendar.YEAR), since.get(Calendar.MONTH), since.get(Calendar.DAY_OF_MONTH)));
        date.onDayOfMonthSelected(y, m, d);
        date.getDialog().findViewById(R.id.mdtp_ok).performClick();
        // Adding sets the editor's result, which is then delivered to the picker by hand.
        editor.addButtonLayout.performClick();

        shadowOf(picker).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertTrue(picker.isFinishing());
        ItemRemiWidget added = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
        // Id 9 matches the id passed to onUpdate below.
        added.setIdWidget(9);
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        list.add(added);
        WidgetPrefs.saveWidgets(context(), list);
        DrawnText.TEXTS.clear();
        new BaseProvider().onUpdate(context(), AppWidgetManager.getInstance(context()), new int[]{9});
        // The exact drawn list is the label, the count and the unit; 250 takes the plural "Days".
        assertEquals(List.of("We are together", "250", "Days"), DrawnText.TEXTS);
    }

    /**
     * Draws through DayCounterUtils without storing the widget. A copy is returned, so later
     * clears of TEXTS do not empty it.
     */
    private static List<String> drawnSince(long time) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(10);
        widget.setStyle(0);
        widget.setTime(time);
        DrawnText.TEXTS.clear();
        DayCounterUtils.getBitmapDayCounter(context(), widget);
        return new ArrayList<>(DrawnText.TEXTS);
    }

    @Test
    public void daysSinceAreWholeDaysAndAFutureDateCountsZero() {
        long hour = 3600000L;
        // 36 hours ago is one whole day; the extra 12 hours are dropped.
        assertEquals(List.of("1", "Day"), drawnSince(System.currentTimeMillis() - 36 * hour));
        // Under 24 hours counts 0, with the singular "Day".
        assertEquals(List.of("0", "Day"), drawnSince(System.currentTimeMillis() - 23 * hour));
        // A date 48 hours ahead counts 0, not a negative number.
        assertEquals(List.of("0", "Day"), drawnSince(System.currentTimeMillis() + 48 * hour));
        // The extra minute keeps the gap past 48 hours despite the time the test takes, so it
        // counts 2, with the plural "Days".
        assertEquals(List.of("2", "Days"), drawnSince(System.currentTimeMillis() - 48 * hour - 60000));
    }
}
