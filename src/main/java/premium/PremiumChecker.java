package premium;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnotix.remiads.nativenew.AdsNativeItem;

import java.util.ArrayList;

/**
 * Premium flag and ad gates. Everything is read from the "preferences" file that the billing code
 * (app/billing) writes: "pay_lifetime" for the one-time purchase, "pay_subs" for a subscription.
 */
public final class PremiumChecker {
    /**
     * Ads stay off for 5 * 60 * 1000 = 300,000 ms after an ad click ("ads_click").
     */
    private static final long TIME_END_ADS_CLICK = 5 * 60 * 1000;

    private static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * True only after a purchase the billing code recorded.
     */
    public static boolean isPremium(Context context) {
        SharedPreferences share = getShare(context);
        return share.getBoolean("pay_lifetime", false) || share.getBoolean("pay_subs", false);
    }

    /**
     * Called by the billing code when a subscription is bought, restored or found gone.
     */
    public static void setPremium(Context context, boolean premium) {
        getShare(context).edit().putBoolean("pay_subs", premium).apply();
    }

    /**
     * True when more than five minutes have passed since the last ad click; no click yet also
     * gives true.
     */
    public static boolean canShowInterstitial(Context context) {
        long time = System.currentTimeMillis() - getShare(context).getLong("ads_click", 0L);
        return Math.abs(time) > TIME_END_ADS_CLICK;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The cached cross-promo list ("native_ads_other_n"); null when nothing is cached or the JSON
     * does not parse.
     */
    public static AdsNativeItem loadNativeItem(Context context) {
        String json = getShare(context).getString("native_ads_other_n", "");
        if (json.isEmpty()) return null;
        try {
            return new Gson().fromJson(json, AdsNativeItem.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Packages of promoted apps already clicked ("app_click"). Never null.
     */
    public static ArrayList<String> loadExcludedPackages(Context context) {
        ArrayList<String> arr = null;
        String json = getShare(context).getString("app_click", "");
        if (!json.isEmpty()) {
            try {
                arr = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
            } catch (Exception e) { }
        }
        return arr == null ? new ArrayList<>() : arr;
    }
}
