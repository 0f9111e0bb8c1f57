/*
 * Checks what MainActivity does with the widget that its style editor returns under request code
 * 3019. The test plays the editor's part through receiveResult, sending the widget as Gson JSON
 * with slot 1 recoloured. It then reads the outcome from the activity's result, its next started
 * activity, the list stored in WidgetPrefs and the widget_cache_1 preference. Setup pauses frames
 * and marks the guide as seen, so MainActivity opens straight to its own screen.
 */
package com.welnotix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.welnotix.widget.help.ActivityHelpNew;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.widget.note.ActivityNote;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What MainActivity does with the widget its editors hand back (request 3019). */
@RunWith(RobolectricTestRunner.class)
public class WidgetSavePathTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        context().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("start_guild", false).commit();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The style screen MainActivity opened, for request 3019. */
    private static Intent styleScreen(MainActivity main) {
        // Results only reach the right handler under request 3019, so any other code fails here.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3019, started.requestCode);
        return started.intent;
    }

    private static ItemRemiWidget sent(Intent styleScreen) {
        return new Gson().fromJson(styleScreen.getStringExtra("data_widget"), ItemRemiWidget.class);
    }

    /** Hands the edited widget back as the style screen does. */
    private static void finishEditing(MainActivity main, Intent styleScreen, ItemRemiWidget widget, int color) {
        // Slot 1 is recoloured so the stored copy shows which version was kept. Widgets that are
        // not edited keep white there, as the tap test shows.
        widget.setColorAt(1, color);
        shadowOf(main).receiveResult(styleScreen, Activity.RESULT_OK, new Intent().putExtra("data_widget", new Gson().toJson(widget)));
        // One second lets the work that MainActivity posts after the result finish before the
        // caller asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static List<ItemRemiWidget> stored() {
        return WidgetPrefs.loadWidgets(context());
    }

    private static String cache() {
        // The save paths expect this key to end up holding an empty string, not to be missing, so
        // null fails those checks.
        return context().getSharedPreferences("SharedPreferences", 0).getString("widget_cache_1", null);
    }

    /**
     * MainActivity is opened as a host configuration screen for widget id 42. It reports CANCELED
     * from the start, and the widget sent to the editor carries id 42. An OK result without
     * data_widget changes nothing. A full result returns OK with id 42, finishes the activity and
     * stores exactly one red widget.
     */
    @Test
    public void hostConfigurationStaysCancelledUntilAWidgetComesBackThenReturnsItsId() {
        MainActivity main = main(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(main).getResultCode());
        main.openWidgetActivity(5);
        Intent styleScreen = styleScreen(main);
        assertEquals(42, sent(styleScreen).getIdWidget());

        shadowOf(main).receiveResult(styleScreen, Activity.RESULT_OK, new Intent());
        assertFalse(main.isFinishing());
        finishEditing(main, styleScreen, sent(styleScreen), Color.RED);

        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        assertEquals(42, shadowOf(main).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(main.isFinishing());
        assertEquals(1, stored().size());
        assertEquals(Color.RED, stored().get(0).getColorAt(1));
    }

    /**
     * With pinning supported, MainActivity asks the launcher to pin the widget, shows a toast and
     * stays open, and nothing is stored yet. The widget is stored only when an update request
     * arrives for the id the launcher assigned. Two such requests still leave one stored copy
     * under that id, and the cache is emptied.
     */
    @Test
    public void newWidgetIsPinnedAndStoredOnceUnderTheIdTheLauncherGivesIt() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context());
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        MainActivity main = main(new Intent());
        main.openWidgetActivity(5);
        Intent styleScreen = styleScreen(main);
        finishEditing(main, styleScreen, sent(styleScreen), Color.RED);

        assertTrue(main.pinRequested);
        assertFalse(main.isFinishing());
        assertTrue(stored().isEmpty());
        assertEquals(context().getString(R.string.widget_added), ShadowToast.getTextOfLatestToast());
        // Takes the first id the shadow manager holds for BaseProvider, which is the widget just
        // pinned.
        int pinned = manager.getAppWidgetIds(new ComponentName(context(), BaseProvider.class))[0];
        BaseProvider.requestWidgetUpdate(context(), pinned);
        BaseProvider.requestWidgetUpdate(context(), pinned);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, stored().size());
        assertEquals(pinned, stored().get(0).getIdWidget());
        assertEquals(Color.RED, stored().get(0).getColorAt(1));
        assertEquals("", cache());
    }

    /**
     * Without the pin-support flag, the new widget is not kept: MainActivity opens the help
     * screen, finishes, empties the cache and stores nothing.
     */
    @Test
    public void withoutPinningANewWidgetLeadsToTheHelpScreenAndIsNotKept() {
        MainActivity main = main(new Intent());
        main.openWidgetActivity(5);
        Intent styleScreen = styleScreen(main);
        finishEditing(main, styleScreen, sent(styleScreen), Color.RED);

        assertEquals(ActivityHelpNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(main.pinRequested);
        assertEquals("", cache());
        assertTrue(stored().isEmpty());
    }

    /**
     * Two saved widgets, 7 and 8, share type 5 and style 0. Opening MainActivity with id 7 sends
     * that widget straight to its editor. An unknown id, 99, builds the normal main screen
     * instead.
     */
    @Test
    public void tappedWidgetIsEditedInPlaceAndAnUnknownIdStartsANewOne() {
        ArrayList<ItemRemiWidget> widgets = new ArrayList<>();
        for (int id : new int[] {7, 8}) {
            ItemRemiWidget widget = new ItemRemiWidget();
            widget.setType(5);
            widget.setStyle(0);
            widget.setIdWidget(id);
            widgets.add(widget);
        }
        WidgetPrefs.saveWidgets(context(), widgets);

        // Cancelling the editor of a tapped widget closes MainActivity and keeps the widget.
        MainActivity cancelled = main(new Intent().putExtra("data_widget", 7));
        // A cancelled result with no data finishes MainActivity, and the stored list is left as it
        // was.
        shadowOf(cancelled).receiveResult(styleScreen(cancelled), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        MainActivity main = main(new Intent().putExtra("data_widget", 7));
        // A null mainView shows that the tapped-widget path skips building the main list.
        assertNull(main.mainView);
        Intent styleScreen = styleScreen(main);
        assertEquals(ActivityNote.class.getName(), styleScreen.getComponent().getClassName());
        // The data_widget_change extra tells the editor that it is changing an existing widget
        // rather than creating a new one.
        assertTrue(styleScreen.getBooleanExtra("data_widget_change", false));
        finishEditing(main, styleScreen, sent(styleScreen), Color.BLUE);

        // Only widget 7 takes blue; widget 8 keeps white, and the count stays at two, so the edit
        // replaces the stored widget in place.
        assertEquals(2, stored().size());
        for (ItemRemiWidget widget : stored()) {
            assertEquals(widget.getIdWidget() == 7 ? Color.BLUE : Color.WHITE, widget.getColorAt(1));
        }
        // After the edit, ActivityComplete starts with the edited blue widget, and MainActivity
        // finishes.
        Intent complete = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityComplete.class.getName(), complete.getComponent().getClassName());
        assertEquals(Color.BLUE, sent(complete).getColorAt(1));
        assertTrue(main.isFinishing());

        MainActivity unknown = main(new Intent().putExtra("data_widget", 99));
        assertNotNull(unknown.mainView);
        assertFalse(unknown.widgetChanged);
    }
}
