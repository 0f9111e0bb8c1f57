/*
 * Adapter for a strip of GradientColor swatches that starts from AppHelpers.gradientColors() and
 * marks the swatch matching selectedColor. The activity constructor also starts a thread that runs
 * loadColors, which parses the color.json asset and posts the colours to a Handler built on the
 * constructing thread. There they are appended to colors and message 1 is sent to a
 * NotificationUpdater. When enabled, position 0 is view type 0 and gets an AddColorHolder with an
 * adjusted margin, and each other position gets a plain ColorHolder.
 */
package app.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;

import com.welnotix.widget.utils.AppHelpers;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import app.dialog.ItemBorderListener;
import app.home.EditorCallback;
import app.widget.GradientColor;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import ui.sticker.BorderPreview;

/**
 * Colour swatch adapter. colors starts as the list from AppHelpers.gradientColors().
 */
public final class ColorAdapter
extends Adapter {
    /**
     * Shared between the constructor and the handler callback; loaded colours are appended after
     * the built-in ones, so existing positions keep their indexes.
     */
    public final ArrayList colors;
    /**
     * Set to true only by the activity constructor; getItemViewType reads it to decide whether
     * position 0 is a separate type.
     */
    public final boolean enabled;
    public final OnColorSelectListener listener;
    /**
     * Not final, so the selection can change after construction; onBindViewHolder compares every
     * swatch against it.
     */
    public GradientColor selectedColor;

    public ColorAdapter(Activity activity, GradientColor gradientColor, EditorCallback editorCallback) {
        this.listener = editorCallback;
        this.colors = AppHelpers.gradientColors();
        this.selectedColor = gradientColor;
        // Handler(Callback) binds to the looper of the thread running this constructor, so the
        // posted addAll and message 1 run on that thread, not on the loader thread.
        Handler handler = new Handler(new NotificationUpdater(this, 1, activity));
        // The asset read and parsing run on this new thread; the adapter starts with only the
        // built-in colours until the post lands.
        new Thread(() -> loadColors(this, activity, handler)).start();
        this.enabled = true;
    }

    /**
     * No loading here. The selection starts at the first AppHelpers.gradientColors() entry, so that list must not be
     * empty. Disabled makes every position type 1.
     */
    public ColorAdapter(ItemBorderListener itemBorderListener) {
        this.listener = itemBorderListener;
        this.colors = AppHelpers.gradientColors();
        // Precondition: get(0) throws on an empty list, so construction fails if
        // AppHelpers.gradientColors() returns no entries.
        this.selectedColor = (GradientColor)this.colors.get(0);
        this.enabled = false;
    }

    // Adds the colours listed in the color.json asset, then signals the handler
    public static void loadColors(ColorAdapter colorAdapter, Activity activity, Handler handler) {
        // Stays empty when the asset cannot be opened or read; the IOException is swallowed and
        // the empty check below then skips parsing.
        String json = "";
        try {
            InputStream stream = activity.getAssets().open("color.json");
            // The buffer is sized from available() and filled by one read; new String uses the
            // platform default charset.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            json = new String(bytes);
        }
        catch (IOException iOException) {
        }
        // Parsed colours collect in a local list, so the shared colors list is only changed on the
        // handler's thread.
        ArrayList added = new ArrayList();
        if (!json.isEmpty()) {
            FontListToken fontListToken = new FontListToken();
            // FontListToken's type makes Gson read the JSON as a list of strings, for example
            // ["#FF0000","#00FF00"].
            ArrayList list = (ArrayList)new Gson().fromJson(json, fontListToken.type);
            // A null or empty parse result adds nothing, but the post below still runs, so message
            // 1 is sent even when no colour was loaded.
            if (list != null && list.size() > 0) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String color = (String)iterator.next();
                    // Each string must be a form Color.parseColor accepts, such as "#RRGGBB";
                    // otherwise its unchecked exception ends this thread before anything is
                    // posted.
                    added.add((Object)new GradientColor(Color.parseColor(color)));
                }
            }
        }
        // addAll runs before sendEmptyMessage inside the same runnable, so message 1 is handled
        // only after the new colours are in the list.
        handler.post(() -> {
            colorAdapter.colors.addAll(added);
            handler.sendEmptyMessage(1);
        });
    }

    // Number of colours
    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    // View type for the item at the position
    @Override
    public final int getItemViewType(int n) {
        // The XOR with true is a negation: when disabled, every position is type 1; when enabled,
        // position 0 is type 0 and, for example, position 3 is type 1.
        return this.enabled ^ true ? 1 : (n == 0 ? 0 : 1);
    }

    // Binds the colour at the position to its holder
    @Override
    public final void onBindViewHolder(ViewHolder holder, int n) {
        ColorHolder colorHolder = (ColorHolder)holder;
        GradientColor selected = this.selectedColor;
        ArrayList colors = this.colors;
        // With no selection, no swatch is marked; otherwise matches decides which swatch is drawn
        // as selected.
        boolean bl = selected != null ? selected.matches((GradientColor)colors.get(n)) : false;
        colorHolder.view.setFill((GradientColor)colors.get(n), bl);
    }

    // Creates the holder for the given view type
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        // Only type 0, which exists only when enabled, gets the AddColorHolder and the
        // updateMargin call.
        if (n == 0) {
            BorderPreview borderPreview = new BorderPreview(recyclerView.getContext());
            AddColorHolder addColorHolder = new AddColorHolder(this, borderPreview);
            borderPreview.updateMargin();
            return addColorHolder;
        }
        return new ColorHolder(this, new BorderPreview(recyclerView.getContext()));
    }
}
