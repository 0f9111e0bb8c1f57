/*
 * Drives a photo widget through Robolectric from the ratio screen to the home screen.
 * ActivityPhoto is built from a type 3 widget serialized with Gson, the 1:1 ratio is tapped, and
 * the editor it starts gets two solid-colour images through the system picker and a real crop
 * screen. The editor's result is passed back to ActivityPhoto, whose result JSON must hold two
 * photos of 300 x 300 before HomeScreen.add places it. minutePasses then backdates the change time
 * and sends the timer broadcast, and centre reads the drawn file, so the colour seen goes red,
 * blue, red.
 */
package com.welnotix.widget.widget.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.size.SizeHolder;
import app.ui.picker.AspectRatioAdapter;

import com.google.gson.Gson;
import com.welnotix.widget.ReadOnlyOpenShadow;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.service.MyTimerBroadcast;
import com.welnotix.widget.utils.HomeScreen;
import com.welnotix.widget.utils.OtherUtils;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/** Photo widget (type 3): ratio pick, photos picked and cropped, drawn and rotated on the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = ReadOnlyOpenShadow.class)
public class PhotoWidgetTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user picks an image (made here, 400 x 300) in the system picker, and the crop screen runs. */
    private static void pick(ActivityCustomPhoto editor, int color) throws Exception {
        // Only the list whose adapter is the editor's photoAdapter is taken, so other lists in the
        // window are skipped; clicking its first holder starts the picker read on the next line.
        RecyclerView list = HomeScreen.find(editor.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() == editor.photoAdapter);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        // The started intent wraps the real request in EXTRA_INTENT, as a chooser does, and the
        // wrapped action must be ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // 400 x 300 is not square, so a 1:1 crop must change its shape; the test later expects 300
        // x 300, the shorter side.
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        // The file is named by the colour int, e.g. Color.RED gives "-65536.png", so the red and
        // blue picks write different files.
        File file = new File(context().getCacheDir(), color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's reply carries the file URI as its data; the editor is expected to start the
        // crop screen next.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The real UCropActivity is built from the editor's crop intent, and its own result code
        // and intent are handed back, so the crop actually runs.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Change_photo (1 minute) has passed since the last change, and the minute alarm comes. */
    private static void minutePasses() {
        // "time_old" is set 61 s back, just over the one minute, so the broadcast sees a change is
        // due; commit writes before the broadcast is sent.
        context().getSharedPreferences("SharedPreferences", 0).edit().putLong("time_old", System.currentTimeMillis() - 61000).commit();
        context().sendBroadcast(new Intent(context(), MyTimerBroadcast.class));
        // Runs the broadcast and the redraw it posts on the main looper before the caller reads
        // the drawn file.
        ShadowLooper.idleMainLooper();
    }

    /** The centre colour of the photo drawn over the whole widget. */
    private static int centre(int id) {
        // The file HomeScreen reports as drawn for the widget id is decoded; the centre pixel
        // keeps clear of the widget's edges.
        Bitmap bitmap = BitmapFactory.decodeFile(HomeScreen.drawnFile(id));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertColor(int expected, int actual) {
        // Each channel may differ by less than 8, so small shifts from scaling or PNG/JPEG
        // handling still pass; the message shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void twoPickedPhotosAreCroppedToTheRatioAndShownInTurnAsMinutesPass() throws Exception {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(3);
        Intent intent = new Intent(context(), ActivityPhoto.class)
                .putExtra("data_widget", new Gson().toJson(widget)).putExtra("data_widget_change", false);
        ActivityPhoto ratios = Robolectric.buildActivity(ActivityPhoto.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView grid = HomeScreen.find(ratios.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() instanceof AspectRatioAdapter);
        // Position 2, after the header and spacer rows, is 1:1.
        ((SizeHolder) grid.findViewHolderForAdapterPosition(2)).image.performClick();
        // Lets the click's delayed work run so the editor start can be read next.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        IntentForResult toEditor = shadowOf(ratios).getNextStartedActivityForResult();
        ActivityCustomPhoto editor = Robolectric.buildActivity(ActivityCustomPhoto.class, toEditor.intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        pick(editor, Color.RED);
        pick(editor, Color.BLUE);
        editor.addButtonLayout.performClick();
        // The editor's result code and intent go to ActivityPhoto's result handler, which must
        // then finish with its own result.
        shadowOf(ratios).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(ratios.isFinishing());

        String json = shadowOf(ratios).getResultIntent().getStringExtra("data_widget");
        List<String> photos = new Gson().fromJson(json, ItemRemiWidget.class).getArrPhoto();
        assertEquals(2, photos.size());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // photos.get(1) is the second (blue) photo, stored by name under makePathPhoto;
        // inJustDecodeBounds reads only its size.
        BitmapFactory.decodeFile(OtherUtils.makePathPhoto(context()) + "/" + photos.get(1), size);
        assertEquals(300, size.outWidth);
        assertEquals(300, size.outHeight);

        int id = HomeScreen.add(json);
        // Red, the first photo, is shown at once; each passing minute moves one photo on and wraps
        // back to the first.
        assertColor(Color.RED, centre(id));
        minutePasses();
        assertColor(Color.BLUE, centre(id));
        minutePasses();
        assertColor(Color.RED, centre(id));
    }
}
