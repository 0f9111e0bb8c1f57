/*
 * Runs the contact widget flow end to end under Robolectric. A fake contacts provider, registered
 * under the contacts authority, feeds the chooser. The picked contacts travel back by
 * hand-delivered activity results from chooser to editor to picker, and the picker's JSON result
 * is cached and then drawn by BaseProvider for a new host widget, with the drawn names read from
 * DrawnText.TEXTS. Each test starts with frames paused, TEXTS empty and a fresh provider. The last
 * test drives the Dexter permission activity when READ_CONTACTS was never granted.
 */
package com.welnotix.widget.widget.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ContactAdapter;
import app.widget.WidgetInfo;
import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Contact widget (type 7): picker, editor, chooser of the device's contacts, the drawn widget and its contacts screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawnText.class)
public class ContactWidgetTest {
    /** The device's contacts, answering ContactsContract.Contacts queries with id, name and photo. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows in insertion order, each {id, name, photo}. The id is the row's 1-based position,
         * so the third addContact gets id 3. The list is instance state, so each provider set up
         * in setUp starts empty.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns all rows whatever the uri, selection or sort order. Any sorting
            // or dropping of rows seen in the chooser is therefore done by the chooser, which is
            // what the sorted, nameless-free assertion checks.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The photo column is always null. The name is taken as given, so addContact("")
            // stores an empty name rather than a missing one.
            rows.add(new Object[]{rows.size() + 1, values.getAsString(ContactsContract.Contacts.DISPLAY_NAME), null});
            // The returned uri ends with the new row's id; for example, the second insert yields
            // CONTENT_URI/2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * The tests need no MIME types, deletes or updates, so these methods report nothing and
         * change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Paused frames stop frame callbacks from running by themselves, so UI work advances only
        // when a test idles the main looper.
        ShadowChoreographer.setPaused(true);
        // TEXTS is static and outlives each test, so it is emptied first.
        DrawnText.TEXTS.clear();
        // Registers a new Contacts instance under ContactsContract.AUTHORITY, so resolver calls on
        // Contacts.CONTENT_URI reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void addContact(String name) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        context().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, values);
    }

    private static Intent nextStarted() {
        // Pops the oldest started intent not yet taken. Successive calls therefore walk through
        // the started activities in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent fromMain() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(7);
        // Launches the picker the way the main screen does: the widget travels as Gson JSON under
        // data_widget, with data_widget_change set to false.
        return new Intent(context(), ActivityContact.class).putExtra("data_widget", new Gson().toJson(widget)).putExtra("data_widget_change", false);
    }

    /** The contact list (a ContactAdapter) on a screen. */
    private static RecyclerView contactList(View view) {
        // Depth-first search that returns the first RecyclerView whose adapter is a
        // ContactAdapter, or null when there is none. A view that is not a ViewGroup fails the
        // loop test at once.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ContactAdapter) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = contactList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private static void tapRow(RecyclerView list, int position) {
        // Idles the main looper for 100 ms first so that pending layout and posted adapter updates
        // run. Otherwise findViewHolderForAdapterPosition may return null, and the click would
        // throw.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void twoDeviceContactsAreChosenSortedDrawnAndTheWidgetTapOpensThem() throws InterruptedException {
        // Granting READ_CONTACTS up front keeps this flow clear of the permission request that the
        // denial test drives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Three rows with ids 1 to 3, one of them nameless, inserted out of alphabetical order so
        // that the chooser's sorting and dropping both show.
        addContact("Zoe");
        addContact("");
        addContact("Adam");
        ActivityContact picker = Robolectric.buildActivity(ActivityContact.class, fromMain()).setup().get();
        // Style 1 holds two contacts.
        picker.styleAdapter.selectStyle(1);
        // The intent that started the editor is kept, so the editor's result can later be
        // delivered to the picker against it.
        Intent toEditor = nextStarted();
        ActivityCustomContact editor = Robolectric.buildActivity(ActivityCustomContact.class, toEditor).setup().get();
        // With no contacts yet, the editor opens the chooser at once.
        Intent toChooser = nextStarted();
        ActivityAllContact chooser = Robolectric.buildActivity(ActivityAllContact.class, toChooser).setup().get();
        // The chooser fills pickedContacts asynchronously. The loop sleeps in real time and idles
        // the looper in 10 ms steps until rows arrive, giving up after 500 tries, about five
        // seconds.
        for (int i = 0; i < 500 && chooser.pickedContacts.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // Sorted by name; the nameless row is left out.
        assertEquals("Adam", ((WidgetInfo) chooser.pickedContacts.get(0)).subtitle);
        // Two of the three rows remain: Adam, then Zoe.
        assertEquals(2, chooser.pickedContacts.size());
        RecyclerView list = contactList(chooser.getWindow().getDecorView());
        // Taps both sorted rows, Adam then Zoe, and then confirms with the done button.
        tapRow(list, 0);
        tapRow(list, 1);
        chooser.doneButton.performClick();
        // Results are passed by hand between separately built activities, each matched to the
        // intent that started it: here from chooser to editor, and a step later from editor to
        // picker.
        shadowOf(editor).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        editor.addButtonLayout.performClick();
        shadowOf(picker).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // Caches the picker's widget so BaseProvider finds it when the host makes a widget. TEXTS
        // is cleared afterwards so that only that drawing is counted.
        WidgetPrefs.saveWidgetCache(context(), new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class));
        DrawnText.TEXTS.clear();
        AppWidgetManager manager = AppWidgetManager.getInstance(context());
        // createWidget makes the shadow manager run BaseProvider's update for a new id, which
        // draws the cached widget.
        int id = shadowOf(manager).createWidget(BaseProvider.class, R.layout.layout_photo);
        // containsAll rather than equals, because other strings may be drawn too.
        assertTrue(DrawnText.TEXTS.containsAll(List.of("Adam", "Zoe")));

        // The click on the drawn widget's im_photo view starts the contacts screen.
        shadowOf(manager).getViewFor(id).findViewById(R.id.im_photo).performClick();
        Intent show = nextStarted();
        assertEquals(ActivityShowContact.class.getName(), show.getComponent().getClassName());
        ActivityShowContact screen = Robolectric.buildActivity(ActivityShowContact.class, show).setup().get();
        // The contacts screen lists both saved contacts.
        assertEquals(2, contactList(screen.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void aContactTappedOnTheContactsScreenOpensInTheContactsApp() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(7);
        // Id 9 is the key the contacts screen is opened with below, passed as the int extra
        // data_widget.
        widget.setIdWidget(9);
        WidgetInfo contact = new WidgetInfo();
        // title holds the contact id and subtitle the name. The view uri asserted below is
        // CONTENT_URI with "42" appended.
        contact.title = "42";
        contact.subtitle = "Adam";
        widget.setArrContact(new ArrayList<>(List.of(contact)));
        WidgetPrefs.saveWidgets(context(), new ArrayList<>(List.of(widget)));

        ActivityShowContact screen = Robolectric.buildActivity(ActivityShowContact.class, new Intent().putExtra("data_widget", 9)).setup().get();
        tapRow(contactList(screen.getWindow().getDecorView()), 0);
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42"), open.getData());

        // A removed widget's id finds nothing: the screen closes.
        assertTrue(Robolectric.buildActivity(ActivityShowContact.class, new Intent().putExtra("data_widget", 8)).setup().get().isFinishing());
    }

    @Test
    public void deniedContactsPermissionClosesThePickerWithAMessage() {
        // No permission is granted here, so the picker starts Dexter's activity, which is built
        // from that started intent.
        ActivityContact picker = Robolectric.buildActivity(ActivityContact.class, fromMain()).setup().get();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        // Runs Dexter's posted work so that its permission request is recorded.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), List.of(request.requestedPermissions));
        // Answers the recorded request as denied by calling the callback directly, with the same
        // code and permission list.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the posted denial handling before the picker and the toast are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        assertEquals(context().getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
