package mask;

import app.iconload.ListLoadCallback;
import app.picker.OnItemsLoadedListener;

import com.welnotix.widget.widget.photo.ActivityCustomPhoto;

import java.util.ArrayList;

/**
 * Mode 0 is the state of the mask list: a tapped mask (null for the first, empty entry) goes to
 * the widget. Mode 1 receives the masks CalendarUtils.loadMasks loaded and appends them to it.
 */
public final class PhotoAction implements OnItemsLoadedListener, ListLoadCallback {
    public final ActivityCustomPhoto activity;
    public final int mode;

    public PhotoAction(ActivityCustomPhoto activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemsLoaded(ArrayList items) {
        activity.widget.setArrMask(items);
        activity.updateEmptyViews();
        activity.refreshPreview();
    }

    @Override
    public final void onListLoaded(ArrayList list) {
        ((ArrayList) activity.maskAdapter.data).addAll(list);
        activity.maskAdapter.notifyDataSetChanged();
    }
}
