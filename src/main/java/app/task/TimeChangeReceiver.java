package app.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnotix.widget.service.MyService;

/**
 * MyService's receiver for screen and time broadcasts. Every one except SCREEN_OFF refreshes and
 * redraws the widgets through the service's WidgetUpdater.
 */
public final class TimeChangeReceiver extends BroadcastReceiver {
    private final MyService service;

    public TimeChangeReceiver(MyService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) return;
        service.widgetUpdateHelper.refreshWidgets();
        service.widgetUpdateHelper.pushWidgetImages();
    }
}
