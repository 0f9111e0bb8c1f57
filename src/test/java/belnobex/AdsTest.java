/*
 * Tests of ad behaviour across the splash, note picker and complete screens under Robolectric.
 * Before each test ProcessStart.run sets up the process, the choreographer is paused and the
 * InterstitialManager and ConfigManager singletons are cleared; ConfigManager is cleared again
 * afterwards. Started activities are popped one at a time from the application's shadow. The
 * complete-screen tests poll the main looper until the promotion card has bound its headline.
 */
package belnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.task.ConfigManager;
import app.ui2.ScreenLayout;

import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.welnotix.widget.ActivityComplete;
import com.welnotix.widget.ActivitySplash;
import com.welnotix.widget.ProcessStart;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.widget.note.ActivityCustomNote;
import com.welnotix.widget.widget.note.ActivityNote;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import premium.PremiumChecker;

/** Interstitials, the ad config's switches and the cross-promotion card, over the ads stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void freshManagers() throws Exception {
        ProcessStart.run();
        // Paused so frame callbacks wait; the tests advance the main looper by hand instead.
        ShadowChoreographer.setPaused(true);
        // Nulling the singletons makes getInstance build fresh ones, so an ad loaded or a config
        // read in one test cannot reach the next.
        InterstitialManager.instance = null;
        ConfigManager.instance = null;
    }

    @After
    public void dropConfig() {
        ConfigManager.instance = null;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent nextStarted() {
        // Returns the next activity the app started, or null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ActivityNote notePicker() {
        // The picker reads its widget from the data_widget extra as Gson JSON; setup takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(ActivityNote.class,
                new Intent().putExtra("data_widget", new Gson().toJson(new ItemRemiWidget()))).setup().get();
    }

    @Test
    public void everySecondStyleOpeningShowsTheInterstitial() {
        InterstitialManager.getInstance().loadInterstitial(context());
        ActivityNote picker = notePicker();
        // Style 0, which is free: the first opening goes straight to the editor.
        picker.adapter.callback.onResult(2);
        assertEquals(ActivityCustomNote.class.getName(), nextStarted().getComponent().getClassName());
        // The first opening did not use the loaded interstitial, so it is still ready.
        assertTrue(IronSource.isInterstitialReady());

        // The second shows the interstitial after its one-second "loading ad" spinner.
        picker.adapter.callback.onResult(2);
        // 900 ms is short of the one-second spinner, so nothing has started yet; the next 200 ms
        // carries it past.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(ActivityCustomNote.class.getName(), nextStarted().getComponent().getClassName());
        // Showing the interstitial consumes it.
        assertFalse(IronSource.isInterstitialReady());
    }

    @Test
    public void adsOffInTheAdConfigSkipTheAppOpenAdAndTheBanner() {
        context().getSharedPreferences("preferences", 0).edit().putBoolean("ads_enabled", false).putBoolean("admob_enabled", false).commit();
        context().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("start_guild", false).commit();
        // freshManagers does not clear AppOpenManager, so it is reset here before the splash runs.
        AppOpenManager.instance = null;
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // With both switches off the splash leaves appOpenAd null, and the note picker hides its
        // bottom bar.
        assertNull(AppOpenManager.getInstance().appOpenAd);

        ActivityNote picker = notePicker();
        assertEquals(View.GONE, picker.contentView.bottomBar.getVisibility());
    }

    @Test
    public void completeScreenShowsTheCrossPromotion() throws InterruptedException {
        // A list of one app with weight 1, read from native_ads_other_n.
        context().getSharedPreferences("preferences", 0).edit().putString("native_ads_other_n",
                "{\"apps\":[{\"pkg\":\"com.example.other\",\"title\":\"Other app\",\"content\":\"Try it\",\"num\":1}]}").commit();
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(5);
        widget.setStyle(0);
        ActivityComplete complete = Robolectric.buildActivity(ActivityComplete.class,
                new Intent().putExtra("data_widget", new Gson().toJson(widget))).setup().get();
        // 990 is the view id the complete screen gives its promotion card.
        ScreenLayout promo = complete.findViewById(990);
        // The list is read on a background thread, which hands the pick to the main looper.
        for (int i = 0; i < 500 && promo.findViewById(R.id.ad_headline) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Other app", ((TextView) promo.findViewById(R.id.ad_headline)).getText().toString());

        promo.findViewById(R.id.ad_call_to_action).performClick();
        // The call-to-action opens the app's market page and records its package among the
        // excluded ones.
        assertEquals("market://details?id=com.example.other", nextStarted().getDataString());
        assertTrue(PremiumChecker.loadExcludedPackages(context()).contains("com.example.other"));
    }

    @Test
    public void crossPromotionWeighsEachAppByItsNumber() throws InterruptedException {
        // A weight of 0 never wins over a weighted app, and all-zero weights still show one.
        assertEquals("Other app", promotedTitle("{\"apps\":[{\"pkg\":\"com.example.zero\",\"title\":\"Zero\",\"num\":0},"
                + "{\"pkg\":\"com.example.other\",\"title\":\"Other app\",\"num\":1}]}"));
        // With only a zero-weight app in the list, that app is still shown.
        assertEquals("Zero", promotedTitle("{\"apps\":[{\"pkg\":\"com.example.zero\",\"title\":\"Zero\",\"num\":0}]}"));
    }

    /**
     * Same flow as the test above for any list; it returns null when no headline appears within
     * the polling window.
     */
    private String promotedTitle(String list) throws InterruptedException {
        context().getSharedPreferences("preferences", 0).edit().putString("native_ads_other_n", list).commit();
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(5);
        widget.setStyle(0);
        ActivityController<ActivityComplete> complete = Robolectric.buildActivity(ActivityComplete.class,
                new Intent().putExtra("data_widget", new Gson().toJson(widget))).setup();
        ScreenLayout promo = complete.get().findViewById(990);
        for (int i = 0; i < 500 && promo.findViewById(R.id.ad_headline) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView headline = promo.findViewById(R.id.ad_headline);
        // The activity is torn down before returning, so the next call builds a fresh complete
        // screen.
        complete.pause().stop().destroy();
        return headline == null ? null : headline.getText().toString();
    }
}
