package app.picker;

import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import app.iconload.ListLoadCallback;

/**
 * Handler callback for work finished on a loader thread; kind picks what target and extra are.
 * 1 and 2: target is an adapter whose list was filled, redrawn only while the activity in extra is
 * alive. 4: target is a notification builder, extra its NotificationManager, and the message
 * carries the loaded picture (or null) in obj. 5: target is the IconAdapter and extra the loaded
 * icons, which are added to it. 9: target hears the loaded list in extra.
 */
public final class NotificationUpdater implements Handler.Callback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public NotificationUpdater(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 4: {
                NotificationCompat.Builder builder = (NotificationCompat.Builder) target;
                Bitmap picture = (Bitmap) message.obj;
                if (picture != null) {
                    builder.setLargeIcon(picture);
                    builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
                } else builder.setStyle(new NotificationCompat.BigTextStyle());
                // A random id keeps each message as its own notification.
                ((NotificationManager) extra).notify(new Random().nextInt(), builder.build());
                return true;
            }
            case 5: {
                IconAdapter adapter = (IconAdapter) target;
                adapter.items.addAll((ArrayList) extra);
                adapter.notifyDataSetChanged();
                return true;
            }
            case 9: {
                ((ListLoadCallback) target).onListLoaded((ArrayList) extra);
                return true;
            }
            default: {
                Activity activity = (Activity) extra;
                if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                    ((RecyclerView.Adapter) target).notifyDataSetChanged();
                }
                return true;
            }
        }
    }
}
