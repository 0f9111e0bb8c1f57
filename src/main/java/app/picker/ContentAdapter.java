/*
 * Backs several picker lists with one adapter class. The mode chosen at construction picks the
 * holder and item view in onCreateViewHolder, the cast and binding in onBindViewHolder, and the
 * count in getItemCount. Holders keep a reference back to this adapter, and state holds the
 * listener or callback passed in. Modes 1 and 4 seed data with null placeholders that binding
 * treats as fixed rows. Mode 5 adds one leading row that has no data entry.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.PhotoHolder;
import app.home.CustomWidgetActivity;
import app.home.EditorCallback;
import app.photo.PhotoItemView;
import app.text.PathUtils;
import app.weather.WeatherHolder;
import app.widget.WidgetStyleConfigurator;
import app.widget3.WeatherItemView;
import com.bumptech.glide.Glide;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBgWeather;
import com.welnotix.widget.item.ItemSticker;
import ui.sticker.ChoiceItemView;
import ui.sticker.MaskContainer;
import ui.sticker.QuoteCard;
import ui.sticker.SectionView;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * viewType (0 to 6) is fixed by the constructor and picks the holder, binding and count. data and
 * state change type with it: data is a list, or a String array in mode 2.
 */
public final class ContentAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public Object state;
    public final Object data;

    public ContentAdapter(OnItemsLoadedListener state) {
        super();
        viewType = 1;
        // Mode 1 starts with a single null entry, so one row is bound and setMask receives null
        // for it.
        this.state = state;
        data = new ArrayList<>();
        ((ArrayList) data).add(null);
    }

    public ContentAdapter(Context context, OnPathSelectListener state) {
        super();
        viewType = 2;
        this.state = state;
        // Mode 2 reads quote sentences from a string array resource; the array length is the row
        // count.
        data = context.getResources().getStringArray(R.array.arr_quote_sentence);
    }

    public ContentAdapter(ArrayList data, Object state, int viewType) {
        super();
        this.viewType = viewType;
        // The list is used as given, so its element type must match what onBindViewHolder casts
        // for this viewType.
        this.data = data;
        this.state = state;
    }

    public ContentAdapter(CustomWidgetActivity context, EditorCallback callback) {
        super();
        viewType = 4;
        this.state = callback;
        // Three leading null placeholders: positions 0 and 2 become text rows and position 1 an
        // add icon. One ItemSticker per sticker pack follows them.
        data = new ArrayList();
        ((ArrayList) data).add(null);
        ((ArrayList) data).add(null);
        ((ArrayList) data).add(null);
        String dirPath = OtherUtils.makePathPackSticker(context);
        File directory = new File(dirPath);
        String[] fileNames = directory.list();
        // File.list returns null when the path is not a readable directory, which leaves only the
        // three placeholders. Entries come in no guaranteed order.
        if (fileNames != null && fileNames.length > 0) {
            for (String name : fileNames) {
                ItemSticker sticker = new ItemSticker();
                sticker.name = name;
                sticker.url = PathUtils.join(dirPath, "/", name);
                // The preview is the pack's thumb.png, which Glide loads when the row is bound.
                sticker.preview = PathUtils.concat(new StringBuilder(), sticker.url, "/thumb.png");
                ((ArrayList) data).add(sticker);
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.viewType) {
            case 0 -> {
                return new SeeAllHolder(this, new SectionView(recyclerView.getContext()));
            }
            case 1 -> {
                return new MaskHolder(this, new MaskContainer(recyclerView.getContext()));
            }
            case 2 -> {
                return new CopyHolder(this, new QuoteCard(recyclerView.getContext()));
            }
            case 3 -> {
                return new ImageHolder(this, new ImageItemView(recyclerView.getContext()));
            }
            case 4 -> {
                // Row type 1 (positions 0 and 1, see getItemViewType) gets margins from m = OtherUtils.getWidthScreen
                // value / 50: left 2m, top m/2, right and bottom m. For m = 20 that gives 40, 10,
                // 20, 20.
                if (viewType == 1) {
                    ChoiceItemView view = new ChoiceItemView(recyclerView.getContext(), 0);
                    CityItemHolder holder = new CityItemHolder(this, view);
                    View container = view.container;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                    int margin = OtherUtils.getWidthScreen(view.getContext()) / 50;
                    params.setMargins(2 * margin, margin / 2, margin, margin);
                    container.setLayoutParams(params);
                    return holder;
                } else {
                    // Positions from 2 on use CityHolder; onBindViewHolder casts every mode 4
                    // holder to CityHolder.
                    return new CityHolder(this, new ChoiceItemView(recyclerView.getContext(), 0));
                }
            }
            case 5 -> {
                return new PhotoHolder(this, new PhotoItemView(recyclerView.getContext()));
            }
            default -> {
                return new WeatherHolder(this, new WeatherItemView(recyclerView.getContext()));
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            case 0 -> {
                SeeAllHolder sah = (SeeAllHolder) holder;
                WidgetStyleConfigurator item = (WidgetStyleConfigurator) ((ArrayList) data).get(position);
                sah.view.setItemMain(item);
            }
            case 1 -> {
                MaskHolder mh = (MaskHolder) holder;
                // Each mode 1 element is itself a list, passed to setMask.
                ArrayList d = (ArrayList) ((ArrayList) data).get(position);
                mh.view.setMask(d);
            }
            case 2 -> {
                CopyHolder ch = (CopyHolder) holder;
                ch.view.setQuotes(((String[]) data)[position]);
            }
            case 3 -> {
                ImageHolder ih = (ImageHolder) holder;
                ImageItemView iv = ih.view;
                String path = (String) ((ArrayList) data).get(position);
                Glide.with(iv.getContext()).load(path).into(iv.imageView);
            }
            case 4 -> {
                CityHolder ch = (CityHolder) holder;
                ChoiceItemView cv = ch.view;
                TextW titleView = cv.titleView;
                ImageView iconView = cv.iconView;
                Object obj = ((ArrayList) data).get(position);
                // For null placeholders, position 0 shows "Default", position 2 shows "Store", and
                // the remaining null at position 1 shows the add-sticker icon.
                if (obj == null) {
                    if (position == 0 || position == 2) {
                        titleView.setVisibility(View.VISIBLE);
                        iconView.setVisibility(View.GONE);
                        titleView.setText(position == 0 ? "Default" : "Store");
                    } else {
                        titleView.setVisibility(View.GONE);
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_add_sticker);
                    }
                } else {
                    titleView.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    // Non-null entries are sticker packs: the title is hidden and the icon shows
                    // the pack preview.
                    ItemSticker d = (ItemSticker) ((ArrayList) data).get(position);
                    Glide.with(cv.getContext())
                            .load(d.preview)
                            .into(iconView);
                }
            }
            case 5 -> {
                PhotoHolder ph = (PhotoHolder) holder;
                // Row 0 is bound with a null photo and row p with data[p - 1]. With 3 paths, rows
                // 1 to 3 show data[0] to data[2].
                if (position == 0)
                    ph.view.setPhoto(null);
                else
                    ph.view.setPhoto((String) ((ArrayList) data).get(position - 1));
            }
            default -> {
                WeatherHolder wh = (WeatherHolder) holder;
                // The default mode covers viewType 6 and any value outside 0 to 5, binding
                // ItemBgWeather entries.
                ItemBgWeather b = (ItemBgWeather) ((ArrayList) data).get(position);
                wh.view.setBg(b);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (viewType) {
            default -> {
                return 0;
            }
            case 4 -> {
                // Only mode 4 has two row types: type 1 for positions 0 and 1, which
                // onCreateViewHolder gives the extra margins.
                return position < 2 ? 1 : 0;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return switch (viewType) {
            // In mode 4 the count includes the three placeholders.
            default -> ((ArrayList) data).size();
            case 2 -> ((String[]) data).length;
            // One more than the list size, to make room for the leading null photo row.
            case 5 -> ((ArrayList) data).size() + 1;
        };
    }
}
