package app.callback;

import app.adapter.ContactAdapter;
import app.iconload.ListLoadCallback;
import app.widget.WidgetInfo;

import com.welnotix.widget.widget.contact.ActivityAllContact;

import java.util.ArrayList;

import ui.sticker.TextChangeListener;

/**
 * For {@link ActivityAllContact}: the search text filters the full list, a tapped contact is
 * added to or removed from the chosen ones (at most maxCount), and the loaded device contacts
 * (NotificationUpdater kind 9) fill the full list.
 */
public final class ContactCallback implements TextChangeListener, ContactAdapter.OnItemContactPick, ListLoadCallback {
    public final ActivityAllContact activity;

    public ContactCallback(ActivityAllContact activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChange(String s) {
        // ContactAdapter.onFilter lowercases only the names.
        activity.contactAdapter.onFilter(s.toLowerCase());
    }

    @Override
    public final void onResultContact(int pos, WidgetInfo item) {
        ArrayList chosen = activity.contacts;
        int index = -1;
        // Matched by id, as ContactAdapter does for its check mark.
        for (int i = 0; i < chosen.size(); i++) {
            if (((WidgetInfo) chosen.get(i)).title.equals(item.title)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            chosen.remove(index);
        } else if (chosen.size() < activity.maxCount) {
            chosen.add(item);
        } else {
            return;
        }
        activity.categoryAdapter.notifyDataSetChanged();
        activity.contactAdapter.notifyItemChanged(pos);
        activity.updateDoneButton();
    }

    /**
     * The adapter was built before the load, so its filtered copy is rebuilt from the full list.
     */
    @Override
    public final void onListLoaded(ArrayList loaded) {
        activity.pickedContacts.addAll(loaded);
        activity.contactAdapter.onFilter("");
    }
}
