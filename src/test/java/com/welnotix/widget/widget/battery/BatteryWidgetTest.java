/*
 * Drives the battery widget through its screens and checks the text BaseProvider draws for it.
 * Battery state comes from a sticky ACTION_BATTERY_CHANGED broadcast. The DrawnText shadow
 * collects every string drawn on a canvas into the static TEXTS list. The first test goes from
 * picker to editor to a host-created widget. The others render a bare style-0 widget through
 * drawn() and look for the percentage and the charging label.
 */
package com.welnotix.widget.widget.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** Battery widget (type 6): picker, editor, the stored widget drawn by BaseProvider with the phone's battery. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawnText.class)
public class BatteryWidgetTest {
    @Before
    public void setUp() {
        // Holds Robolectric's frame callbacks so they run only when a test drives them.
        ShadowChoreographer.setPaused(true);
        // TEXTS is static and outlives a test, so it is cleared before each one.
        DrawnText.TEXTS.clear();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void battery(int level, int scale, int status) {
        // A sticky broadcast stays available after it is sent, so later reads of the battery state
        // see only the level, scale and status set here.
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    /** The texts a style-0 widget shows for the battery as it is now. */
    private static List<String> drawn() {
        // drawn() clears TEXTS just before drawing, so the list holds this drawing only. It
        // returns the live static list, which the next call clears again.
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(6);
        widget.setStyle(0);
        DrawnText.TEXTS.clear();
        BaseProvider.loadWidgetBitmap(context(), widget);
        return DrawnText.TEXTS;
    }

    @Test
    public void firstPresetIsAddedAndDrawnWithTheBroadcastLevel() {
        battery(57, 100, BatteryManager.BATTERY_STATUS_DISCHARGING);
        ItemRemiWidget fromMain = new ItemRemiWidget();
        fromMain.setType(6);
        Intent open = new Intent(context(), ActivityBattery.class).putExtra("data_widget", new Gson().toJson(fromMain))
                .putExtra("data_widget_change", false);
        // The picker receives the type-6 widget as JSON with data_widget_change set to false.
        ActivityBattery picker = Robolectric.buildActivity(ActivityBattery.class, open).setup().get();
        // Style 37 leads the grid; it has no renderer of its own and no battery colour.
        picker.styleAdapter.selectStyle(37);
        // Selecting a style starts the editor, and this is the intent that opens it.
        Intent toEditor = shadowOf(picker).getNextStartedActivity();
        ActivityCustomBattery editor = Robolectric.buildActivity(ActivityCustomBattery.class, toEditor).setup().get();
        editor.addButtonLayout.performClick();
        // Hands the editor's result back to the picker, which must then finish.
        shadowOf(picker).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(picker.isFinishing());

        // As MainActivity pins it: the widget waits in the cache until the host gives it an id.
        WidgetPrefs.saveWidgetCache(context(), new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class));
        // Cleared again so that only the drawing caused by createWidget below is checked.
        DrawnText.TEXTS.clear();
        // Creating the widget on the host lets BaseProvider take the cached widget. The next two
        // lines check that it is stored under the new id with style 37.
        int id = shadowOf(AppWidgetManager.getInstance(context())).createWidget(BaseProvider.class, R.layout.layout_photo);
        ItemRemiWidget stored = (ItemRemiWidget) WidgetPrefs.loadWidgets(context()).get(0);
        assertEquals(id, stored.getIdWidget());
        assertEquals(37, stored.getStyle());
        // The level is 57 of 100, so "57%". The status is discharging, so no charging label is
        // drawn.
        assertTrue(DrawnText.TEXTS.contains("57%"));
        assertFalse(DrawnText.TEXTS.contains(context().getString(R.string.charging)));
    }

    @Test
    public void levelIsTheShareOfTheScaleAndZeroWithoutABroadcast() {
        // No broadcast has been sent yet in this test, so the level shows as 0%.
        assertTrue(drawn().contains("0%"));
        // The level is a share of the scale: 150 / 200 = 75%.
        battery(150, 200, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertTrue(drawn().contains("75%"));
    }

    @Test
    public void chargingAndFullShowTheChargingLabelNotChargingDoesNot() {
        // CHARGING and FULL both show the charging label, and NOT_CHARGING does not.
        String label = context().getString(R.string.charging);
        battery(40, 100, BatteryManager.BATTERY_STATUS_CHARGING);
        assertTrue(drawn().contains(label));
        battery(100, 100, BatteryManager.BATTERY_STATUS_FULL);
        assertTrue(drawn().contains(label));
        battery(40, 100, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        assertFalse(drawn().contains(label));
    }
}
