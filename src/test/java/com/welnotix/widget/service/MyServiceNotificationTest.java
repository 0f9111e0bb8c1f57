/*
 * Checks MyServiceNotification's minute tick in one sequence. After onListenerConnected the stored
 * widget is drawn. Clearing its image and advancing the looper 60 seconds must redraw it. After a
 * screen-off broadcast the same advance must leave it blank, while a due countdown with sound on
 * still posts notification 802 and has its sound flag saved as off. Widgets come from
 * BaseProviderTest.place and are saved with WidgetPrefs so the service reads them.
 */
package com.welnotix.widget.service;

import static com.welnotix.widget.utils.BaseProviderTest.place;
import static com.welnotix.widget.utils.BaseProviderTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import app.widget.support.WidgetPrefs;

import com.welnotix.widget.item.ItemRemiWidget;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The notification listener's minute tick: redraws while the screen is on, only fires countdowns while off. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ticksEachMinuteRedrawingWhileTheScreenIsOnAndOnlyFiringCountdownsWhileOff() {
        ItemRemiWidget note = place(5, 0);
        MyServiceNotification listener = Robolectric.buildService(MyServiceNotification.class).create().get();
        listener.onListenerConnected();
        // Idling runs the first draw that the connection queued.
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(note).getDrawable());

        shown(note).setImageDrawable(null);
        // Advancing the main looper's clock by 60 seconds runs the next minute's tick.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertNotNull(shown(note).getDrawable());

        ItemRemiWidget countdown = place(8, 2);
        // Sound on and a time of now make the countdown due at the next tick.
        countdown.setEnbSound(true);
        countdown.setTime(System.currentTimeMillis());
        // Resaving the list stores the fields just changed, since place saved the countdown before
        // they were set.
        WidgetPrefs.saveWidgets(app, new ArrayList<>(List.of(note, countdown)));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shown(note).setImageDrawable(null);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // With the screen off the note stays blank, but the countdown still fires: notification
        // 802 is posted and its stored sound flag is turned off, so it fires only once.
        assertNull(shown(note).getDrawable());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(802));
        assertFalse(((ItemRemiWidget) WidgetPrefs.loadWidgets(app).get(1)).isEnbSound());
    }
}
