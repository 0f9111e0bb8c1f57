/*
 * Screen for choosing the contacts a contact widget shows. It reads the widget's style number and
 * any contacts already chosen from the intent, and turns the style number into a capacity. Below a
 * search bar it lays out a horizontal strip and a vertical list, and both adapters receive the
 * same contacts list object. A ContactLoader then runs on a new thread, paired with a Handler
 * created on the main thread.
 */
package com.welnotix.widget.widget.contact;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import app.picker.IconAdapter;
import app.picker.NotificationUpdater;

import app.contacts.ContactLoader;

import popup.InterstitialDialog;
import app.adapter.ContactAdapter;
import app.callback.ContactCallback;
import app.listener.InterstitialListener;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import ui.ViewClickListener;
import com.google.gson.Gson;
import com.welnotix.widget.R;

import ui.sticker.SearchBar;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ActivityAllContact extends BaseWidgetActivity {

    public static final int DEFAULT_NUM = 0;

    public ImageView doneButton;

    /**
     * Set once in onCreate from data_num; updateDoneButton compares contacts.size() with it.
     */
    public int maxCount;
    public ArrayList contacts;
    public ArrayList pickedContacts;
    public IconAdapter categoryAdapter;
    public ContactAdapter contactAdapter;

    // The mask picker opened from the chosen row, and the row position it is for.
    public InterstitialDialog maskDialog;
    public int maskPosition;

    /**
     * Only an exact match of contacts.size() and maxCount shows the done icon, padded by a
     * fortieth of the screen width, so 1080 px gives 27 px a side. Fewer or more contacts fall to
     * the count bitmap, with padding cleared.
     */
    public final void updateDoneButton() {
        if (contacts.size() == maxCount) {
            int padding = OtherUtils.getWidthScreen(this) / 40;
            doneButton.setPadding(padding, 0, padding, 0);
            doneButton.setImageResource(R.drawable.ic_done);
        } else {
            doneButton.setPadding(0, 0, 0, 0);
            doneButton.setImageBitmap(ContactUtils.bmCount(contacts.size(), maxCount));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // data_num is the style number sent by ActivityCustomContact.openContactPicker; a missing
        // extra counts as 1, which gives maxCount 2.
        int num = getIntent().getIntExtra("data_num", 1);
        // number of contacts the chosen style holds
        maxCount = switch (num) {
            case 1 -> 2;
            case 2 -> 3;
            case 4 -> 6;
            case 5, 10 -> 4;
            // Any number not listed, such as 0 or 3, gives a capacity of 1.
            default -> 1;
        };

        String data = getIntent().getStringExtra("data_contact");
        // A missing or empty extra skips parsing. Bad JSON is swallowed, and both cases, like a
        // literal JSON null, leave contacts null for the fallback below.
        if (data != null && !data.isEmpty()) {
            try {
                Type list = new ContactListTypeToken().type;
                contacts = new Gson().fromJson(data, list);
            } catch (Exception ignored) {
            }
        }
        // Guarantees a non-null list before updateDoneButton calls size() and before the adapters
        // receive it.
        if (contacts == null) {
            contacts = new ArrayList();
        }

        contentView.setTitle(R.string.set_contact);
        doneButton = contentView.addAction(R.drawable.ic_done, new ViewClickListener(28, this));

        // Holds the full screen width, not a padding; on 1080 px the margins below come to 54 px
        // at the sides and top and 21 px at the bottom.
        int padding = OtherUtils.getWidthScreen(this);
        SearchBar search = new SearchBar(this);
        // The explicit ids let the RelativeLayout.BELOW rules that follow anchor to these views,
        // because a view without an id has no anchor to offer.
        search.setId(123);
        search.setOnTextChange(new ContactCallback(this));
        RelativeLayout.LayoutParams search_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        search_params.setMargins(padding / 20, padding / 20, padding / 20, padding / 50);
        contentView.addContent(search, search_params);

        RelativeLayout.LayoutParams params;
        pickedContacts = new ArrayList();

        RecyclerView cate = new RecyclerView(this, null);
        cate.setId(124);
        cate.setAdapter(categoryAdapter = new IconAdapter(num, contacts, new InterstitialListener(19, this)));
        cate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, search.getId());
        params.setMargins(0, padding / 50, 0, padding / 50);
        contentView.addContent(cate, params);

        RecyclerView all = new RecyclerView(this, null);
        all.setAdapter(contactAdapter = new ContactAdapter(pickedContacts, contacts, new ContactCallback(this)));
        all.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, cate.getId());
        contentView.addContent(all, params);

        // Runs after addAction, because doneButton must already be set.
        updateDoneButton();

        // The loader and the NotificationUpdater get the same loaded list. The Handler is built
        // here on the main thread, so its callback runs on the main looper while the loader runs
        // on its own thread.
        ArrayList loaded = new ArrayList();
        new Thread(new ContactLoader(this, loaded, new Handler(new NotificationUpdater(new ContactCallback(this), 9, loaded)))).start();
    }
}
