/*
 * Runs one download per load call. onStart is posted first; a new thread then downloads and
 * unpacks when asked, and posts onComplete, or onError if any step throws. entry and callback are
 * read only inside load and on the worker, so both must be set before load is called.
 */
package app.download;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.callback.DownloadCallback;
import app.widget2.ParcelableEntry;

/**
 * Downloads entry.title to the file entry.subtitle on a worker thread, then, when entry.tag names
 * a folder, unpacks that zip into it and deletes the zip. Every report reaches callback through
 * handler, so it runs on the handler's thread.
 */
public final class FileDownloader {
    public final Handler handler;
    public ParcelableEntry entry;
    public DownloadCallback callback;

    public FileDownloader(Handler handler) {
        this.handler = handler;
    }

    public void load(Context context) {
        // Posted rather than called, so onStart runs on the handler's thread and ahead of every
        // progress report the worker posts later.
        handler.post(callback::onStart);
        new Thread(() -> {
            try {
                download();
                // A failed download throws before this point, so a partial zip is never unpacked.
                if (entry.tag != null) unzip();
                handler.post(callback::onComplete);
            } catch (Exception e) {
                handler.post(callback::onError);
            }
        }).start();
    }

    private void download() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(entry.title).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(entry.subtitle)) {
            // getContentLengthLong gives -1 when the server sends no length.
            long total = connection.getContentLengthLong(), done = 0;
            byte[] buffer = new byte[8192];
            int lastPercent = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // Without a known length no progress is reported.
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                // Posts only when the whole percent changes: with total 20000 and full 8192-byte
                // reads, the reports are 40, 81, then 100.
                if (percent != lastPercent && percent >= 0) {
                    lastPercent = percent;
                    // percent is a fresh local on each pass, so the lambda keeps that pass's
                    // value.
                    handler.post(() -> callback.onProgress(percent));
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Entries whose path would land outside the folder are skipped.
     */
    private void unzip() throws Exception {
        File zip = new File(entry.subtitle);
        File dir = new File(entry.tag);
        // The trailing separator keeps a sibling folder such as dirX from passing the prefix check
        // for dir.
        String base = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry item; (item = in.getNextEntry()) != null; ) {
                File file = new File(dir, item.getName());
                if (!file.getCanonicalPath().startsWith(base)) continue;
                if (item.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A zip may list a file without its folder entry, so missing parents are created
                // here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // read returns -1 at the end of the current entry, so each file gets only its
                    // own bytes.
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            }
        }
        // Reached only when unpacking did not throw, so a failed unzip leaves the zip file in
        // place.
        zip.delete();
    }
}
