/*
 * Lets the user pick city entries into at most four slots, limited by the "data_num" extra.
 * onCreate seeds the slots from a JSON list in the "data_contact" extra. It then stacks a search
 * bar, a list of locations and a bottom city bar. One LocationPickerListener class handles search
 * text, list taps and deletes from the bar. A background thread is started with a Handler bound to
 * the main thread. updateDoneButton recounts the filled slots after any change and redraws the
 * done action to match.
 */
package com.welnotix.widget.widget.clock;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import app.picker.PickerAdapter;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import ui.ViewClickListener;
import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemTimeShow;

import ui.sticker.SearchBar;
import ui.sticker.CityTimeBar;

import java.util.ArrayList;

import widget.clock.LocationPickerListener;
import widget.clock.BackgroundTask;

import belnobex.MessageHandler;

public class ActivityPickLocation extends BaseWidgetActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Backs the PickerAdapter and starts empty in onCreate.
     */
    public ArrayList locations;

    public PickerAdapter adapter;

    public CityTimeBar cityPicker;

    /**
     * A fixed array of four slots, where a null entry means an empty slot.
     */
    public ItemTimeShow[] selectedItems;

    public ImageView doneButton;

    public int maxCount;

    public int selectedCount;

    /**
     * Counts the filled slots. When the count equals maxCount, the button shows the done icon with
     * side padding of OtherUtils.getWidthScreen(this) / 40. Otherwise it shows a bitmap from ContactUtils.bmCount built from the
     * count and the limit, with no padding.
     */
    public final void updateDoneButton() {
        // The count restarts at zero because the loop recounts every slot. For example, with
        // maxCount 2 and one filled slot, the count is 1, so the button gets bmCount(1, 2).
        this.selectedCount = 0;
        for (ItemTimeShow item : this.selectedItems) {
            if (item != null) {
                this.selectedCount = this.selectedCount + 1;
            }
        }
        if (this.selectedCount == this.maxCount) {
            int padding = OtherUtils.getWidthScreen(this) / 40;
            this.doneButton.setPadding(padding, 0, padding, 0);
            this.doneButton.setImageResource(R.drawable.ic_done);
            return;
        }
        this.doneButton.setPadding(0, 0, 0, 0);
        this.doneButton.setImageBitmap(ContactUtils.bmCount(this.selectedCount, this.maxCount));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItemTimeShow[] itemArr = new ItemTimeShow[4];
        this.selectedItems = itemArr;
        // The limit defaults to 1 when the intent has no "data_num" extra.
        this.maxCount = getIntent().getIntExtra("data_num", 1);

        String json = getIntent().getStringExtra("data_contact");
        if (json != null && !json.isEmpty()) {
            // ItemTimeShowListType carries the generic element type for Gson. Without it, Gson
            // could not know that the elements are ItemTimeShow.
            ArrayList list = (ArrayList) new Gson().fromJson(json, new ItemTimeShowListType().type);
            if (list != null) {
                // Copying stops at whichever comes first: the list size, the four slots or
                // maxCount. For example, 6 entries with maxCount 3 fill only slots 0 to 2.
                for (int i = 0; i < list.size() && i < this.selectedItems.length; i++) {
                    if (i == this.maxCount) {
                        break;
                    }
                    this.selectedItems[i] = (ItemTimeShow) list.get(i);
                }
            }
        }
        this.contentView.setTitle(R.string.set_location);
        // doneButton has to be assigned here, before updateDoneButton runs at the end of onCreate.
        this.doneButton = this.contentView.addAction(R.drawable.ic_done, new ViewClickListener(26, this));

        int margin = OtherUtils.getWidthScreen(this) / 25;

        SearchBar searchBar = new SearchBar(this);
        // The search bar needs an id so the list can be placed below it with RelativeLayout.BELOW.
        // Without an id, that rule would have nothing to refer to.
        searchBar.setId(333333);
        searchBar.setOnTextChange(new LocationPickerListener(this));

        RelativeLayout.LayoutParams layoutmain = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin is half the others, which keeps the list close to the search bar.
        layoutmain.setMargins(margin, margin, margin, margin / 2);

        this.contentView.addContent(searchBar, layoutmain);
        this.locations = new ArrayList();
        RecyclerView recyclerView = new RecyclerView(this, null);
        PickerAdapter adapter = new PickerAdapter(this.locations, new LocationPickerListener(this));
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Orientation 1 is vertical, and false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        RelativeLayout.LayoutParams layout2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout2.addRule(RelativeLayout.BELOW, searchBar.getId());
        this.contentView.addContent(recyclerView, layout2);
        CityTimeBar cityTime = new CityTimeBar(this);
        this.cityPicker = cityTime;
        cityTime.setOnDelClick(new LocationPickerListener(this));

        RelativeLayout.LayoutParams layout4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The city bar is added after the list, so it draws over
        // the list's lower edge.
        layout4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.contentView.addContent(this.cityPicker, layout4);
        // The bar starts out showing the slots seeded from the intent.
        this.cityPicker.setCity(this.selectedItems);
        // The Handler is created on the main thread, so messages posted by the background task are
        // handled by MessageHandler on that thread.
        Handler handler = new Handler(new MessageHandler(5, this));
        new Thread(new BackgroundTask(this, 0, handler)).start();
        // Called last so the done button already reflects the seeded slots.
        updateDoneButton();
    }
}
