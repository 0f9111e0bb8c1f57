package views;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.iconload.ResourceLoadTask;
import app.picker.StickerAdapter;
import app.widget.support.IntResultCallback;
import premium.PremiumChecker;
import ui.sticker.HeaderLayout;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.ActivityStickerStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The sticker store: the packs ResourceLoadTask (mode 2) lists, downloaded ones from the pack
 * folder and the others from the remote list. A tap on a free pack, or on any pack for a premium
 * user, downloads its zip and unpacks it into the pack folder; other paid packs open the premium
 * screen. The editor rescans the pack folder when the store closes.
 */
public final class PromoViews extends RelativeLayout implements IntResultCallback, Handler.Callback {
    public final Activity activity;
    public final ArrayList stickers = new ArrayList();
    // Filled by the loader thread, then copied into stickers on its message.
    public final ArrayList loaded = new ArrayList();
    public final StickerAdapter adapter;

    public PromoViews(Activity activity, ActivityStickerStore store) {
        super(activity);
        this.activity = activity;
        HeaderLayout header = new HeaderLayout(store);
        header.setTitle(R.string.sticker);
        addView(header, -1, -1);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new StickerAdapter(PremiumChecker.isPremium(activity), stickers, this);
        list.setAdapter(adapter);
        header.addContent(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        new Thread(new ResourceLoadTask(activity, loaded, new Handler(this), 2)).start();
    }

    public final void updateList(ArrayList items) {
        stickers.clear();
        stickers.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean handleMessage(Message message) {
        updateList(loaded);
        return true;
    }

    @Override
    public final void onResult(int position) {
        ItemSticker item = (ItemSticker) stickers.get(position);
        // A pack without a price is already in the pack folder.
        if (item.price == null || item.price.isEmpty()) return;
        if (!item.price.equalsIgnoreCase("free") && !PremiumChecker.isPremium(activity)) {
            activity.startActivity(new Intent(activity, ActivityGoPremium2.class));
            return;
        }
        new Thread(() -> {
            boolean done = download(item);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!done) {
                    OtherUtils.myToast(activity, R.string.error);
                    return;
                }
                // Shown from now on as a downloaded pack.
                item.price = null;
                adapter.notifyItemChanged(stickers.indexOf(item));
            });
        }).start();
    }

    /**
     * Entries whose path would land outside the pack folder are skipped.
     */
    public final boolean download(ItemSticker item) {
        File dir = new File(OtherUtils.makePathPackSticker(activity), item.name);
        try (ZipInputStream in = new ZipInputStream(new URL(item.url.replace("www.dropbox", "dl.dropboxusercontent")).openStream())) {
            String base = dir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory() || !file.getCanonicalPath().startsWith(base)) continue;
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            OtherUtils.deleteAllFileInFolder(dir.getPath(), true);
            return false;
        }
    }
}
