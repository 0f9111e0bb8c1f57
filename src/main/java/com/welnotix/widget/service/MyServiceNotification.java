/*
 * Keeps the app's widgets current while the notification listener is bound. WidgetManager is
 * driven by a timer aligned to minute boundaries and by screen and update broadcasts. The receiver
 * sets the screenOn flag, which decides what the timer does: a full widget check and redraw while
 * the screen is on, and only the countdown check while it is off. onListenerConnected must run
 * first, because it creates the manager and handler that the timer and receiver use.
 */
package com.welnotix.widget.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.service.notification.NotificationListenerService;

import java.util.Calendar;

public class MyServiceNotification extends NotificationListenerService {
    private WidgetManager widgetManager;
    private boolean screenOn;
    private Handler handler;
    /**
     * Reschedules itself before doing any work, so each run queues the next one.
     */
    private final Runnable runnable = () -> {
        startHandler();
        if (screenOn) {
            widgetManager.checkAllWidget();
            widgetManager.updateWidget();
        } else {
            widgetManager.checkTime();
        }
    };

    /**
     * Day, hour and minute of the last redraw triggered by screen-on; they start at zero and only
     * that path updates them.
     */
    private int day, hour, minute;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    screenOn = true;
                    widgetManager.checkAllWidget();
                    Calendar calendarNew = Calendar.getInstance();
                    int newDay = calendarNew.get(Calendar.DAY_OF_YEAR);
                    int newHour = calendarNew.get(Calendar.HOUR_OF_DAY);
                    int newMinute = calendarNew.get(Calendar.MINUTE);
                    // Redraws only when the clock minute has moved since the last screen-on
                    // redraw, so turning the screen on twice within 10:15 redraws once.
                    if (newDay != day || newHour != hour || newMinute != minute) {
                        widgetManager.updateWidget();
                        day = newDay;
                        hour = newHour;
                        minute = newMinute;
                    }
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    screenOn = false;
                    break;
                case "action_update_notification":
                    widgetManager.updateWidget();
                    break;
            }
        }
    };

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        IntentFilter filter = new IntentFilter("action_update_notification");
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(receiver, filter);
        widgetManager = new WidgetManager(this);
        screenOn = true;
        handler = new Handler();
        startHandler();
        widgetManager.updateWidget();
    }

    /**
     * Delays to the next whole minute: at 10:15:42.300 the target is 10:16:00.300, so the delay is
     * 18000 ms; milliseconds are left untouched.
     */
    private void startHandler() {
        Calendar calendar = Calendar.getInstance();
        long timeSystem = calendar.getTimeInMillis();
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        // Removing the pending run first keeps a single timer queued.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, calendar.getTimeInMillis() - timeSystem);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        if (handler != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
