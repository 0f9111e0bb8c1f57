package selection;

import adlisteners.AdFinishedListener;
import app.home.CustomWidgetActivity;
import app.home.MainWidgetView;
import app.picker.OnPathSelectListener;

/**
 * Mode 0 serves MainWidgetView: after the interstitial it opens the editor of widget type value.
 * Mode 1 serves CustomWidgetActivity's font list: a chosen font goes to font slot value.
 */
public final class SelectionCallback implements AdFinishedListener, OnPathSelectListener {
    public final int mode;
    public final int value;
    public final Object owner;

    public SelectionCallback(int type, MainWidgetView view) {
        this.mode = 0;
        this.value = type;
        this.owner = view;
    }

    public SelectionCallback(int slot, CustomWidgetActivity activity) {
        this.mode = 1;
        this.value = slot;
        this.owner = activity;
    }

    @Override
    public void onFinished() {
        ((MainWidgetView) owner).activity.openWidgetActivity(value);
    }

    @Override
    public void onPathSelect(String font) {
        CustomWidgetActivity activity = (CustomWidgetActivity) owner;
        activity.widget.setFontAt(value, font);
        activity.refreshPreview();
    }
}
