/*
 * Keeps the home-screen widgets current. refreshWidgets loads the saved widget list, moves photo
 * widgets to their next photo once the set interval has passed, posts a notification for countdown
 * widgets whose time has arrived, and starts a background weather fetch when the stored reading is
 * from another hour. The list is saved back only if a widget changed. The weatherLoading flag
 * blocks a second fetch while one is running, and nothing in this class resets it.
 * pushWidgetImages asks for a redraw of every saved widget id.
 */
package app.widget2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import belnobex.MessageHandler;

import app.widget.support.WeatherFetcher;
import app.widget.support.WidgetPrefs;

import com.welnotix.widget.ActivitySplash;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;

import java.util.ArrayList;
import java.util.Calendar;

public final class WidgetUpdater {

    public final Context context;

    public WidgetUpdater(Context context) {
        this.context = context;
    }

    public void refreshWidgets() {

        // Checked first because isChangePhoto also stamps the current time when it returns true,
        // so photos move forward at most once per interval.
        boolean changePhoto = isChangePhoto(context);

        ArrayList<ItemRemiWidget> arrWidget = WidgetPrefs.loadWidgets(context);
        if (arrWidget.size() == 0) {
            return;
        }

        boolean needCheckWeather = false;
        boolean isUpdate = false;

        for (ItemRemiWidget r : arrWidget) {
            // Type 1 only marks that weather should be checked; it never counts as a change, so on
            // its own it never causes a save.
            if (r.getType() == 1) {
                needCheckWeather = true;
                continue;
            } else if (r.getType() == 3) {
                if (changePhoto) {
                    // Wraps back to the first photo after the last one: with 3 photos the step
                    // goes 0, 1, 2, 0. An empty photo list also gives 0.
                    int nextStep = r.getStepPhoto() + 1;
                    if (nextStep >= r.getArrPhoto().size())
                        nextStep = 0;
                    r.setStepPhoto(nextStep);
                } else continue;
            } else if (r.getType() == 8) {
                // A type 8 widget fires only while its sound flag is on and its time has passed.
                // The flag is cleared before notifying and saved below, so the widget does not
                // fire again on the next refresh.
                if (!r.isEnbSound()) continue;
                if (r.getTime() > System.currentTimeMillis()) continue;
                r.setEnbSound(false);
                showCountdownNotification(r);
            } else continue;
            // This line is reached only after a photo advance or a fired countdown, because every
            // other path continues past it.
            isUpdate = true;
        }

        if (needCheckWeather && !weatherLoading) {
            ItemWeather weather = WidgetPrefs.loadWeather(context);
            boolean needLoad = true;
            if (weather != null && weather.getCurrent() != null) {
                Calendar c = Calendar.getInstance();
                int dayCurrent = c.get(Calendar.DAY_OF_YEAR);
                int hourCurrent = c.get(Calendar.HOUR_OF_DAY);
                // The stored time is in seconds, so it is multiplied by 1000. The reading counts
                // as fresh only when its day of year and hour match the current ones: at 10:15 a
                // reading from 10:02 the same day skips the load, but one from 09:58 triggers it.
                c.setTimeInMillis(weather.getCurrent().getTime() * 1000L);
                int dayNew = c.get(Calendar.DAY_OF_YEAR);
                int hourNew = c.get(Calendar.HOUR_OF_DAY);
                if (dayCurrent == dayNew && hourCurrent == hourNew) {
                    needLoad = false;
                }
            }
            if (needLoad) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A fetch needs the saved weather's coordinates and location name, so with no
                // saved weather nothing is fetched. It also needs a connected active network.
                if (weather != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                    // The flag is set before the thread starts so that an overlapping refresh
                    // skips fetching. The result comes back through a Handler created on the
                    // calling thread, which wraps MessageHandler with code 3 and this updater.
                    weatherLoading = true;
                    WeatherFetcher task = new WeatherFetcher(context, weather.getLat(), weather.getLon(), weather.getLocationName(),
                            new Handler(new MessageHandler(3, this)));
                    new Thread(task).start();
                }
            }
        }

        if (isUpdate) {
            // Saves once after the loop, so the photo steps and cleared countdown flags are all
            // stored together.
            WidgetPrefs.saveWidgets(context, arrWidget);
        }
    }

    public boolean weatherLoading;

    public static boolean isChangePhoto(Context context) {
        // Returns true when more than change_photo minutes (default 1) have passed since time_old,
        // with the gap taken as an absolute value. For example, with change_photo 5 and 6 minutes
        // elapsed, 360000 - 300000 > 0 gives true, while exactly 5 minutes gives 0 and false.
        // Because time_old defaults to 0, the first call returns true.
        boolean changePhoto = Math.abs(System.currentTimeMillis() - context.getSharedPreferences("SharedPreferences", 0).getLong("time_old", 0)) - (context.getSharedPreferences("SharedPreferences", 0).getInt("change_photo", 1) * 60000L) > 0;
        if (changePhoto) {
            // Stores the current time, so the next interval is measured from this change.
            context.getSharedPreferences("SharedPreferences", 0).edit().putLong("time_old", System.currentTimeMillis()).apply();
        }
        return changePhoto;
    }

    public void showCountdownNotification(ItemRemiWidget r) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and creating an existing channel id
        // again does not reset the user's settings for that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("10242310", context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(context.getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        String note = r.getNote();
        if (note == null) note = "";

        int flags = 0;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        Intent intentOpen = new Intent(context, ActivitySplash.class);
        intentOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
        // PendingIntent, which opens the splash activity in a new, cleared task.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentOpen, PendingIntent.FLAG_UPDATE_CURRENT | flags);

        Bitmap bitmap = BaseProvider.loadWidgetBitmap(context, r);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "10242310");

        mBuilder.setPriority(1);
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.ic_clock_notification);
        mBuilder.setContentTitle(context.getString(R.string.countdown_widget));
        mBuilder.setContentText(note);
        mBuilder.setLargeIcon(bitmap);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setGroup("countdown_group");
        mBuilder.setVisibility(1);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // Without a bitmap, the big picture style gets no picture.
        bigPictureStyle.bigPicture(bitmap);
        // A null big large icon hides the large icon while the notification is expanded, so the
        // bitmap does not appear twice.
        bigPictureStyle.bigLargeIcon(null);

        mBuilder.setStyle(bigPictureStyle);

        if (mNotificationManager != null) {
            // The notification id is style plus type times 100; for example, style 2 of type 8
            // gives 802. Widgets with the same style and type therefore replace each other's
            // notification.
            mNotificationManager.notify(r.getStyle() + r.getType() * 100, mBuilder.build());
        }
    }

    public void pushWidgetImages() {
        ArrayList<ItemRemiWidget> fullIDS = WidgetPrefs.loadWidgets(context);
        if (fullIDS.isEmpty()) return;
        // Collects every saved widget id so that one update request covers all of them.
        int[] resultArr = new int[fullIDS.size()];
        for (int i = 0; i < fullIDS.size(); i++) {
            resultArr[i] = fullIDS.get(i).getIdWidget();
        }

        BaseProvider.requestWidgetUpdate(context, resultArr);
    }
}
