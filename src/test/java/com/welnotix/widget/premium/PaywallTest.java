/*
 * Exercises the paywall activity ActivityGoPremium2 and the start-up restore against
 * BillingClient's test hooks. Prices and owned purchases are seeded with setPriceForTest and
 * addPurchaseForTest before the activity is built, and are cleared after every test. The splash
 * screen is rebuilt to run the start again. State passes through two preference files:
 * "preferences" holds the purchase flags and tokens, and "SharedPreferences" holds start_guild.
 */
package com.welnotix.widget.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.welnotix.widget.ActivitySplash;
import com.welnotix.widget.ProcessStart;
import com.welnotix.widget.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import premium.PremiumChecker;

/** The paywall over the Play Billing stand-in, and the start's restore of what was bought. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    @Before
    public void pauseFrames() throws Exception {
        // ProcessStart.run runs before every test, and frames are then paused so Choreographer
        // frame callbacks are held back while the tests drive the views.
        ProcessStart.run();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearStore() {
        // Drops the purchases that buy added, so one test's ownership cannot carry into the next.
        BillingClient.clearPurchasesForTest();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // Purchase flags and tokens live in "preferences", a different file from the
        // "SharedPreferences" that restart writes.
        return context().getSharedPreferences("preferences", 0);
    }

    private static void buy(String sku) throws JSONException {
        // The purchase JSON holds the product id, a token of "t-" plus the sku (e.g. "t-id_pay")
        // and acknowledged false; the signature argument is empty.
        BillingClient.addPurchaseForTest(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t-" + sku + "\",\"acknowledged\":false}", ""));
    }

    private static void restart() {
        // start_guild is reset to false before the splash is set up, so its start path, including
        // the purchase restore these tests assert, runs again.
        context().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("start_guild", false).commit();
        Robolectric.buildActivity(ActivitySplash.class).setup();
    }

    @Test
    public void paywallShowsThreePricesAndAPurchaseEndsUnpaid() {
        BillingClient.setPriceForTest("id_sub_week", "$1.99");
        BillingClient.setPriceForTest("id_sub_year", "$9.99");
        BillingClient.setPriceForTest("id_pay", "$19.99");
        ActivityGoPremium2 pay = Robolectric.buildActivity(ActivityGoPremium2.class).setup().get();
        // Each price row's detailText must equal the seeded formatted price verbatim.
        assertEquals("$1.99", pay.weekPrice.detailText);
        assertEquals("$9.99", pay.yearPrice.detailText);
        assertEquals("$19.99", pay.lifetimePrice.detailText);

        // No purchase was seeded, so the tap must end with the error toast, the activity still
        // open and premium still off.
        pay.findViewById(R.id.tv_go_premium).performClick();
        assertEquals(pay.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertFalse(PremiumChecker.isPremium(pay));
    }

    @Test
    public void lifetimePurchaseUnlocksPremiumAndIsRestoredOnRestart() throws JSONException {
        buy("id_pay");
        ActivityGoPremium2 pay = Robolectric.buildActivity(ActivityGoPremium2.class).setup().get();
        pay.findViewById(R.id.tv_go_premium).performClick();
        assertTrue(pay.isFinishing());
        // A completed lifetime purchase must finish the activity with RESULT_OK and mark premium.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(pay).getResultCode());
        assertTrue(PremiumChecker.isPremium(pay));

        // App data cleared: the start asks the store again.
        prefs().edit().clear().commit();
        // With the preferences cleared, pay_lifetime can only become true again if the restart
        // reread the owned id_pay purchase from the store.
        restart();
        assertTrue(prefs().getBoolean("pay_lifetime", false));
    }

    @Test
    public void newSubscriptionIsAcknowledgedAndKept() throws JSONException {
        buy("id_sub_week");
        ActivityGoPremium2 pay = Robolectric.buildActivity(ActivityGoPremium2.class).setup().get();
        // Selecting the weekly row before the buy tap makes id_sub_week the chosen product, which
        // sub_type then records.
        pay.weekPrice.performClick();
        pay.findViewById(R.id.tv_go_premium).performClick();
        assertTrue(PremiumChecker.isPremium(pay));
        assertEquals("id_sub_week", prefs().getString("sub_type", ""));
        List<Purchase> owned = new ArrayList<>();
        // Queries the store for "subs" purchases; the assertion reads owned on the next line, so
        // the listener has to have run by then.
        BillingClient.newBuilder(pay).build().queryPurchasesAsync("subs", (result, purchases) -> owned.addAll(purchases));
        assertTrue(owned.get(0).isAcknowledged());
    }

    @Test
    public void expiredSubscriptionEndsPremiumOnRestart() {
        // Seeds a subscription flag and an old token with no matching purchase in the store, so
        // the restart has nothing to restore.
        prefs().edit().putBoolean("pay_subs", true).putString("pay_sub_Token", "t-old").commit();
        restart();
        assertFalse(PremiumChecker.isPremium(context()));
        // The token must be reset to the empty string rather than removed; the null default would
        // reveal a removal.
        assertEquals("", prefs().getString("pay_sub_Token", null));
    }
}
