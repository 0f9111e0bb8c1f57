package calendar;

import android.content.Context;
import android.os.Handler;

import app.iconload.ListLoadCallback;
import app.iconload.ResourceLoadTask;

import java.util.ArrayList;

public final class CalendarUtils {

    /**
     * Reads the masks of mask.json on a worker thread and hands them to callback on the calling
     * (main) thread.
     */
    public static void loadMasks(Context context, ListLoadCallback callback) {
        ArrayList masks = new ArrayList();
        Handler handler = new Handler(message -> {
            callback.onListLoaded(masks);
            return true;
        });
        new Thread(new ResourceLoadTask(context, masks, handler, 1)).start();
    }
}
