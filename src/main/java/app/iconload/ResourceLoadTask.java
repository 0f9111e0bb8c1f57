/*
 * A Runnable that appends to a list owned by the caller and then signals by sending message 1 to
 * the handler. The mode value picks the source. Mode 0 flattens the icon groups in the icon.json
 * asset. Mode 1 appends the string lists in the mask.json asset. Any other mode lists the local
 * sticker folders and then merges a remote sticker list into them. The shared results list is only
 * appended to here, never cleared.
 */
package app.iconload;

import android.content.Context;
import android.os.Handler;

import com.welnotix.widget.utils.OtherUtils;
import com.google.gson.Gson;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.utils.icon.item.ItemData;

import java.io.File;
import java.util.ArrayList;

import app.text.PathUtils;

public final class ResourceLoadTask implements Runnable {
    public final ArrayList results;
    public final Context context;
    public final Handler handler;
    public final int mode;

    public ResourceLoadTask(Context context, ArrayList results, Handler handler, int mode) {
        this.mode = mode;
        this.context = context;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public final void run() {
        String items;
        switch (mode) {
            case 0:
                items = OtherUtils.getTextInAssets(context, "icon.json");
                // If the asset text is empty, or Gson returns null, nothing is added and no
                // message is sent.
                if (!items.isEmpty()) {
                    ArrayList<ItemData> list = new Gson().fromJson(items, new IconListType().type);
                    if (list != null) {
                        // Each ItemData adds all of its icons, so results holds individual icons
                        // rather than groups.
                        for (ItemData data : list)
                            results.addAll(data.icons);
                        handler.sendEmptyMessage(1);
                    }
                }
                break;
            case 1:
                items = OtherUtils.getTextInAssets(context, "mask.json");
                if (!items.isEmpty()) {
                    ArrayList<ArrayList<String>> list = new Gson().fromJson(items, new MaskListType().type);
                    if (list != null) {
                        results.addAll(list);
                        handler.sendEmptyMessage(1);
                    }
                }
                break;
            default:
                String path = OtherUtils.makePathPackSticker(context);

                // File.list() returns null when the path is not a listable directory, and then no
                // local stickers are added.
                String[] folders = new File(path).list();
                if (folders != null && folders.length > 0)
                    for (String name : folders) {
                        ItemSticker item = new ItemSticker();
                        item.name = name;
                        item.url = PathUtils.join(path, "/", name);
                        item.preview =  PathUtils.concat(new StringBuilder(), item.url , "/thumb.png");

                        // Reassigning folders does not disturb the enhanced for loop, which keeps
                        // the array it started with. The count is the number of entries minus one,
                        // so a folder with 13 entries gives "12". A folder that cannot be listed
                        // leaves number unset.
                        folders = new File(item.url).list();
                        if (folders != null)
                            item.number = "" + (folders.length - 1);

                        results.add(item);
                    }

                // This message is sent if the remote list parses or local stickers were added.
                items = OtherUtils.getText("https://files.example/s/sticker.json?dl=0");
                boolean parsed = false;
                if (!items.isEmpty()) {
                    ArrayList<ItemSticker> list = new Gson().fromJson(items, new StickerListType().type);
                    if (list != null) {
                        for (ItemSticker item : list) {
                            // Skip remote stickers whose name is already listed
                            boolean isAdd = true;
                            // Names are checked against everything already in results, including
                            // remote stickers added earlier in this loop. So a name repeated
                            // within the remote list is kept only at its first appearance.
                            for (ItemSticker data : (ArrayList<ItemSticker>) results)
                                if (data.name.equals(item.name)) {
                                    isAdd = false;
                                    break;
                                }
                            if (isAdd) results.add(item);
                        }
                        // parsed is set even when every remote sticker was a duplicate, so the
                        // message is still sent.
                        parsed = true;
                    }
                }
                if (parsed || !results.isEmpty()) handler.sendEmptyMessage(1);
                break;
        }
    }
}
