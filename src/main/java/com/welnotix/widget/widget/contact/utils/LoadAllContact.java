/*
 * Reads all contacts on a background thread and keeps those with a non-empty name and id. It then
 * shuffles or sorts them and returns the list through ContactResult. The result goes through a
 * Handler built on the calling thread, so the callback runs there rather than on the worker.
 * getBitmapWithUri decodes an image from a content URI, such as a contact's photo URI.
 */
package com.welnotix.widget.widget.contact.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;

import com.welnotix.widget.item.ItemContact;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class LoadAllContact {

    public static void loadContacts(final Context context, boolean inNewRandomQueue, ContactResult contactResult) {
        ArrayList<ItemContact> arrContact = new ArrayList<>();
        // The Handler uses the calling thread's Looper, so loadContacts needs a thread that has
        // one. The message only signals completion; the list itself is shared through arrContact.
        Handler handler = new Handler(message -> {
            contactResult.resultContacts(arrContact);
            return true;
        });
        new Thread(() -> {
            ContentResolver cr = context.getContentResolver();
            // A SecurityException, such as one from a missing contacts permission, is swallowed,
            // and the callback still fires with whatever was collected.
            try {
                Cursor c = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                if ((c != null ? c.getCount() : 0) > 0) {
                    while (c.moveToNext()) {
                        String nameContact = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                        String uri = c.getString(c.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                        if (nameContact != null && id != null && !nameContact.isEmpty() && !id.isEmpty()) {
                            arrContact.add(new ItemContact(id, nameContact, uri));
                        }
                    }
                }
                if (c != null)
                    c.close();
            } catch (SecurityException ignore) {
            }
            // An empty list skips the ordering; the callback still fires.
            if (arrContact.size() > 0) {
                // When false, the list is sorted by String.compareTo, which is case-sensitive.
                if (inNewRandomQueue)
                    Collections.shuffle(arrContact);
                else
                    Collections.sort(arrContact, (o1, o2) -> o1.name != null && o2.name != null ? o1.name.compareTo(o2.name) : 0);
            }
            // Sent last, so the callback sees the filled and ordered list.
            handler.sendEmptyMessage(1);
        }).start();
    }

    /**
     * Any failure, including a uri that cannot be opened or decoded, yields null; once the stream
     * is opened, it is closed in either case.
     */
    public static Bitmap getBitmapWithUri(Context context, String uri) {
        try {
            InputStream stream = context.getContentResolver().openInputStream(Uri.parse(uri));
            if (stream == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
        } catch (Exception ignore) {
        }
        return null;
    }
}
