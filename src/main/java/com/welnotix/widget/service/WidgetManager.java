/*
 * Loads the saved widget list, advances widget state that depends on time, and saves the list
 * again only when something changed. checkAllWidget rotates photo widgets, posts notifications for
 * countdowns that have expired, and refetches cached weather that is from an earlier hour.
 * checkTime handles only the countdown part. Both use initNotification to post, and updateWidget
 * redraws all widget images through WidgetUpdater. The isLoadWeather flag is shared between
 * checkAllWidget and the fetch callback, so one weather request runs at a time.
 */
package com.welnotix.widget.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import app.widget.support.WeatherFetcher;
import app.widget.support.WidgetPrefs;
import app.widget2.WidgetUpdater;

import com.welnotix.widget.ActivitySplash;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.ArrayList;
import java.util.Calendar;

public class WidgetManager {
    private final Context context;
    /**
     * True from the start of a weather fetch until its callback runs, whatever the result.
     */
    private boolean isLoadWeather;

    public WidgetManager(Context context) {
        this.context = context;
    }

    public void checkAllWidget() {
        boolean isChangePhoto = WidgetUpdater.isChangePhoto(context);
        ArrayList<ItemRemiWidget> arrWidget = WidgetPrefs.loadWidgets(context);
        if (arrWidget.size() == 0) return;
        boolean isWeather = false;
        boolean isRequestUpdate = false;
        for (ItemRemiWidget iw : arrWidget) {
            if (iw.getType() == 1) {
                isWeather = true;
            } else if (iw.getType() == 3) {
                // Photo widgets advance one step only when WidgetUpdater reports a photo change;
                // with 3 photos, a step of 2 wraps to 0.
                if (isChangePhoto) {
                    int step = iw.getStepPhoto() + 1;
                    if (step >= iw.getArrPhoto().size()) step = 0;
                    iw.setStepPhoto(step);
                    isRequestUpdate = true;
                }
            } else if (iw.getType() == 8) {
                // A countdown posts its notification once: clearing enbSound and saving the list
                // stops later checks from firing it again.
                if (iw.isEnbSound() && iw.getTime() <= System.currentTimeMillis()) {
                    iw.setEnbSound(false);
                    isRequestUpdate = true;
                    initNotification(iw);
                }
            }
        }
        if (isWeather && !isLoadWeather) {
            ItemWeather itemWeather = WidgetPrefs.loadWeather(context);
            if (itemWeather != null && itemWeather.getCurrent() != null) {
                Calendar calendar = Calendar.getInstance();
                int hourNow = calendar.get(Calendar.HOUR_OF_DAY);
                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                // The stored dt is in seconds, hence the factor of 1000; a reading from 09:55
                // checked at 10:01 differs in hour and triggers a refetch.
                calendar.setTimeInMillis(itemWeather.getCurrent().getDt() * 1000L);
                int hourBefore = calendar.get(Calendar.HOUR_OF_DAY);
                int dayOfYearBefore = calendar.get(Calendar.DAY_OF_YEAR);
                if (dayOfYear != dayOfYearBefore || hourNow != hourBefore) {
                    loadWeather(context, itemWeather);
                }
            }
        }
        // Only changes to entries in the loaded list set this, so runs with no change skip the
        // write.
        if (isRequestUpdate) {
            WidgetPrefs.saveWidgets(context, arrWidget);
        }
    }

    private void loadWeather(Context mContext, ItemWeather itemWeather) {
        // Without a connection the flag stays false, so the next check tries again.
        if (!OtherUtils.isInternetAvailable(mContext)) return;
        isLoadWeather = true;
        // The Handler is built on the calling thread's looper, so the callback, the save and the
        // redraw run there rather than on the fetch thread.
        new Thread(new WeatherFetcher(mContext, itemWeather.getLat(), itemWeather.getLon(), itemWeather.getName(), new Handler(message -> {
            isLoadWeather = false;
            // Only a message whose what equals 2 and carries a non-null weather object is saved
            // and redrawn; any other message just clears the flag.
            if (message.what == 2) {
                ItemWeather tmp = (ItemWeather) message.obj;
                if (tmp == null) return true;
                WidgetPrefs.saveWeather(context, tmp, true);
                updateWidget();
            }
            return true;
        }))).start();
    }

    public void updateWidget() {
        new WidgetUpdater(context).pushWidgetImages();
    }

    /**
     * Used while the screen is off, when photo rotation and weather are skipped and only due
     * countdowns are handled.
     */
    public void checkTime() {
        ArrayList<ItemRemiWidget> arrWidget = WidgetPrefs.loadWidgets(context);
        if (arrWidget.size() == 0) return;
        boolean isRequestUpdate = false;
        for (ItemRemiWidget iw : arrWidget) {
            if (iw.getType() == 8) {
                if (iw.isEnbSound() && iw.getTime() <= System.currentTimeMillis()) {
                    isRequestUpdate = true;
                    iw.setEnbSound(false);
                    initNotification(iw);
                }
            }
        }
        if (isRequestUpdate) {
            WidgetPrefs.saveWidgets(context, arrWidget);
        }
    }

    private void initNotification(ItemRemiWidget itemRemiWidgets) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating one again with the same id only updates its name
        // and description.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("10242310", context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(context.getString(R.string.app_name));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String note = itemRemiWidgets.getNote();
        if (note == null) note = "";
        Intent intent = new Intent(context, ActivitySplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE needs API 23; request code 0 with FLAG_UPDATE_CURRENT makes every
        // countdown notification share one PendingIntent that opens the splash screen.
        if (Build.VERSION.SDK_INT >= 23) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Bitmap bitmap = BaseProvider.loadWidgetBitmap(context, itemRemiWidgets);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "10242310")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_clock_notification)
                .setContentTitle(context.getString(R.string.countdown_widget))
                .setContentText(note)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent)
                .setGroup("countdown_group")
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // The bitmap shows as the big picture when expanded, and bigLargeIcon(null) hides the
        // large icon in that view.
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null));
        if (notificationManager != null) {
            // The id is type*100+style, so type 8 with style 2 gives 802, and countdowns of the
            // same style replace each other's notification.
            notificationManager.notify(itemRemiWidgets.getType() * 100 + itemRemiWidgets.getStyle(), builder.build());
        }
    }
}
