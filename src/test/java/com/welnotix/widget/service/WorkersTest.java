/*
 * Runs MyWork, MyWorker and WidgetUpdateWorker through a real WorkManagerImpl built for each call,
 * then checks what they did to widgets placed with BaseProviderTest.place. MyWork and MyWorker
 * must not draw themselves but must schedule the minute alarm, whose firing redraws.
 * WidgetUpdateWorker must redraw every widget directly. MyWork must also get an already connected
 * MyServiceNotification to redraw.
 */
package com.welnotix.widget.service;

import static com.welnotix.widget.utils.BaseProviderTest.alarms;
import static com.welnotix.widget.utils.BaseProviderTest.place;
import static com.welnotix.widget.utils.BaseProviderTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.welnotix.widget.item.ItemRemiWidget;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The workers, run by WorkManager itself (its in-memory database, every executor direct). */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WorkInfo.State run(Class<? extends ListenableWorker> worker) throws Exception {
        // Both executors run tasks on the calling thread, so enqueue does the work before it
        // returns, apart from main-looper posts that the idle below runs.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // The final true asks for an in-memory database, so no work record survives between calls;
        // it is closed before returning.
        WorkManagerImpl workManager = new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(Runnable::run), true);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        workManager.enqueue(request);
        ShadowLooper.idleMainLooper();
        // get() blocks on the future, which with direct executors is already complete.
        WorkInfo.State state = workManager.getWorkInfoById(request.getId()).get().getState();
        workManager.getWorkDatabase().close();
        return state;
    }

    @Test
    public void myWorkAndMyWorkerStartTheMinuteAlarmWhoseTickRedrawsEveryWidget() throws Exception {
        // Both worker classes get the same checks; each pass places a fresh widget and cancels the
        // alarm first, so the alarm peeked afterwards was set by that worker.
        for (Class<? extends ListenableWorker> worker : List.of(MyWork.class, MyWorker.class)) {
            ItemRemiWidget widget = place(5, 0);
            MyTimerBroadcast.cancelAlarm(app);
            assertEquals(WorkInfo.State.SUCCEEDED, run(worker));
            assertNull(shown(widget).getDrawable());
            // Firing the alarm the worker scheduled is what must draw the widget.
            alarms().fireAlarm(alarms().peekNextScheduledAlarm());
            ShadowLooper.idleMainLooper();
            // The worker's simple name is the failure message, showing which of the two failed.
            assertNotNull(worker.getSimpleName(), shown(widget).getDrawable());
        }
    }

    @Test
    public void widgetUpdateWorkerRedrawsEveryWidgetAtOnce() throws Exception {
        ItemRemiWidget note = place(5, 0);
        ItemRemiWidget countdown = place(8, 0);
        assertEquals(WorkInfo.State.SUCCEEDED, run(WidgetUpdateWorker.class));
        assertNotNull(shown(note).getDrawable());
        assertNotNull(shown(countdown).getDrawable());
    }

    @Test
    public void myWorkAsksTheNotificationListenerToRedraw() throws Exception {
        ItemRemiWidget note = place(5, 0);
        // The listener is connected first so MyWork has one to ask; its own first draw is run and
        // then cleared, isolating MyWork's effect.
        Robolectric.buildService(MyServiceNotification.class).create().get().onListenerConnected();
        ShadowLooper.idleMainLooper();
        shown(note).setImageDrawable(null);
        assertEquals(WorkInfo.State.SUCCEEDED, run(MyWork.class));
        assertNotNull(shown(note).getDrawable());
    }
}
