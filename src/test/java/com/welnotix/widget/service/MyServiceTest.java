/*
 * Follows MyService from start to destroy. Once started with startCommand, its receiver must
 * redraw the stored widget at start and on ACTION_TIME_TICK, but not on ACTION_SCREEN_OFF.
 * Destroying the service must schedule MyTimerBroadcast's minute alarm again and redraw the
 * widget.
 */
package com.welnotix.widget.service;

import static com.welnotix.widget.utils.BaseProviderTest.alarms;
import static com.welnotix.widget.utils.BaseProviderTest.place;
import static com.welnotix.widget.utils.BaseProviderTest.shown;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.welnotix.widget.item.ItemRemiWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** MyService (below Android 8): its receiver redraws on time broadcasts; when it ends the alarm takes over. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void redrawsOnTimeBroadcastsButNotScreenOffAndHandsOverToTheAlarmWhenItEnds() {
        ItemRemiWidget widget = place(5, 0);
        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(widget).getDrawable());

        shown(widget).setImageDrawable(null);
        // Clearing the image first lets the null check tell a fresh redraw from an image left
        // over.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shown(widget).getDrawable());
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(widget).getDrawable());

        // The host's first widget started the alarm; the service's end starts it again and redraws.
        MyTimerBroadcast.cancelAlarm(app);
        // With the alarm cancelled and the image cleared, any alarm and drawable seen after
        // destroy were set by the service's end.
        shown(widget).setImageDrawable(null);
        service.destroy();
        ShadowLooper.idleMainLooper();
        assertNotNull(alarms().peekNextScheduledAlarm());
        assertNotNull(shown(widget).getDrawable());
    }
}
