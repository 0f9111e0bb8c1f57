/*
 * The tests read and seed the application's "SharedPreferences" file under Robolectric, writing
 * "change_photo" and "time_old" directly. One test moves time_old around the interval to find
 * where isChangePhoto turns true and checks that a due answer rewrites time_old to now. The other
 * saves two widgets, back-dates the last change, runs refreshWidgets and reloads the widgets to
 * compare their steps.
 */
package app.widget2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.widget.support.WidgetPrefs;

import com.welnotix.widget.item.ItemRemiWidget;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo rotation rule: photo widgets step to their next photo every "change_photo" minutes. */
@RunWith(RobolectricTestRunner.class)
public class PhotoStepTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences("SharedPreferences", 0);
    }

    private static void lastChangeAgo(long millis) {
        // time_old becomes now minus millis, so a negative millis places the last change in the
        // future.
        prefs().edit().putLong("time_old", System.currentTimeMillis() - millis).commit();
    }

    private static ItemRemiWidget widget(int type, int step) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(type);
        widget.setStepPhoto(step);
        return widget;
    }

    @Test
    public void aChangeIsDueOnlyAfterChangePhotoMinutesEitherWayAndRestartsTheInterval() {
        // Five minutes is 300000 ms, so 299 s is just short of the interval and 301 s just past
        // it.
        prefs().edit().putInt("change_photo", 5).commit();
        lastChangeAgo(299000);
        assertFalse(WidgetUpdater.isChangePhoto(context()));
        // Kept to prove later that the future-dated check replaced this value.
        long old = prefs().getLong("time_old", 0);
        lastChangeAgo(301000);
        assertTrue(WidgetUpdater.isChangePhoto(context()));
        // A due check resets time_old to now, within 10 s, which is why the immediate repeat is
        // not due.
        assertTrue(Math.abs(System.currentTimeMillis() - prefs().getLong("time_old", 0)) < 10000);
        assertFalse(WidgetUpdater.isChangePhoto(context()));
        // A clock set back by more than the interval counts too.
        lastChangeAgo(-301000);
        assertTrue(WidgetUpdater.isChangePhoto(context()));
        // old dates from the 299 s seeding, so a larger value shows the future time was replaced
        // by now rather than kept.
        assertTrue(old < prefs().getLong("time_old", 0));
    }

    @Test
    public void photoWidgetsWithoutPhotosAndOtherKindsKeepTheirStep() {
        ArrayList<ItemRemiWidget> widgets = new ArrayList<>();
        widgets.add(widget(3, 0));
        // Other kinds keep other values in the step (the note's text size).
        widgets.add(widget(5, 30));
        WidgetPrefs.saveWidgets(context(), widgets);
        lastChangeAgo(61000);
        new WidgetUpdater(context()).refreshWidgets();
        // The widgets are reloaded so the assertions see what refreshWidgets wrote back, not the
        // objects built above.
        ArrayList<ItemRemiWidget> saved = WidgetPrefs.loadWidgets(context());
        assertEquals(0, saved.get(0).getStepPhoto());
        assertEquals(30, saved.get(1).getStepPhoto());
    }
}
