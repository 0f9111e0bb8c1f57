/*
 * Feeds MyFirebaseMessagingService hand-built RemoteMessages and reads the posted notifications
 * back from the shadow NotificationManager. Without an image the notification must be posted
 * within onMessageReceived itself. With an image URL nothing may be posted until the image has
 * been fetched over HTTP from a local server, so the second test polls the main looper until the
 * notification appears and then checks the attached picture.
 */
package com.welnotix.widget.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.welnotix.widget.ActivitySplash;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A push message becomes a notification that opens ActivitySplash, with its image when it names one. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A notification message as FCM delivers it: RemoteMessage reads a notification part only with "gcm.n.e" = "1". */
    private static RemoteMessage message(String image) {
        // The keys use the gcm.n. prefix, from which RemoteMessage reads the title, body and
        // image.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New styles");
        data.putString("gcm.n.body", "Twelve new clocks");
        // A null image still puts the key in the Bundle with a null value, which the first test
        // uses for a message with no image.
        data.putString("gcm.n.image", image);
        return new RemoteMessage(data);
    }

    private List<Notification> posted() {
        // The list holds everything posted during the current test.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushWithoutAnImageIsPostedAtOnceAsTextOpeningTheSplash() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message(null));
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("New styles", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Twelve new clocks", notification.extras.getString(Notification.EXTRA_TEXT));
        // The text-only notification must carry no large icon.
        assertNull(notification.getLargeIcon());
        // The content intent's saved Intent must name ActivitySplash as its component.
        assertEquals(ActivitySplash.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushWithAnImageIsPostedOnceTheImageIsFetched() throws Exception {
        // A 40 by 20 all-red bitmap encoded as PNG; the pixel checked later at (20, 10) is its
        // centre.
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the OS choose a free port, which is read back with getAddress().getPort() to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/push.png", exchange -> {
            // The content length sent is the exact size of the PNG bytes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            Robolectric.setupService(MyFirebaseMessagingService.class)
                    .onMessageReceived(message("http://127.0.0.1:" + server.getAddress().getPort() + "/push.png"));
            // Nothing may be posted yet: the notification has to wait for the image.
            assertTrue(posted().isEmpty());
            // Polls at most 200 times, each a real 25 ms sleep plus 25 ms of main-looper time, so
            // about 5 seconds of wall time. The sleep gives the fetch real time to finish, and the
            // idle runs whatever it queued on the main looper; the loop stops as soon as a
            // notification exists.
            for (int i = 0; i < 200 && posted().isEmpty(); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            }
        } finally {
            // Stopped in finally so a failed wait does not leave the server bound.
            server.stop(0);
        }
        Notification notification = posted().get(0);
        assertEquals("New styles", notification.extras.getString(Notification.EXTRA_TITLE));
        // EXTRA_PICTURE is where a big-picture notification keeps its image, so its presence shows
        // the fetched image was attached.
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull(picture);
        assertEquals(Color.RED, picture.getPixel(20, 10));
    }
}
