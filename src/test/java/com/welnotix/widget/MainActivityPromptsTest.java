/*
 * Drives MainActivity under Robolectric to check two dialogs it shows: a RateDialog when back is
 * pressed and an ErrorDialog at start for certain device makers. The tests and the app share state
 * through the "SharedPreferences" file. The is_rate_app key decides whether back asks for a
 * rating, and auto_start_click decides whether the start prompt appears. For that reason each test
 * clears or sets these keys before it builds a fresh MainActivity. The intents the app starts are
 * read back, one per call, from Robolectric's queue of started activities.
 */
package com.welnotix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.RatingBar;
import android.widget.TextView;

import app.dialog.ErrorDialog;
import app.dialog.RateDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** MainActivity's two prompts: the rate dialog on back, and the vendor auto-start prompt at start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPromptsTest {

    /**
     * With frames paused, delayed work such as the finish after a rating runs only when
     * idleMainLooper moves the clock on, so each test chooses when that happens.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The tests read and set keys that the app itself uses in this file (mode 0 is private), so
     * this name must match the one the app uses.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", 0);
    }

    /**
     * Removes and returns one started intent per call, or null when none is left, so calling it
     * twice checks two different starts.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume, so a dialog shown during those
     * steps is already recorded by ShadowDialog when this returns.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * If back shows no dialog or a dialog of another type, the cast or the caller's next call
     * fails, and that failure is what the test relies on.
     */
    private static RateDialog backForRating(MainActivity main) {
        main.onBackPressed();
        return (RateDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The default stars lead to the store path: tv_create opens the market page and sets
     * is_rate_app. The activity finishes only after a short delay. A second MainActivity then sees
     * the flag and leaves on back without asking.
     */
    @Test
    public void backAsksForARatingUntilRatedThenLeaves() {
        MainActivity main = main();
        RateDialog dialog = backForRating(main);
        dialog.findViewById(R.id.tv_create).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());
        assertTrue(prefs().getBoolean("is_rate_app", false));
        // The finish is posted with a delay, so isFinishing stays false until 150 ms of clock time
        // has run.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(main.isFinishing());

        MainActivity again = main();
        // The reset comes after creation and before back, so a null latest dialog means that back
        // itself showed nothing.
        ShadowDialog.reset();
        again.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
    }

    /**
     * A rating of 2 turns the create button into a feedback button that opens a mailto: intent and
     * also sets is_rate_app. Cancel, by contrast, leaves the flag unset, so the next back shows a
     * new dialog.
     */
    @Test
    public void lowRatingSendsFeedbackAndCancelAsksAgainNextTime() {
        RateDialog dialog = backForRating(main());
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(2f);
        TextView create = dialog.findViewById(R.id.tv_create);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feedback), create.getText().toString());
        create.performClick();
        assertEquals("mailto:", nextStarted().getDataString());
        assertTrue(prefs().getBoolean("is_rate_app", false));

        // commit() writes synchronously, so the MainActivity built on the next line already reads
        // false and asks again.
        prefs().edit().putBoolean("is_rate_app", false).commit();
        MainActivity main = main();
        dialog = backForRating(main);
        dialog.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertTrue(main.isFinishing());
        assertFalse(prefs().getBoolean("is_rate_app", false));
        // assertNotSame checks that the new MainActivity shows its own RateDialog and does not
        // reuse the dialog just cancelled.
        assertNotSame(dialog, backForRating(main()));
    }

    /** Starts MainActivity with its permissions granted; returns the auto-start prompt it shows, or null. */
    private static ErrorDialog autoStartPrompt(String manufacturer) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowBuild.setManufacturer(manufacturer);
        ShadowDialog.reset();
        main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // At most one dialog may be shown at start, so a null latest dialog means no prompt at
        // all, and a non-null one is the only dialog shown.
        assertEquals(dialog == null ? 0 : 1, ShadowDialog.getShownDialogs().size());
        return (ErrorDialog) dialog;
    }

    @Test
    public void autoStartPromptOncePerVendorNeverAfterOk() {
        // Each row pairs a Build manufacturer value with the package whose activity the prompt's
        // confirm click must open. The values are used exactly as written, with mixed case and one
        // containing spaces.
        String[][] vendors = {{"asus", "com.asus.mobilemanager"}, {"Xiaomi", "com.miui.securitycenter"},
            {"LeTV", "com.letv.android.letvsafe"}, {"HONOR", "com.huawei.systemmanager"}, {"OPPO", "com.coloros.safecenter"},
            {"vivo", "com.iqoo.secure"}, {"HMD Global Nokia", "com.evenwell.powersaving.g3"}};
        for (String[] vendor : vendors) {
            // Clearing first stops a previous vendor's auto_start_click from hiding this vendor's
            // prompt.
            prefs().edit().clear().commit();
            ErrorDialog prompt = autoStartPrompt(vendor[0]);
            // Cancel leaves the flag unset, so the next start asks again.
            prompt.findViewById(124).performClick();
            prompt = autoStartPrompt(vendor[0]);
            // Clicking view 123 must start the vendor's activity and store auto_start_click as
            // true. After that, the third start shows no prompt.
            prompt.findViewById(123).performClick();
            assertEquals(vendor[0], vendor[1], nextStarted().getComponent().getPackageName());
            assertTrue(prefs().getBoolean("auto_start_click", false));
            assertNull(vendor[0], autoStartPrompt(vendor[0]));
        }
        prefs().edit().clear().commit();
        // A maker that is not in the table gets no prompt even with the prefs cleared.
        assertNull(autoStartPrompt("Google"));
    }

    /**
     * checkActivities(true) makes startActivity throw when nothing resolves the intent, so the app
     * must try its candidates one by one. Registering only this OPPO component means the click
     * lands on it. For vivo, none of its screens is registered, so the click falls back to the
     * app-details settings screen.
     */
    @Test
    public void missingVendorScreensFallThroughToTheNextThenToAppDetails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName third = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
        packages.addActivityIfNotPresent(third);
        autoStartPrompt("OPPO").findViewById(123).performClick();
        assertEquals(third, nextStarted().getComponent());

        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        packages.addActivityIfNotPresent(details);
        // The filter copies what the system settings screen declares: the details action, the
        // DEFAULT category and the package scheme. Without it the fallback intent would not
        // resolve and would throw.
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        packages.addIntentFilterForActivity(details, filter);
        // The OPPO confirm above stored auto_start_click; without this clear, the vivo start would
        // show no prompt.
        prefs().edit().clear().commit();
        autoStartPrompt("vivo").findViewById(123).performClick();
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), nextStarted().getDataString());
    }
}
