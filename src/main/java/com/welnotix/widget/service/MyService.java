/*
 * Long-lived started service that keeps widgets current while it runs. In onCreate it registers a
 * TimeChangeReceiver for screen on/off and clock broadcasts, then redraws all widgets through
 * WidgetUpdater. When the service is destroyed or its task is removed, it sends an explicit
 * broadcast to MyTimerBroadcast, so the minute alarm chain keeps redrawing widgets without the
 * service. onBind returns null, so clients can start it but not bind to it.
 */
package com.welnotix.widget.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.welnotix.widget.R;

import app.task.TimeChangeReceiver;

import app.widget2.WidgetUpdater;

public class MyService extends Service {
    public WidgetUpdater widgetUpdateHelper;
    public final TimeChangeReceiver timeChangeReceiver = new TimeChangeReceiver(this);
    public boolean receiverRegistered;
    public int interval;
    public int tickCount;
    public int mode;


    @Override
    public final IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // ACTION_TIME_TICK reaches only receivers registered at runtime, not ones declared in the
        // manifest. That is why the filter is built in code here.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeChangeReceiver, filter);

        widgetUpdateHelper = new WidgetUpdater(this);
        // Set only after registerReceiver has returned without throwing.
        receiverRegistered = true;
        widgetUpdateHelper.refreshWidgets();
        widgetUpdateHelper.pushWidgetImages();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low-importance channel with the fixed id "10242310". Creating it again on each start
            // command does not reset the user's settings for it.
            NotificationChannel notificationChannel = new NotificationChannel("10242310", getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(getString(R.string.app_name));
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        }
        // The default Service implementation returns START_STICKY, so the system may recreate the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public final void onDestroy() {
        // This pairs with the registration in onCreate. Skipping it would leak the receiver and
        // log an error.
        unregisterReceiver(timeChangeReceiver);
        final Intent broadcastIntent = new Intent(this, MyTimerBroadcast.class);
        // MyTimerBroadcast.onReceive reschedules its alarm and redraws widgets. Widget updates
        // therefore continue after the service stops.
        sendBroadcast(broadcastIntent);
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Same hand-off when the user swipes the app out of recents.
        sendBroadcast(new Intent(this, MyTimerBroadcast.class));
        super.onTaskRemoved(rootIntent);
    }

}
