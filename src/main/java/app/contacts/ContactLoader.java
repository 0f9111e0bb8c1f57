/*
 * Reads every contact row from the device contacts provider on whatever thread runs it, turning
 * each row with a non-empty name and id into a WidgetInfo appended to the caller's list. When the
 * list ends up non-empty it is ordered and message 1 is posted to the handler, so the caller
 * learns the list is ready. The caller owns the list; it is filled, not cleared, so items already
 * in it are sorted along with the new ones.
 */
package app.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;

import sorting.ItemComparator;

import app.widget.WidgetInfo;

import java.util.ArrayList;
import java.util.Collections;

public final class ContactLoader implements Runnable {

    public final Context context;
    public final Handler handler;
    public final ArrayList contacts;
    /**
     * The only constructor sets this to false, so run() takes the sort branch.
     */
    public final boolean shuffle;

    public ContactLoader(Context c, ArrayList l, Handler h) {
        context = c;
        shuffle = false;
        contacts = l;
        handler = h;
    }

    @Override
    public final void run() {
        ArrayList contacts = this.contacts;
        ContentResolver cr = context.getContentResolver();
        try {
            // A null projection fetches all columns. A SecurityException, such as when contacts
            // access is denied, is swallowed and nothing is added.
            Cursor c = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        String share = c.getString(c.getColumnIndex("display_name"));
                        String id = c.getString(c.getColumnIndex("_id"));
                        String photoUri = c.getString(c.getColumnIndex("photo_uri"));
                        // Rows missing a name or id are skipped; a null photo URI is still
                        // allowed.
                        if (share != null && id != null && !share.isEmpty() && !id.isEmpty()) {
                            WidgetInfo widgetInfo = new WidgetInfo();
                            widgetInfo.title = id;
                            widgetInfo.subtitle = share;
                            widgetInfo.summary = photoUri;
                            contacts.add(widgetInfo);
                        }
                    }
                }
                c.close();
            }
        } catch (SecurityException ignored) {
        }

        // An empty list sends no message, so the caller is never notified in that case.
        if (contacts.size() > 0) {
            if (shuffle) {
                Collections.shuffle(contacts);
            } else {
                Collections.sort(contacts, new ItemComparator(3));
            }
            handler.sendEmptyMessage(1);
        }
    }
}
