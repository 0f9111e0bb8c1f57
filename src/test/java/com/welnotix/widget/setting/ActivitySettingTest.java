/*
 * Opens ActivitySetting as MainActivity's menu does and drives its rows, toggles and picker
 * dialogs. It then checks the stored values through the readers the widgets use:
 * OtherUtils.getTemp, WidgetPrefs and WidgetUpdater.isChangePhoto. openFromMenu and rows are
 * public and static so ActivityHelpNewTest reaches the screen the same way. Reopening the screen
 * after a change checks that it reads back what it stored. Views are reached by child index, so
 * the helpers depend on the SettingsView layout order.
 */
package com.welnotix.widget.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.widget.support.WidgetPrefs;
import app.widget2.WidgetUpdater;

import com.welnotix.widget.MainActivity;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.utils.OtherUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import settings.SegmentedToggle;
import settings.SettingsView;

/** MainActivity's menu -> ActivitySetting; what its rows store is what the widgets' code reads. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

    @Before
    public void pauseFrames() {
        // Frames stay paused so Choreographer callbacks do not run during the tests' clicks.
        ShadowChoreographer.setPaused(true);
    }

    private static SharedPreferences prefs() {
        // The "SharedPreferences" file, from which time_old and wind_speed are read and written
        // below.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0);
    }

    /** Opens settings as the menu icon of MainActivity does. */
    public static SettingsView openFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu icon is found by the bare id 125 in mainView; the click only records the
        // Intent, which is then built as a real ActivitySetting.
        main.mainView.findViewById(125).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySetting.class.getName(), next.getComponent().getClassName());
        ActivitySetting settings = Robolectric.buildActivity(ActivitySetting.class, next).setup().get();
        // The SettingsView is the first child of the activity's content frame.
        return (SettingsView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static LinearLayout rows(SettingsView view) {
        // Child 3 of the SettingsView is a ScrollView whose first child holds the rows; these
        // tests use rows 0, 1, 2 and 5.
        return (LinearLayout) ((ScrollView) view.getChildAt(3)).getChildAt(0);
    }

    /** Taps the row of the open picker dialog whose label is text. */
    private static void pick(String text) {
        // The latest dialog shown, that is, the picker the previous click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Descends from the content frame through two first children to the list of rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // A row's label is its first child, matched by exact text.
            if (((android.widget.TextView) row.getChildAt(0)).getText().toString().equals(text)) {
                row.performClick();
                // Picking a row must also dismiss the dialog.
                assertFalse(dialog.isShowing());
                return;
            }
        }
        // Fails when no row matches, rather than leaving the setting unchanged.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void togglesSetUnitsAndClockFormatTheWidgetsDrawWith() {
        Context context = RuntimeEnvironment.getApplication();
        // Default reading: 20 is shown unchanged as 20°.
        assertEquals("20°", OtherUtils.getTemp(context, 20f));
        LinearLayout rows = rows(openFromMenu());
        ((SegmentedToggle) rows.getChildAt(1)).buttons[0].performClick();
        ((SegmentedToggle) rows.getChildAt(2)).buttons[0].performClick();
        assertEquals("68°", OtherUtils.getTemp(context, 20f));
        assertFalse(WidgetPrefs.is24HourFormat(context));

        // Reopened, the screen reads back the stored choices: Fahrenheit and 12-hour stay chosen.
        rows = rows(openFromMenu());
        assertTrue(((SegmentedToggle) rows.getChildAt(1)).checked);
        assertTrue(((SegmentedToggle) rows.getChildAt(2)).checked);
        ((SegmentedToggle) rows.getChildAt(1)).buttons[1].performClick();
        assertEquals("20°", OtherUtils.getTemp(context, 20f));
    }

    @Test
    public void pickersStorePhotoMinutesAndWindUnit() {
        SettingsView view = openFromMenu();
        view.minuteText.performClick();
        pick("5 Minute");
        assertEquals("5 Minute", view.minuteText.getText().toString());
        // The photo widgets step on only after the picked 5 minutes, not the default 1.
        prefs().edit().putLong("time_old", System.currentTimeMillis() - 4 * 60000L).commit();
        assertFalse(WidgetUpdater.isChangePhoto(RuntimeEnvironment.getApplication()));

        view.speedText.performClick();
        pick("mph");
        assertEquals("mph", view.speedText.getText().toString());
        // wind_speed stores an int that getSpeedUnit maps back to the label shown in the picker.
        assertEquals("mph", WidgetPrefs.getSpeedUnit(prefs().getInt("wind_speed", 0)));
        SettingsView reopened = openFromMenu();
        assertEquals("5 Minute", reopened.minuteText.getText().toString());
        assertEquals("mph", reopened.speedText.getText().toString());
    }

    @Test
    public void premiumBoughtFromSettingsIsPassedOnToMain() {
        SettingsView view = openFromMenu();
        // Row 0 must start ActivityGoPremium2.
        rows(view).getChildAt(0).performClick();
        Intent premium = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGoPremium2.class.getName(), premium.getComponent().getClassName());
        // Delivers RESULT_OK to the settings activity as if the purchase screen had finished with
        // it.
        shadowOf(view.activity).receiveResult(premium, Activity.RESULT_OK, null);
        ((ViewGroup) view.getChildAt(1)).getChildAt(0).performClick();
        // After the click, settings must finish with RESULT_OK, passing the purchase on to
        // MainActivity.
        assertTrue(view.activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(view.activity).getResultCode());
    }
}
