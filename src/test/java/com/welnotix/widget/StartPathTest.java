/*
 * Starts ActivitySplash with the launcher's intent and moves the main looper clock on to see which
 * activity it starts next. When start_guild is false the splash goes to MainActivity; when the key
 * is unset it goes to the guide. Setup first runs ProcessStart, so the WorkManager that the splash
 * schedules its workers on is initialised. Frames are then paused, so only idleMainLooper moves
 * time forward.
 */
package com.welnotix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.widget.WidgetStyleConfigurator;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.welnotix.widget.guild.ActivityGuild;

import guide.PromoViews;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The start: launcher -> ActivitySplash -> (first run: ActivityGuild) -> MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** Frames run as the clock goes on, so the splash's 4.3 s bar doesn't jump the clock when shown. */
    @Before
    public void pauseFrames() throws Exception {
        ProcessStart.run();
        ShadowChoreographer.setPaused(true);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Writing false marks the guide as seen. The guide test expects the app to leave this same
     * value once it finishes.
     */
    private static void guideSeen() {
        context().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("start_guild", false).commit();
    }

    /**
     * Builds the intent a launcher sends and uses the first activity that answers it, so the test
     * follows the manifest's launcher entry.
     */
    private static Intent launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context().getPackageName());
        intent.setClassName(context(), context().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        return intent;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Three seconds is past the splash's two-second gate, so MainActivity has been started. Its
     * rows must cover widget types 1 to 12 exactly once each.
     */
    @Test
    public void launcherReachesMainActivityWithTwelveKinds() {
        guideSeen();
        Robolectric.buildActivity(ActivitySplash.class, launch()).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<Integer> types = new ArrayList<>();
        for (WidgetStyleConfigurator row : main.mainView.items) {
            types.add(row.widgetType);
        }
        // Sorting makes the row order irrelevant, while a duplicate or a missing type still fails
        // the equality check.
        Collections.sort(types);
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), types);
    }

    /**
     * On a first run, the splash starts the guide within 100 ms. The guide's first tap starts
     * nothing, even after another second. The second tap opens MainActivity and leaves start_guild
     * false.
     */
    @Test
    public void firstRunShowsTheGuideWhichLeadsToMainActivityOnce() {
        Robolectric.buildActivity(ActivitySplash.class, launch()).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = nextStarted();
        assertEquals(ActivityGuild.class.getName(), next.getComponent().getClassName());

        ActivityGuild guide = Robolectric.buildActivity(ActivityGuild.class, next).setup().get();
        PromoViews promo = (PromoViews) ((android.view.ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        promo.actionButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(nextStarted());
        promo.actionButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default of true means a missing key fails as well, so the app must have written
        // false.
        assertFalse(context().getSharedPreferences("SharedPreferences", 0).getBoolean("start_guild", true));
    }

    @Test
    public void launchGateWaitsForItsTwoSecondTimer() {
        guideSeen();
        Robolectric.buildActivity(ActivitySplash.class, launch()).setup();
        // The app-open ad is done after 0.5 s, but the timer holds the splash for 2 s.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // At 1.5 s the gate still holds; by 2.1 s in total, the next activity has been started.
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNotNull(nextStarted());
    }

    /**
     * The splash is built twice. Each unique work name must still have exactly one chain that has
     * not finished, so a repeat start neither adds a second chain nor ends the one already
     * running.
     */
    @Test
    public void eachStartKeepsOneLivePeriodicChainOfEachWorker() throws Exception {
        guideSeen();
        Robolectric.buildActivity(ActivitySplash.class, launch()).setup();
        Robolectric.buildActivity(ActivitySplash.class, launch()).setup();
        for (String worker : List.of("MyWork", "MyWorker", "WidgetUpdateWorker")) {
            List<WorkInfo> chain = WorkManager.getInstance(context()).getWorkInfosForUniqueWork(worker).get();
            assertEquals(worker, 1, chain.size());
            assertFalse(worker, chain.get(0).getState().isFinished());
        }
    }
}
