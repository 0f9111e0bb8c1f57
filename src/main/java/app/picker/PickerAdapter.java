/*
 * One RecyclerView adapter that serves three pickers, chosen for good by the constructor through
 * mode: 0 for borders, 1 for fonts and 2 for cities. In modes 0 and 1, items is built from asset
 * folder names with a placeholder first entry, and it is shown directly. In mode 2, items is the
 * caller's full city list, and filter copies the matching entries into source, which is what is
 * counted and bound. Every switch treats any mode other than 0 and 1 as the city mode, and
 * getItemViewType chooses the holder class that onCreateViewHolder creates and onBindViewHolder
 * casts back.
 */
package app.picker;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemTimeShow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import app.home.CustomWidgetActivity;
import app.home.EditorCallback;
import city.CityViewHolder;
import selection.SelectionCallback;
import ui.sticker.CityView;
import ui.sticker.FontPreviewContainer;
import ui.sticker.FontPreviewView;
import widget.clock.LocationPickerListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class PickerAdapter extends Adapter {
    /**
     * 0, 1 or 2, set by the constructor; switches use their default branch for 2.
     */
    public final int mode;
    /**
     * Holds the EditorCallback in mode 0 and the SelectionCallback in mode 1. In mode 2 it holds
     * the filtered list that filter rebuilds and that getItemCount and onBindViewHolder read.
     */
    public final Object source;
    /**
     * Holds the selected border path or font name in modes 0 and 1, and the LocationPickerListener
     * in mode 2.
     */
    public Object selectedPath;
    /**
     * Holds ItemBorder entries with a null head in mode 0, font file names with an empty-string
     * head in mode 1, and the caller's ItemTimeShow list in mode 2.
     */
    public final ArrayList items;

    /**
     * Border mode: the items end up as [null, border_default, border_gradient, then one ItemBorder
     * per file in the border asset folder]. For example, two asset files give five items.
     */
    public PickerAdapter(CustomWidgetActivity customWidgetActivity, String selectedPath, EditorCallback matchesIndexFilter) {
        super();
        this.mode = 0;
        this.source = matchesIndexFilter;
        this.selectedPath = selectedPath;
        int i = 0;
        this.items = new ArrayList();
        // The null head becomes view type 0 and is bound with no border.
        this.items.add(null);
        this.items.add(new ItemBorder("border_default"));
        this.items.add(new ItemBorder("border_gradient"));
        try {
            String[] list = customWidgetActivity.getAssets().list("border");
            if (list != null && list.length > 0) {
                int length = list.length;
                while (i < length) {
                    String str = list[i];
                    this.items.add(new ItemBorder(str));
                    i++;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Font mode: items are the names in the fonts asset folder, with "" put at position 0 for the
     * default font.
     */
    public PickerAdapter(CustomWidgetActivity activity, String selectedPath, SelectionCallback callback) {
        super();
        this.mode = 1;
        this.source = callback;
        this.items = new ArrayList();
        try {
            // If listing fails, only the "" entry added below remains.
            Collections.addAll(this.items, activity.getAssets().list("fonts"));
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        this.selectedPath = selectedPath;
        // A null selection becomes "", so the default-font row is the one shown as chosen.
        if (selectedPath == null) {
            this.selectedPath = "";
        }
        // This runs after the asset names are added, so "" always ends up first, and only position
        // 0 is view type 0.
        this.items.add(0, "");
    }

    /**
     * City mode: the caller's list is kept by reference, and source starts empty, so nothing shows
     * until filter is called.
     */
    public PickerAdapter(ArrayList items, LocationPickerListener locationPickerListener) {
        super();
        this.mode = 2;
        this.items = items;
        this.selectedPath = locationPickerListener;
        this.source = new ArrayList();
    }

    // Number of items shown for the current mode
    @Override
    public final int getItemCount() {
        // Mode 2 counts the filtered source list, not items.
        int n = this.mode;
        ArrayList arrayList = this.items;
        switch (n) {
            default: {
                return ((ArrayList) this.source).size();
            }
            case 1: {
                return arrayList.size();
            }
            case 0: {
                return arrayList.size();
            }
        }
    }

    // Binds the item at the position to its holder
    @Override
    public final void onBindViewHolder(ViewHolder holder, int n) {
        int n2 = this.mode;
        ArrayList arrayList = this.items;
        switch (n2) {
            default: {
                ((CityViewHolder)holder).view.setCity((ItemTimeShow)((ArrayList)this.source).get(n));
                return;
            }
            case 1: {
                FontPreviewContainer fontPreviewContainer = ((FontHolder)holder).view;
                String fontName = (String)this.items.get(n);
                // Selection is plain string equality, so the "" row is chosen when selectedPath is
                // "".
                boolean bl = ((String)arrayList.get(n)).equals((String)this.selectedPath);
                fontPreviewContainer.enabled = bl;
                FontPreviewView fontPreviewView = fontPreviewContainer.fontView;
                // The empty name is the default row and gets a null typeface; any other name loads
                // fonts/ plus the name from assets on each bind, for example fonts/a.ttf.
                if (fontName.isEmpty()) {
                    fontPreviewView.textPaint.setTypeface(null);
                }
                else {
                    fontPreviewView.textPaint.setTypeface(Typeface.createFromAsset(fontPreviewView.getContext().getAssets(), "fonts/".concat(fontName)));
                }
                fontPreviewView.bounds = null;
                fontPreviewView.invalidate();
                // Holders are recycled, so the other branch has to set a transparent background to
                // drop a highlight left from an earlier bind.
                if (bl) {
                    fontPreviewView.setBackgroundResource(R.drawable.bg_font_choose);
                    return;
                }
                fontPreviewView.setBackgroundColor(0);
                return;
            }
            // Border mode leaves the switch and runs the code below it.
            case 0: 
        }
        // Position 0 holds a ThumbHolder from onCreateViewHolder, so this cast relies on
        // ThumbHolder being a ClickHolder.
        ClickHolder clickHolder = (ClickHolder)holder;
        ItemBorder itemBorder = (ItemBorder)arrayList.get(n);
        if (itemBorder != null) {
            // A border is marked when its path equals selectedPath; a null selectedPath marks
            // none.
            boolean bl = itemBorder.path.equals((Object)((String)this.selectedPath));
            clickHolder.view.setBorder(itemBorder.path, bl);
            return;
        }
        clickHolder.view.setBorder(null, false);
    }

    // Creates the holder for the given view type
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        ViewHolder thumbHolder;
        switch (this.mode) {
            default: {
                // Every mode-2 row is a CityViewHolder around a new CityView; the view type is
                // ignored.
                return new CityViewHolder(this, new CityView(recyclerView.getContext()));
            }
            case 1: {
                FontPreviewContainer fontPreviewContainer = new FontPreviewContainer(recyclerView.getContext());
                // Type 0 occurs only at position 0, the "" default-font entry.
                if (n == 0) {
                    // The default-font row (type 0) gets a left margin of OtherUtils.getWidthScreen of the context
                    // divided by 25. For example, 1080 gives 43.
                    int n2 = OtherUtils.getWidthScreen(fontPreviewContainer.getContext()) / 25;
                    thumbHolder = new DefaultFontHolder(this, fontPreviewContainer);
                    // The cast requires the fontView's layout params to be LinearLayout params;
                    // the margin is then written back so the change takes effect.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (LinearLayout.LayoutParams)fontPreviewContainer.fontView.getLayoutParams();
                    marginLayoutParams.setMargins(n2, 0, 0, 0);
                    fontPreviewContainer.fontView.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
                } else {
                    thumbHolder = new FontHolder(this, fontPreviewContainer);
                }
                return thumbHolder;
            }
            case 0: {
                ColorItemView colorItemView;
                // Types come from getItemViewType: 0 for the null entry, 1 for built-in borders, 2
                // for asset borders.
                if (n == 0) {
                    colorItemView = new ColorItemView(recyclerView.getContext());
                    thumbHolder = new ThumbHolder(this, colorItemView);
                    // Only the null-entry holder gets the extra left margin.
                    colorItemView.applyLeftMargin();
                } else if (n == 1) {
                    thumbHolder = new ClickHolder(this, new ColorItemView(recyclerView.getContext()));
                } else {
                    thumbHolder = new ClickHolder(this, new BorderItemView(recyclerView.getContext()));
                }
                return thumbHolder;
            }
        }
    }

    // View type for the item at the position
    @Override
    public final int getItemViewType(int n) {
        // n2 starts at 1, the type for built-in borders and for font rows after the first.
        int n2 = 1;
        int n3 = this.mode;
        switch (n3) {
            default: {
                // City rows all share type 0.
                return 0;
            }
            case 1: {
                if (n == 0) {
                    n2 = 0;
                }
                return n2;
            }
            case 0: {
                ItemBorder itemBorder = (ItemBorder)this.items.get(n);
                if (itemBorder == null) {
                    n2 = 0;
                    return n2;
                }
                // "border_default" reaches the break and returns 1 below, like "border_gradient";
                // any other path is 2. For example, [null, border_default, border_gradient, a.png]
                // gives 0, 1, 1, 2.
                if (!itemBorder.path.equals("border_default")) {
                    if (itemBorder.path.equals("border_gradient")) return n2;
                    return 2;
                }
                break;
            }
        }
        return n2;
    }

    /**
     * Rebuilds the mode-2 display list from items for a search query, then refreshes the whole
     * view. Precondition: call it only in mode 2, because source is cast to a list and items to
     * ItemTimeShow.
     */
    public final void filter(String query) {
        ArrayList filtered = (ArrayList)this.source;
        // Clearing first makes each call start from the full list, so narrowing a query does not
        // build on the previous result.
        filtered.clear();
        ArrayList allItems = this.items;
        // A null or empty query shows every item, nulls included.
        if (query != null && !query.isEmpty()) {
            // Fields and query are both compared in lower case.
            query = query.toLowerCase();
            int n = allItems.size();
            int n2 = 0;
            while (n2 < n) {
                ItemTimeShow match;
                ItemTimeShow item = (ItemTimeShow)allItems.get(n2);
                if (item == null) {
                    match = null;
                } else {
                    match = item;
                    // An item is kept if nameCountry, name, alpha3 or shortname contains the
                    // query, checked in that order; all four fields must be non-null once reached.
                    // For example, "Par" becomes "par" and keeps an item named "Paris".
                    if (!item.nameCountry.toLowerCase().contains((CharSequence)query)) {
                        match = item;
                        if (!item.name.toLowerCase().contains((CharSequence)query)) {
                            match = item;
                            if (!item.alpha3.toLowerCase().contains((CharSequence)query)) {
                                match = !item.shortname.toLowerCase().contains((CharSequence)query) ? null : item;
                            }
                        }
                    }
                }
                // Empty entries are always kept
                if (item == null || match != null) {
                    filtered.add((Object)match);
                }
                ++n2;
            }
        } else {
            filtered.addAll(allItems);
        }
        // The whole list may have changed, so every row is refreshed in both branches.
        super.notifyDataSetChanged();
    }
}
