/*
 * Keeps a one-shot alarm firing about once per minute, each firing scheduling the next. On every
 * receipt it cancels any pending alarm, schedules the next one and redraws widgets through
 * WidgetUpdater. cancelAlarm and scheduleAlarm build equal PendingIntents: the same component,
 * request code and flags. Only because of this can cancel find the alarm that scheduleAlarm set.
 */
package com.welnotix.widget.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import app.widget2.WidgetUpdater;

public class MyTimerBroadcast extends BroadcastReceiver {

    /**
     * Shared by cancelAlarm and scheduleAlarm. Changing it in only one of them would stop cancel
     * from matching the scheduled alarm.
     */
    private static final int CODE_BROADCAST_TIME = 12222;

    public static void cancelAlarm(Context context) {
        int flagFillIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE is added from Android 6 on, and newer Android versions demand a
            // mutability flag. The flags must stay the same as in scheduleAlarm.
            flagFillIntent = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flagFillIntent = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        final Intent broadcastIntent = new Intent(context, MyTimerBroadcast.class);
        PendingIntent pendingIntentParse = PendingIntent.getBroadcast(context, CODE_BROADCAST_TIME, broadcastIntent, flagFillIntent);
        AlarmManager systemService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        systemService.cancel(pendingIntentParse);
    }

    public static void scheduleAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        int flagFillIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagFillIntent = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flagFillIntent = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        final Intent broadcastIntent = new Intent(context, MyTimerBroadcast.class);
        PendingIntent pendingIntentSaveCrash = PendingIntent.getBroadcast(context, CODE_BROADCAST_TIME, broadcastIntent, flagFillIntent);
        Calendar calendar = Calendar.getInstance();
        // Example: at 10:15:03 the second is 3, so 60 s are added, giving 10:16:03. At 10:15:30 a
        // minute is added and the seconds set to 0, giving 10:16:00. Milliseconds are never
        // cleared, so the time still carries the current millisecond.
        if (calendar.get(Calendar.SECOND) <= 4) {
            calendar.add(Calendar.SECOND, 60);
        } else {
            calendar.add(Calendar.MINUTE, 1);
            calendar.set(Calendar.SECOND, 0);
        }

        // RTC does not wake the device; an alarm due while it sleeps fires when it next wakes.
        // From Android 4.4 on, set() is inexact, so delivery can come late.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntentSaveCrash);
    }

    @Override
    public final void onReceive(Context context, Intent aIntent) {
        // Without a context no alarm or widget work is possible, and the chain stops here.
        if (context == null) return;
        // Cancel then schedule keeps at most one pending alarm with this request code.
        MyTimerBroadcast.cancelAlarm(context);
        MyTimerBroadcast.scheduleAlarm(context);
        WidgetUpdater widgetUpdateHelper = new WidgetUpdater(context);
        // A failure in refreshWidgets is swallowed so pushWidgetImages still runs.
        // pushWidgetImages itself is not guarded.
        try {
            widgetUpdateHelper.refreshWidgets();
        } catch (Exception ignored) {
        }
        widgetUpdateHelper.pushWidgetImages();
    }
}
