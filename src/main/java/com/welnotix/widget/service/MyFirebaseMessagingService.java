/*
 * Turns each incoming push message into a system notification that opens ActivitySplash when
 * tapped. Title, body and image URL come from the message's notification part. With an image URL,
 * a worker thread downloads the bitmap with Glide and hands it to a main-looper Handler, which
 * builds and posts the big-picture notification. Without one, the notification is posted at once
 * on the calling thread. Each post gets a random id, so a new message normally adds a notification
 * instead of replacing the last one.
 */
package com.welnotix.widget.service;

import com.welnotix.widget.ActivitySplash;
import com.welnotix.widget.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onMessageReceived(RemoteMessage m) {
        // These defaults stay in place for a data-only message, which has no notification part; a
        // notification with empty text is still posted then.
        String title = "";
        String body = "";
        Uri uri = null;

        RemoteMessage.Notification notification = m.getNotification();
        if ((notification != null)) {
            uri = notification.getImageUrl();
            title = notification.getTitle();
            body = notification.getBody();
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8+ drops notifications posted to a channel that does not exist. Creating it
            // on every message is allowed, and an existing channel keeps the settings the user
            // chose.
            notificationManager.createNotificationChannel(new NotificationChannel("notify_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent(this, ActivitySplash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 222 and the intent are the same for every message, so all notifications
            // share one PendingIntent that opens the splash screen.
            pendingIntent = PendingIntent.getActivity(this, 222, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 222, intent, 0);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notify_channel");
        // Priority 1 is PRIORITY_HIGH, which only matters before Android 8; from then on the
        // channel's default importance decides.
        mBuilder.setPriority(1);
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        mBuilder.setContentTitle(title);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentText(body);
        mBuilder.setSmallIcon(R.drawable.icon_notification);

        if (uri != null && !uri.toString().isEmpty()) {
            // The callback runs on the main thread once the download thread sends its message. It
            // posts even when msg.obj is null, so a failed download still shows a notification
            // without a picture.
            Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
                Bitmap bitmap = (Bitmap) msg.obj;
                mBuilder.setLargeIcon(bitmap);
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null));
                notificationManager.notify(new Random().nextInt(), mBuilder.build());
                return true;
            });
            // The lambda needs an effectively final variable, and uri is reassigned above.
            final Uri imageUri = uri;
            new Thread(() -> {
                Bitmap bitmap = null;
                try {
                    // Glide's submit().get() blocks and refuses to run on the main thread, which
                    // is why it sits in its own Thread. Any failure leaves bitmap null.
                    bitmap = Glide.with(this).asBitmap().load(imageUri).submit().get();
                } catch (Exception ignored) {
                }
                uiHandler.sendMessage(uiHandler.obtainMessage(0, bitmap));
            }).start();
        } else {
            // With no image, the notification is posted right away instead of waiting for a
            // download.
            mBuilder.setStyle(new NotificationCompat.BigTextStyle());
            notificationManager.notify(new Random().nextInt(), mBuilder.build());
        }
    }

    @Override
    public final void onDeletedMessages() {
    }
}
