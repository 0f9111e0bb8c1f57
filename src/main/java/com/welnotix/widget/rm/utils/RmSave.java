/*
 * Keeps small pieces of state in the private "preferences_rm" SharedPreferences file: subscription
 * flags and token, remote config, a cached cross-promo feed, clicked packages, daily ad-load
 * counters and the last ad-click time. Objects are stored as JSON strings and read back with Gson.
 * Readers fall back to a default or null when the data is empty or does not parse. putNativeAds
 * refreshes the feed cache in the background, at most once per TIME_LOAD_NATIVE, and getItemNative
 * reads that cache. The load-count getters reset the counter when the day changes, but the reset
 * is kept only after the matching put method saves it.
 */
package com.welnotix.widget.rm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnotix.widget.rm.item.ItemConfig;
import com.welnotix.widget.rm.item.ItemLoadAds;
import com.welnotix.widget.rm.nativenew.AdsNativeItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

public class RmSave {
    /**
     * 10 × 60 × 1000 = 600,000 ms, the minimum gap between feed downloads.
     */
    private final static long TIME_LOAD_NATIVE = 10 * 60 * 1000;
    /**
     * 300,000 ms, the time after an ad click before isLoadAds returns true again.
     */
    private final static long TIME_END_ADS_CLICK = 5 * 60 * 1000;

    private static SharedPreferences getShare(Context context){
        return context.getSharedPreferences("preferences_rm",Context.MODE_PRIVATE);
    }

    public static boolean getPay(Context context){
        return getShare(context).getBoolean("pay_subs",false);
    }

    public static void putPaySubscription(Context context, boolean b){
        getShare(context).edit().putBoolean("pay_subs",b).apply();
    }

    public static void putFist(Context context, String st){
        getShare(context).edit().putString("key_fist",st).apply();
    }

    public static void putSubToken(Context context, String st){
        getShare(context).edit().putString("pay_sub_Token",st).apply();
    }

    public static String getSubToken(Context context){
        return getShare(context).getString("pay_sub_Token","");
    }

    public static void putSubType(Context context, String st){
        getShare(context).edit().putString("sub_type",st).apply();
    }

    public static String getSubType(Context context){
        return getShare(context).getString("sub_type",null);
    }

