/*
 * Adapter for a colour picker grid whose colors list starts empty and is filled once, from the
 * color.json asset. The constructor starts a thread running loadColors, which parses the asset and
 * puts a null entry in front. It then posts the list to a Handler on the constructing thread and
 * sends message 1 to a NotificationUpdater. The null entry is view type 0 and gets an
 * AddColorItemHolder; every colour is type 1 and gets a ColorItemHolder, marked when it matches
 * selectedColor.
 */
package app.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import app.widget.GradientColor;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import ui.sticker.BorderPreview;

public final class ColorPickerAdapter
extends Adapter {
    public final ArrayList colors;
    public final OnColorSelectListener listener;
    public GradientColor selectedColor;

    public ColorPickerAdapter(Activity activity, GradientColor gradientColor, OnColorSelectListener onColorSelectListener) {
        this.listener = onColorSelectListener;
        this.selectedColor = gradientColor;
        // Empty until the handler runs the posted addAll, so getItemCount is 0 before loading
        // finishes.
        this.colors = new ArrayList();
        // Handler(Callback) uses the looper of the constructing thread, so the list change and
        // message 1 are handled there.
        Handler handler = new Handler(new NotificationUpdater(this, 2, activity));
        new Thread(() -> loadColors(this, activity, handler)).start();
    }

    // Adds the colours listed in the color.json asset after an empty first entry, then signals the handler
    public static void loadColors(ColorPickerAdapter colorPickerAdapter, Activity activity, Handler handler) {
        // An unreadable or missing asset leaves this empty, and the swallowed IOException makes
        // parsing skip.
        String json = "";
        try {
            InputStream stream = activity.getAssets().open("color.json");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            json = new String(bytes);
        }
        catch (IOException iOException) {
        }
        // Built locally so the shared list is only changed on the handler's thread.
        final ArrayList loaded = new ArrayList();
        if (!json.isEmpty()) {
            ColorListToken colorListToken = new ColorListToken();
            ArrayList list = (ArrayList)new Gson().fromJson(json, colorListToken.type);
            if (list != null && list.size() > 0) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String color = (String)iterator.next();
                    // Each string must be accepted by Color.parseColor; otherwise its unchecked
                    // exception ends this thread before the post.
                    loaded.add((Object)new GradientColor(Color.parseColor(color)));
                }
            }
        }
        // The null entry goes in even when parsing found nothing, so the loaded list holds at
        // least one entry; for example, two asset colours give [null, c1, c2].
        loaded.add(0, null);
        // The post and the message below go to the same handler queue in that order, so the
        // colours are added before message 1 is handled.
        handler.post(() -> colorPickerAdapter.colors.addAll(loaded));
        handler.sendEmptyMessage(1);
    }

    // Number of colours
    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    // View type for the item at the position
    @Override
    public final int getItemViewType(int n) {
        // Only the null entry, position 0 after loading, is type 0.
        return this.colors.get(n) == null ? 0 : 1;
    }

    // Binds the colour at the position to its holder
    @Override
    public final void onBindViewHolder(ViewHolder holder, int n) {
        ColorItemHolder colorItemHolder = (ColorItemHolder)holder;
        // The null entry is never marked as selected, and it is passed to setFill as null.
        boolean bl = this.colors.get(n) != null ? ((GradientColor)this.colors.get(n)).matches(this.selectedColor) : false;
        colorItemHolder.view.setFill((GradientColor)this.colors.get(n), bl);
    }

    // Creates the holder for the given view type
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        // The preview is made before branching, so both holder types wrap a fresh BorderPreview;
        // only type 0 also gets updateMargin.
        BorderPreview borderPreview = new BorderPreview(recyclerView.getContext());
        if (n == 0) {
            AddColorItemHolder addColorItemHolder = new AddColorItemHolder(this, borderPreview);
            borderPreview.updateMargin();
            return addColorItemHolder;
        }
        return new ColorItemHolder(this, borderPreview);
    }
}
