/*
 * Handler callback for CustomWidgetActivity that ignores the message content and acts on its
 * construction code. Code 0 redraws the preview unless the activity is destroyed, finishing or
 * being recreated. Any other code refreshes the icon style adapter. It always returns true, so the
 * Handler does no further handling.
 */
package app.home;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final int action;
    public final CustomWidgetActivity activity;

    public MessageHandlerCallback(CustomWidgetActivity customWidgetActivity, int i) {
        this.action = i;
        this.activity = customWidgetActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.action;
        CustomWidgetActivity customWidgetActivity = this.activity;
        switch (i) {
            case 0:
                if (!customWidgetActivity.isDestroyed() && !customWidgetActivity.isFinishing() && !customWidgetActivity.isChangingConfigurations()) {
                    customWidgetActivity.refreshPreview();
                }
                return true;
            default:
                customWidgetActivity.iconStyleAdapter.refresh();
                return true;
        }
    }
}