    /**
     * Returns true when nothing is stored, when parsing throws or when the result is null.
     * Otherwise the answer comes from ItemFist.googleFist for this package.
     */
    public static boolean getGoogleFist(Context context){
        String keyFist = getShare(context).getString("key_fist", "");
        if(keyFist.isEmpty()) return true;

        try {
            Type typeToken = new TypeToken<ItemFist>() {}.getType();
            ItemFist result = new Gson().fromJson(keyFist, typeToken);
            if(result != null) return result.googleFist(context.getPackageName());
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    public static void putConfig(Context context, String jsonConfig){
        getShare(context).edit().putString("key_config", jsonConfig).apply();
    }

    /**
     * Never returns null. Missing or unparseable JSON yields a new ItemConfig.
     */
    public static ItemConfig getConfig(Context context){
        ItemConfig item = null;
        String jsonData = getShare(context).getString("key_config", "");
        if(!jsonData.isEmpty()){
            try {
                Type typeToken = new TypeToken<ItemConfig>() {}.getType();
                item = new Gson().fromJson(jsonData, typeToken);
            } catch (Exception e) { }
        }

        if(item == null) {
            item = new ItemConfig();
        }
        return item;
    }

    public static void putNativeAds(Context context){
        // Math.abs means a clock set backwards also allows a refresh once the gap is 10 minutes or
        // more. With no stored time the default 0 makes the gap the current epoch time, so the
        // first call always downloads.
        long time = System.currentTimeMillis() - getShare(context).getLong("time_load_native", 0L);
        boolean b = Math.abs(time) >= TIME_LOAD_NATIVE;
        if(!b) return;

        new Thread(() -> {
            String link = RmUtils.getTextWithUrl(RmUtils.ADS_OTHER);
            // An empty result, from failure or an empty body, leaves both the cache and the
            // timestamp unchanged, so the next call tries again.
            if(link.isEmpty()) return;

            // The timestamp is written only after a non-empty download, in two separate applied
            // edits.
            getShare(context).edit().putLong("time_load_native", System.currentTimeMillis()).apply();
            getShare(context).edit().putString("native_ads_other_n", link).apply();
        }).start();
    }

    /**
     * Returns null when the cache is empty or does not parse, so callers must check.
     */
    public static AdsNativeItem getItemNative(Context context){
        AdsNativeItem item = null;
        String jsonData = getShare(context).getString("native_ads_other_n", "");
        if(!jsonData.isEmpty()){
            try {
                Type typeToken = new TypeToken<AdsNativeItem>() {}.getType();
                item = new Gson().fromJson(jsonData, typeToken);
            } catch (Exception e) { }
        }

        return item;
    }

    /**
     * Skips a package already present (compared with equals). Otherwise the whole list is
     * rewritten as JSON.
     */
    public static void putAppClick(Context context, String pkg){
       ArrayList<String> arr = arrAppClick(context);
       for (String st:arr){
           if(st.equals(pkg)){
               return;
           }
       }
       arr.add(pkg);
       getShare(context).edit().putString("app_click", new Gson().toJson(arr)).apply();
    }

    /**
     * Never returns null. Missing or corrupt data gives an empty list.
     */
    public static ArrayList<String> arrAppClick(Context context){
        ArrayList<String> arr = null;
        String jsonData = getShare(context).getString("app_click", "");
        if(jsonData != null && !jsonData.isEmpty()){
            try {
                Type typeToken = new TypeToken<ArrayList<String>>() {}.getType();
                arr = new Gson().fromJson(jsonData, typeToken);
            } catch (Exception e) { }
        }
        if(arr == null) {
            arr = new ArrayList<>();
        }
        return arr;
    }

    public static void putCountLoadFull(Context context, ItemLoadAds item){
        getShare(context).edit().putString("count_load_full", new Gson().toJson(item)).apply();
    }

    public static void putCountLoadOpen(Context context, ItemLoadAds item){
        getShare(context).edit().putString("count_load_open", new Gson().toJson(item)).apply();
    }

    /**
     * Daily reset example: stored day 45 on day 46 becomes day 46 with numLoad 0. This change
     * lives only in the returned object until putCountLoadFull saves it.
     */
    public static ItemLoadAds getItemLoadFull(Context context){
        ItemLoadAds loadAds = null;
        String jsonData = getShare(context).getString("count_load_full", "");
        if(!jsonData.isEmpty()){
            try {
                Type typeToken = new TypeToken<ItemLoadAds>() {}.getType();
                loadAds = new Gson().fromJson(jsonData, typeToken);
            } catch (Exception e) { }
        }

        if(loadAds == null){
            loadAds = new ItemLoadAds();
        }

        Calendar calendar = Calendar.getInstance();
        if(loadAds.day != calendar.get(Calendar.DAY_OF_YEAR)){
            loadAds.day =  calendar.get(Calendar.DAY_OF_YEAR);
            loadAds.numLoad = 0;
        }
        return loadAds;
    }

    /**
     * Same daily reset as getItemLoadFull, applied to the "count_load_open" counter.
     */
    public static ItemLoadAds getItemLoadOpen(Context context){
        ItemLoadAds loadAds = null;
        String jsonData = getShare(context).getString("count_load_open", "");
        if(!jsonData.isEmpty()){
            try {
                Type typeToken = new TypeToken<ItemLoadAds>() {}.getType();
                loadAds = new Gson().fromJson(jsonData, typeToken);
            } catch (Exception e) { }
        }

        if(loadAds == null){
            loadAds = new ItemLoadAds();
        }

        Calendar calendar = Calendar.getInstance();
        if(loadAds.day != calendar.get(Calendar.DAY_OF_YEAR)){
            loadAds.day =  calendar.get(Calendar.DAY_OF_YEAR);
            loadAds.numLoad = 0;
        }

        return loadAds;
    }

    public static void putTimeAdsClick(Context context){
        getShare(context).edit().putLong("ads_click", System.currentTimeMillis()).apply();
    }

    /**
     * Returns true more than 5 minutes after the last recorded click, or if no click was ever
     * stored, since the default 0 gives a huge gap.
     */
    public static boolean isLoadAds(Context context){
        long time = System.currentTimeMillis() - getShare(context).getLong("ads_click", 0L);
        return Math.abs(time) > TIME_END_ADS_CLICK;
    }
}
