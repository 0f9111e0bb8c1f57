package app.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

import app.home.SettingsCallback;
import ui.sticker.BorderPreview;

/**
 * Background choices. Position 0 is null and opens the colour picker, 1 (angle 1) picks a photo,
 * 2 (angle 2) opens the gradient dialog, and the colours of the color.json asset follow, added
 * on a worker thread. Taps are handled by ClickHandler kind 2; selection is by identity.
 */
public final class BorderList extends RecyclerView.Adapter {
    public final ArrayList<ItemBorder> items = new ArrayList<>();
    public final SettingsCallback callback;
    public ItemBorder selectedItem;

    public BorderList(Activity activity, SettingsCallback callback) {
        this.callback = callback;
        items.add(null);
        ItemBorder photo = new ItemBorder();
        photo.angle = 1;
        items.add(photo);
        ItemBorder gradient = new ItemBorder();
        gradient.angle = 2;
        items.add(gradient);
        // Built on the calling thread's Looper; the list is redrawn only while the activity lives.
        Handler handler = new Handler(new NotificationUpdater(this, 1, activity));
        loadColors(activity, items, handler);
    }

    /**
     * Reads the colours on a worker thread, then, on the handler's thread, appends them to items
     * and sends message 1, so the list an adapter reads changes only there.
     */
    public static void loadColors(Context context, ArrayList<ItemBorder> items, Handler handler) {
        new Thread(() -> {
            ArrayList<ItemBorder> colors = new ArrayList<>();
            addColors(context, colors);
            handler.post(() -> {
                items.addAll(colors);
                handler.sendEmptyMessage(1);
            });
        }).start();
    }

    /**
     * Appends one single-colour border per "#RRGGBB" entry of color.json. An unparseable entry
     * throws and ends the caller's thread.
     */
    private static void addColors(Context context, ArrayList<ItemBorder> list) {
        String json = OtherUtils.getTextInAssets(context, "color.json");
        if (json.isEmpty()) return;
        ArrayList colors = new Gson().fromJson(json, new ColorListToken().type);
        if (colors == null) return;
        for (Object color : colors) list.add(new ItemBorder(Color.parseColor((String) color)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // While nothing is selected, row 0 (null) counts as selected.
        ((BorderColorItem) holder).view.setBorder(items.get(position), items.get(position) == selectedItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BorderPreview preview = new BorderPreview(parent.getContext());
        BorderColorItem holder = new BorderColorItem(this, preview);
        if (viewType == 0) preview.updateMargin();
        return holder;
    }
}
