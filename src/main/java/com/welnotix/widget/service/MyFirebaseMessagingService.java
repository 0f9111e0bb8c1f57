package com.welnotix.widget.service;

import com.welnotix.widget.ActivitySplash;
import com.welnotix.widget.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.m_2;

import messaging.MessageData;
import messaging.RemoteMessage;

import app.picker.NotificationUpdater;

import com.google.firebase.messaging.FirebaseMessagingService;

import channels.NotificationChannelFactory;

import compat.NotificationBuilder;
import compat.NotificationStyle2;

import java.util.Random;

import params.InterstitialListener;

/**
 * Posts each received push message as a notification that opens the splash screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onMessageReceived(RemoteMessage m) {
        // Empty defaults mean a message with no notification part still posts, with blank title
        // and text.
        String title = "";
        String body = "";
        Uri uri = null;

        // Build the notification lazily from the data bundle when none was attached
        if (m.notification == null && InterstitialListener.isNotificationBundle(m.bundle)) {
            m.notification = new MessageData(new InterstitialListener(m.bundle));
        }

        // imageUrl can be null while title and body are set. Only a non-null, non-empty URL takes
        // the image path below.
        if ((m.notification != null)) {
            if (m.notification.imageUrl != null)
                uri = Uri.parse(m.notification.imageUrl);
            title = m.notification.title;
            body = m.notification.body;
        }


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating a channel that already exists with the same
        // id is allowed, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannelFactory.create());
        }

        Intent intent = new Intent(this, ActivitySplash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE only exists from API 23 (M), hence the split. The fixed request code and
        // the same intent make all these notifications share one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 222, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 222, intent, 0);
        }

        NotificationBuilder mBuilder = new NotificationBuilder(this, "notify_channel");
        mBuilder.priority = 1;
        mBuilder.setAutoCancel(true);
        mBuilder.notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        mBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        mBuilder.contentIntent = pendingIntent;
        mBuilder.contentText = NotificationBuilder.limitCharSequenceLength(body);
        mBuilder.notification.icon = R.drawable.icon_notification;

        // With an image, the fetch runs on a new thread and the handler on the main looper
        // receives the builder to post. Without one, the notification is posted at once.
        if (uri != null && !uri.toString().isEmpty()) {
            Handler uiHandler = new Handler(Looper.getMainLooper(), new NotificationUpdater(mBuilder, 4, notificationManager));
            new Thread(new m_2(this, uri, uiHandler, 9)).start();
        } else {
            mBuilder.setStyle(new NotificationStyle2());
            // A random id keeps each message as its own notification rather than replacing the
            // last one.
            notificationManager.notify(new Random().nextInt(), mBuilder.build());
        }
    }

    @Override
    public final void onDeletedMessages() {
    }
}
