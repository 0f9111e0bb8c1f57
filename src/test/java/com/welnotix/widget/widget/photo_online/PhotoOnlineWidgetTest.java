/*
 * Checks the online photo widget against a local image host. Before each test the address
 * ImageHost.start(0) returns is stored under the property named after the download host, and after
 * it the property is cleared and Glide torn down. chooseFirstPhoto builds ActivityPhotoOnline from
 * a type 11 widget, taps style 0 and builds the editor; awaitPreview polls until the preview stops
 * being square; save passes the editor's result back and places the widget. The first test expects
 * a 600-wide download drawn from that file in a 600:400 shape; the second makes the host answer
 * 404, expects no file and a white square, then lets a reopened editor download it and the timer
 * broadcast redraw.
 */
package com.welnotix.widget.widget.photo_online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.DownloadTask;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.welnotix.widget.ReadOnlyOpenShadow;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.service.MyTimerBroadcast;
import com.welnotix.widget.utils.HomeScreen;
import com.welnotix.widget.utils.OtherUtils;

import imagehost.ImageHost;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;

/** Online photo widget (type 11): the chosen image is downloaded from the image host and drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = ReadOnlyOpenShadow.class)
public class PhotoOnlineWidgetTest {

    @Before
    public void imageHost() throws Exception {
        // A missing or broken file decodes to null, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        System.setProperty("host.dl.dropboxusercontent.com", ImageHost.start(0));
    }

    @After
    public void realHost() {
        // Clearing the property keeps one test's host from reaching the next, and Glide.tearDown
        // drops Glide's singleton so its caches and threads start fresh.
        System.clearProperty("host.dl.dropboxusercontent.com");
        Glide.tearDown();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static File downloaded() {
        // The file the editor writes for this photo, under the online background folder; both
        // tests check its presence and size.
        return new File(OtherUtils.makePathBackgroundOnline(context()), "online11000.jpg");
    }

    /** From the intent MainActivity sends, the user taps the first online photo (style 0); returns the editor. */
    private static ActivityCustomPhotoOnline chooseFirstPhoto(ActivityPhotoOnline[] photos, IntentForResult[] toEditor) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(11);
        Intent intent = new Intent(context(), ActivityPhotoOnline.class)
                .putExtra("data_widget", new Gson().toJson(widget)).putExtra("data_widget_change", false);
        // One-element arrays act as out parameters, so the helper returns the editor and also
        // hands the picker and its started intent back to the caller.
        photos[0] = Robolectric.buildActivity(ActivityPhotoOnline.class, intent).setup().get();
        RecyclerView grid = HomeScreen.find(photos[0].getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() == photos[0].adapter);
        // Position 2, after the header and spacer rows, is style 0.
        HomeScreen.find(grid.findViewHolderForAdapterPosition(2).itemView, ImageView.class, View::hasOnClickListeners).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        toEditor[0] = shadowOf(photos[0]).getNextStartedActivityForResult();
        return Robolectric.buildActivity(ActivityCustomPhotoOnline.class, toEditor[0].intent).setup().get();
    }

    /** Lets the editor's download thread post its message until the preview takes the image's shape (10 s at most). */
    private static void awaitPreview(ActivityCustomPhotoOnline editor) throws InterruptedException {
        // A square preview means the image has not arrived yet; at most 500 rounds of a 20 ms
        // sleep give 10 s, and each round idles the looper so the posted message runs.
        for (int i = 0; i < 500 && editor.preview.bitmap.getWidth() == editor.preview.bitmap.getHeight(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Adds the widget the editor saved, through the style screen, to the home screen. */
    private static int save(ActivityPhotoOnline photos, IntentForResult toEditor, ActivityCustomPhotoOnline editor) {
        editor.addButtonLayout.performClick();
        shadowOf(photos).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The picker's result JSON, built from the editor's result, is what the home screen
        // places.
        return HomeScreen.add(shadowOf(photos).getResultIntent().getStringExtra("data_widget"));
    }

    @Test
    public void chosenPhotoIsDownloadedAndDrawnInItsShape() throws Exception {
        ActivityPhotoOnline[] photos = new ActivityPhotoOnline[1];
        IntentForResult[] toEditor = new IntentForResult[1];
        ActivityCustomPhotoOnline editor = chooseFirstPhoto(photos, toEditor);
        awaitPreview(editor);
        Bitmap image = BitmapFactory.decodeFile(downloaded().getPath());
        // The host's image is 600 pixels wide, so the editor saved the full image.
        assertEquals(600, image.getWidth());

        int id = save(photos[0], toEditor[0], editor);
        Bitmap drawn = HomeScreen.drawn(id);
        // Height must be width * 400 / 600, e.g. a width of 900 needs 600, which is the downloaded
        // image's 600 x 400 shape.
        assertEquals(drawn.getWidth() * 400 / 600, drawn.getHeight());
        assertEquals(downloaded().getPath(), HomeScreen.drawnFile(id));
    }

    @Test
    public void failedDownloadLeavesNoFileAndAWhiteWidgetUntilTheEditorFetchesItAgain() throws Exception {
        // A loopback server on a free port answers every request with 404 and no body (length -1)
        // and counts the latch down once asked.
        HttpServer gone = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CountDownLatch asked = new CountDownLatch(1);
        gone.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            asked.countDown();
        });
        gone.start();
        // ImageHost's address is kept to restore it for the second half of the test.
        String host = System.getProperty("host.dl.dropboxusercontent.com");
        System.setProperty("host.dl.dropboxusercontent.com", "http://127.0.0.1:" + gone.getAddress().getPort());
        ActivityPhotoOnline[] photos = new ActivityPhotoOnline[1];
        IntentForResult[] toEditor = new IntentForResult[1];
        ActivityCustomPhotoOnline editor = chooseFirstPhoto(photos, toEditor);
        // Fails if no download is tried within 10 s.
        assertTrue(asked.await(10, TimeUnit.SECONDS));
        // Any thread with a DownloadTask frame is joined for up to 10 s, so the failed download
        // finishes its cleanup before the file is checked.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().equals(DownloadTask.class.getName())) thread.join(10000);
            }
        }
        gone.stop(0);
        // Runs whatever the failed download posted to the main thread.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(downloaded().exists());
        int id = save(photos[0], toEditor[0], editor);
        Bitmap drawn = HomeScreen.drawn(id);
        // With no file the widget is a square filled white, not a drawing failure.
        assertEquals(drawn.getWidth(), drawn.getHeight());
        assertTrue(shadowOf(drawn).getDescription().endsWith("draw color " + Color.WHITE));

        // Editing the widget again (the intent MainActivity sends for a placed widget) opens the
        // editor, which downloads the missing file; the next minute's redraw shows it.
        System.setProperty("host.dl.dropboxusercontent.com", host);
        // The saved widget JSON with data_widget_change true reopens the editor for the placed
        // widget.
        Intent change = new Intent(context(), ActivityPhotoOnline.class)
                .putExtra("data_widget", shadowOf(photos[0]).getResultIntent().getStringExtra("data_widget")).putExtra("data_widget_change", true);
        ActivityPhotoOnline again = Robolectric.buildActivity(ActivityPhotoOnline.class, change).setup().get();
        // The editor the picker starts downloads the missing file; awaitPreview waits until it is
        // shown.
        awaitPreview(Robolectric.buildActivity(ActivityCustomPhotoOnline.class, shadowOf(again).getNextStartedActivityForResult().intent).setup().get());
        assertTrue(downloaded().length() > 0);
        context().sendBroadcast(new Intent(context(), MyTimerBroadcast.class));
        ShadowLooper.idleMainLooper();
        drawn = HomeScreen.drawn(id);
        // The redraw now takes the downloaded image's 600:400 shape instead of the white square.
        assertEquals(drawn.getWidth() * 400 / 600, drawn.getHeight());
    }
}
