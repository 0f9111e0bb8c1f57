package contactview;

import app.adapter.ContactAdapter;
import app.ui2.ScreenLayout;
import app.widget.WidgetInfo;

import com.welnotix.widget.utils.OtherUtils;

/**
 * Row click of the contacts screen (ScreenLayout mode 4): opens the contact, whose id is in title.
 */
public final class ContactItemListener implements ContactAdapter.OnItemContactPick {
    public final ScreenLayout owner;

    public ContactItemListener(ScreenLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void onResultContact(int pos, WidgetInfo item) {
        OtherUtils.actionCall(owner.getContext(), item.title);
    }
}
