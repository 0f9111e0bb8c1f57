/*
 * Checks which way OtherUtils.startServiceWidget keeps the widgets updated on each side of the
 * Android 8 split. It looks at the application's started-service queue and at Robolectric's alarm
 * manager, read through BaseProviderTest.alarms(). The first test runs at the runner's SDK level,
 * then registers MyServiceNotification as an enabled notification listener and calls again. The
 * second test lowers Build.VERSION.SDK_INT for a single call.
 */
package com.welnotix.widget.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.welnotix.widget.service.MyService;
import com.welnotix.widget.service.MyServiceNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** OtherUtils.startServiceWidget: the alarm from Android 8, MyService below it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void setsTheAlarmFromAndroid8UnlessTheNotificationListenerRuns() {
        OtherUtils.startServiceWidget(app);
        assertNotNull(BaseProviderTest.alarms().peekNextScheduledAlarm());
        assertNull(shadowOf(app).getNextStartedService());

        // Registers this package's MyServiceNotification in the secure setting. The assertion
        // below then expects no scheduled alarm to be left after the second call.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + MyServiceNotification.class.getName());
        OtherUtils.startServiceWidget(app);
        assertNull(BaseProviderTest.alarms().peekNextScheduledAlarm());
    }

    @Test
    public void startsMyServiceBelowAndroid8() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so ReflectionHelpers overwrites it. N_MR1 (API 25) is
        // the last level below Android 8.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            OtherUtils.startServiceWidget(app);
        } finally {
            // Restored in finally so that a throwing call cannot leave the lowered level behind
            // for the assertions or later code.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // getNextStartedService gives null when nothing was started, so a missing start fails here
        // with a NullPointerException, not an assertion message.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(BaseProviderTest.alarms().peekNextScheduledAlarm());
    }
}
