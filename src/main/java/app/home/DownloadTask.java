/*
 * Background Runnable for CustomWidgetActivity that reports back through a Handler. Action 0
 * fetches the widget's background image synchronously with Glide, writes it as a JPEG, and sends
 * message 1 only if the file was written. Any other action builds the weather icon style list: it
 * starts with folders found in the local style directory and adds entries from a remote JSON list.
 * It hands that list to the handler as a posted Runnable, followed by message 1. Because get()
 * blocks and getText reads the network, the task has to run off the main thread.
 */
package app.home;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.welnotix.widget.utils.OtherUtils;
import com.google.gson.Gson;
import com.welnotix.widget.widget.weather.item.ItemStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadTask implements Runnable {
    public final int action;
    public final CustomWidgetActivity activity;
    /**
     * Gets message 1 when work succeeds. The style list's addAll is posted before message 1, and
     * the looper runs both in queue order, so the receiver of message 1 already sees the new
     * items.
     */
    public final Handler handler;

    public DownloadTask(CustomWidgetActivity customWidgetActivity, Handler handler2, int i) {
        this.action = i;
        this.activity = customWidgetActivity;
        this.handler = handler2;
    }

    @Override
    public final void run() {
        int i = this.action;
        CustomWidgetActivity customWidgetActivity = this.activity;
        Handler handler2 = this.handler;
        switch (i) {
            case 0:
                // Rewrites the www host prefix in the link to the direct content host before
                // hostLink handles it. Links without that prefix pass through unchanged.
                String replace = OtherUtils.hostLink(customWidgetActivity.widget.getLink().replace("www.dropbox", "dl.dropboxusercontent"));
                try {
                    RequestManager requestManager = Glide.with(customWidgetActivity);
                    requestManager.getClass();
                    RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(replace);
                    requestBuilder.getClass();
                    // submit() delivers the result on the loading thread, and get() waits until it
                    // arrives.
                    FutureTarget<Bitmap> future = requestBuilder.submit();
                    Bitmap bitmap = (Bitmap) future.get();
                    // A null bitmap ends the task without any message.
                    if (bitmap != null) {
                        // The file name comes from the widget's background item. A null background
                        // item throws here, and the outer catch ends the task silently.
                        String str = OtherUtils.makePathBackgroundOnline(customWidgetActivity) + "/" + customWidgetActivity.widget.getItemBackground().path;
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(str);
                            // JPEG quality is 90 out of 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        } catch (Exception unused) {
                            // A failure while opening or writing closes the stream and returns
                            // without a message, so nothing is refreshed.
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                            return;
                        } catch (Throwable th) {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                            throw th;
                        }
                        // On the normal path the stream is closed here. A close failure also
                        // suppresses the success message.
                        try {
                            fileOutputStream.close();
                        } catch (IOException unused) {
                            return;
                        }
                        handler2.sendEmptyMessage(1);
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                customWidgetActivity.getClass();
                String styleDir = OtherUtils.makePathStyleWeather(customWidgetActivity);
                // list() gives null for a missing or unreadable directory, which leaves only the
                // remote styles.
                String[] list = new File(styleDir).list();
                // Filled here and added to iconItems on the main thread, where the list adapter
                // reads it.
                ArrayList loaded = new ArrayList();
                if (list != null && list.length > 0) {
                    for (String itemStyle : list) {
                        // Each folder name in the style directory becomes an ItemStyle built from
                        // the directory path and that name.
                        loaded.add(new ItemStyle(styleDir, itemStyle));
                    }
                }
                // Any fetch or parse error drops the remote list, and message 1 is still
                // posted so the local styles show.
                String json = OtherUtils.getText("https://dl.dropboxusercontent.com/s/placeholder/style_weather_new.json?dl=0");
                try {
                    // ItemStyleListType carries the generic list type, so Gson builds ItemStyle
                    // objects rather than maps.
                    Type type = new ItemStyleListType().type;
                    ArrayList arrayList = (ArrayList) new Gson().fromJson(json, type);
                    if (arrayList != null && arrayList.size() > 0) {
                        // Adds only the remote styles whose name is not already listed
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ItemStyle itemStyle2 = (ItemStyle) it.next();
                            boolean z = false;
                            Iterator it2 = loaded.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    ItemStyle itemStyle3 = (ItemStyle) it2.next();
                                    // Because loaded grows as entries are added, duplicates inside
                                    // the remote list are dropped as well. For example, local {A,
                                    // B} and remote {B, C, C} give {A, B, C}. A null name on a
                                    // stored entry throws here and lands in the catch, which keeps
                                    // whatever was added up to that point.
                                    if (itemStyle3 != null && itemStyle3.getName().equals(itemStyle2.getName())) {
                                        z = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (!z) {
                                loaded.add(itemStyle2);
                            }
                        }
                    }
                    // The catch path below posts the same list and the same message, so a failed
                    // fetch still shows the local styles.
                    handler2.post(() -> customWidgetActivity.iconItems.addAll(loaded));
                    handler2.sendEmptyMessage(1);
                    return;
                } catch (Exception unused3) {
                    handler2.post(() -> customWidgetActivity.iconItems.addAll(loaded));
                    handler2.sendEmptyMessage(1);
                    return;
                }
        }
    }
}
