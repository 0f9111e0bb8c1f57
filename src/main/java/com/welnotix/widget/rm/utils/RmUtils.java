/*
 * Static helpers for fetching remote text, checking elapsed time, checking whether a package is
 * installed and opening a store page. The two constants name the remote text sources for the
 * config and the cross-promo feed.
 */
package com.welnotix.widget.rm.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Date;

public class RmUtils {
    public final static String LINK_CONFIG = "https://files.example/s/ads-widget-config.txt";
    public final static String ADS_OTHER = "https://files.example/s/ads-other-apps.txt";

    /**
     * Reads the response line by line and joins the lines with no separators. Every exception is
     * swallowed, so the result is "" on failure or an empty body, or whatever text was read before
     * an error. It blocks on network I/O, so callers such as RmSave.putNativeAds run it on a
     * worker thread.
     */
    public static String getTextWithUrl(String link) {
        StringBuilder text = new StringBuilder();
        try {
            URL url = new URL(link);
            try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                String inputLine;
                while ((inputLine = in.readLine()) != null)
                    text.append(inputLine);
            }
        } catch (Exception e) {

        }

        if(text.length() > 0){
            return text.toString();
        }else {
            return "";
        }
    }

    /**
     * Example: a load 2 hours ago with numHours 3 gives 7,200,000 < 10,800,000, so the result is
     * true. A loadTime in the future gives a negative difference, which is also true.
     */
    public static boolean wasLoadTimeLessThanNHoursAgo(long loadTime, int numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception maps
     * to false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. If no app handles the
     * market URI, the exception is only logged.
     */
    public static void ratePkg(Context context, String packageName){
        final Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarketActivityIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        goToMarketActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToMarketActivityIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
