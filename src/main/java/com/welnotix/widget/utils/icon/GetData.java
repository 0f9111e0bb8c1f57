/*
 * Loads icon, mask and sticker lists on new background threads. Each result goes back through a
 * Handler bound to the calling thread's looper, which then calls the matching listener. Icons and
 * masks are parsed with Gson from asset JSON files. Stickers merge folders found under a local
 * sticker path with entries from a remote JSON list. Each Handler is built without an explicit
 * Looper, so these methods must be called from a thread that has one, such as the main thread.
 */
package com.welnotix.widget.utils.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.icon.item.ItemData;
import com.welnotix.widget.utils.icon.item.ItemIcon;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetData {
    public static void getIconData(@NonNull Context context, @NonNull IconResult listener){
        // The handler is created before the thread starts so its callback runs on the caller's
        // looper thread. msg.what is set to 1 by the sender but never checked here.
        Handler handler = new Handler(msg -> {
            ArrayList<ItemIcon> array = (ArrayList<ItemIcon>) msg.obj;
            listener.onResult(array);
            return true;
        });

        new Thread(() -> {
            String data = OtherUtils.getTextInAssets(context, "icon.json");
            // If the asset text is empty or Gson returns null, no message is sent and the listener
            // is never called.
            if (!data.isEmpty()) {
                Type type = new TypeToken<ArrayList<ItemData>>() {
                }.getType();
                ArrayList<ItemData> arr = new Gson().fromJson(data, type);
                if (arr != null) {
                    ArrayList<ItemIcon> arrResult = new ArrayList<>();
                    // Flattens the groups, with each ItemData adding its icons in file order. For
                    // example, groups of 3 and 5 icons give one list of 8.
                    for (ItemData data2 : arr) {
                        arrResult.addAll(data2.icons);
                    }

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = arrResult;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    public static void getMaskData(Context context, MaskResult listener){
        Handler handler = new Handler(msg -> {
            ArrayList<ArrayList<String>> arr = (ArrayList<ArrayList<String>>)msg.obj;
            listener.onMaskResult(arr);
            return true;
        });

        new Thread(() -> {
            String data = OtherUtils.getTextInAssets(context, "mask.json");
            if (!data.isEmpty()) {
                // The asset is parsed as a JSON array of string arrays. As with icons, an empty or
                // null result means the listener is never called.
                Type type = new TypeToken<ArrayList<ArrayList<String>>>() {
                }.getType();
                ArrayList<ArrayList<String>> arr = new Gson().fromJson(data, type);
                if (arr != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = arr;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }


    public static void getAllStickerOnline(Context context, StickerResult listener){
        Handler handler = new Handler(msg -> {
            ArrayList<ItemSticker> arr = (ArrayList<ItemSticker>)msg.obj;
            listener.onStickerResult(arr);
            return true;
        });

        new Thread(() -> {
            ArrayList<ItemSticker> arr = new ArrayList<>();

            String pathSticker = OtherUtils.makePathPackSticker(context);
            // File.list() returns null when the path is not a readable directory, which leaves arr
            // with no local stickers.
            String[] listFile = new File(pathSticker).list();
            if (listFile != null && listFile.length > 0) {
                for (String name : listFile) {
                    ItemSticker sticker = new ItemSticker();
                    sticker.name = name;
                    sticker.url = pathSticker + "/" + name;
                    sticker.preview = sticker.url + "/thumb.png";
                    String[] listDir = new File(sticker.url).list();
                    if (listDir != null) {
                        // Stores the folder's entry count minus one as a string, so 11 entries
                        // give "10". If the folder cannot be listed, number stays unset.
                        sticker.number = (listDir.length - 1) + "";
                    }
                    arr.add(sticker);
                }
            }

            // If the remote text is empty or parses to null, the listener still gets the local
            // stickers found above.
            String data2 = OtherUtils.getText("https://stickers.example/sticker.json");
            if (!data2.isEmpty()) {
                Type type = new TypeToken<ArrayList<ItemSticker>>() {
                }.getType();
                ArrayList<ItemSticker> array = new Gson().fromJson(data2, type);
                if (array != null) {
                    // add online stickers whose name is not already downloaded
                    for (ItemSticker item1 : array) {
                        // The flag stays true only when no sticker already in arr has the same
                        // exact, case-sensitive name. arr grows as remote items are added, so a
                        // name repeated within the remote list is also added only once.
                        boolean isKhongCoPhanTu = true;
                        for (ItemSticker item2 : arr) {
                            if (item2.name.equals(item1.name)) {
                                isKhongCoPhanTu = false;
                                break;
                            }
                        }
                        if (isKhongCoPhanTu)
                            arr.add(item1);
                    }
                }
            }

            // This message is sent on every path, so unlike the icon and mask loaders the sticker
            // listener is always called, possibly with an empty list.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = arr;
            handler.sendMessage(msg);
        }).start();
    }

}
