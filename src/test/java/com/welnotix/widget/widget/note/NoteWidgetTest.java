/*
 * Tests the note widget from MainActivity, opened as an app-widget configure screen, through the
 * note style screen and editor to the stored widget drawn on the host. A second test checks when
 * the sticker photo file is kept. Lists fill on loader threads, so settle and row poll with real
 * sleeps and looper idling before rows are laid out and clicked. Results travel back by hand along
 * editor → style screen → main, and the drawn bitmap is checked through Robolectric's description
 * of its draw calls.
 */
package com.welnotix.widget.widget.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfirmDialog;
import app.dialog.EditTextDialog;
import app.picker.BorderList;
import app.picker.ColorPickerAdapter;
import app.picker.ContentAdapter;
import app.ui.picker.StickerHolder;
import app.widget.DayPreviewItem;
import app.widget.WidgetStyleConfigurator;
import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.utils.MeasuredPaint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A note widget from MainActivity through its style screen and editor to the stored, drawn widget. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MeasuredPaint.class, DrawnText.class})
public class NoteWidgetTest {

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        // Writes start_guild = false with commit, which is synchronous, so the value is in place
        // before any activity is built.
        context().getSharedPreferences("SharedPreferences", 0).edit().putBoolean("start_guild", false).commit();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets loader threads post their lists, and the posted tasks run. */
    private static void settle() {
        try {
            // A real sleep lets background threads progress; an interrupt only ends the wait
            // early.
            Thread.sleep(50);
        } catch (InterruptedException ignored) {
        }
        // Then runs up to 500 ms of posted main-thread tasks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Waits for the list's loader thread to reach position, lays the list out wide enough for all its rows and returns that row. */
    private static View row(RecyclerView list, int position) {
        // Up to 100 settles, at least five seconds of sleep, until the adapter holds more than
        // position items.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() <= position; i++) settle();
        // An exact 60000-pixel width and a height of at most 60000 give room to lay out every row,
        // so the holder for position exists after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The n-th list under root whose adapter is of the given class. */
    private static RecyclerView list(View root, Class<?> adapter, int n) {
        ArrayList<RecyclerView> found = new ArrayList<>();
        collect(root, adapter, found);
        // found.get throws when fewer than n + 1 matching lists exist.
        return found.get(n);
    }

    private static void collect(View view, Class<?> adapter, ArrayList<RecyclerView> found) {
        // A RecyclerView's own children are not searched, so a list inside a row is found only by
        // searching from that row.
        if (view instanceof RecyclerView) {
            if (adapter.isInstance(((RecyclerView) view).getAdapter())) found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), adapter, found);
        }
    }

    /** Taps the style's preview in the kind's row of MainActivity. */
    private static void tapStyle(MainActivity main, int type, int style) {
        WidgetStyleConfigurator kind = null;
        // The last configurator of the given type wins; if there is none, kind stays null and the
        // next lines fail.
        for (WidgetStyleConfigurator item : main.mainView.items) if (item.widgetType == type) kind = item;
        RecyclerView kinds = list(main.mainView, ContentAdapter.class, 0);
        // Lays out the kind's row in the main list, then finds the style list inside that row by
        // its adapter class.
        RecyclerView styles = list(row(kinds, main.mainView.items.indexOf(kind)), kind.styleList.getClass(), 0);
        for (int i = 0; i < kind.styleList.items.size(); i++) {
            // Matches the preview by its id, not by its position, then lays out that row and
            // clicks its image.
            if (((DayPreviewItem) kind.styleList.items.get(i)).id == style) {
                row(styles, i);
                ((StickerHolder) styles.findViewHolderForAdapterPosition(i)).image.performClick();
            }
        }
        // Lets the work posted by the click run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** ActivityNote with a widget whose style is chosen hands it on to the editor at once. */
    private static ActivityCustomNote editor(int style) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(5);
        widget.setStyle(style);
        ActivityNote note = Robolectric.buildActivity(ActivityNote.class,
                new Intent().putExtra("data_widget", new Gson().toJson(widget))).setup().get();
        // Built from the plain intent that ActivityNote started, not from a request for a result.
        ActivityCustomNote editor = Robolectric.buildActivity(ActivityCustomNote.class,
                shadowOf(note).getNextStartedActivity()).setup().get();
        // Lets the editor's loaders post their lists.
        settle();
        return editor;
    }

    @Test
    public void noteMadeInTheEditorIsStoredAndDrawnOnTheHostsWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context());
        // The host widget exists first so that its id can go into the configure intent.
        int id = shadowOf(manager).createWidget(BaseProvider.class, R.layout.layout_photo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        tapStyle(main, 5, 0);
        ShadowActivity.IntentForResult styleScreen = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3019, styleScreen.requestCode);
        ActivityNote note = Robolectric.buildActivity(ActivityNote.class, styleScreen.intent).setup().get();
        Intent toEditor = shadowOf(note).getNextStartedActivity();
        ActivityCustomNote editor = Robolectric.buildActivity(ActivityCustomNote.class, toEditor).setup().get();
        settle();

        // The second child of the action row opens the text dialog.
        editor.contentView.actionRow.getChildAt(1).performClick();
        EditTextDialog text = (EditTextDialog) ShadowDialog.getLatestDialog();
        text.inputField.setText("Buy milk");
        text.okButton.performClick();
        // Rows of color.json after their leading entries: "#2196F3" is the 11th colour, "#FFEB3B" the 8th.
        row(list(editor.contentLayout, ColorPickerAdapter.class, 1), 11).performClick();
        // In the border list, 3 leading rows plus zero-based index 7, the 8th colour, gives row
        // 10.
        row(list(editor.contentLayout, BorderList.class, 0), 3 + 7).performClick();
        editor.addButtonLayout.performClick();

        // Hands the results back along the chain, editor to style screen and then style screen to
        // main, each matched to the intent that was started.
        shadowOf(note).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        shadowOf(main).receiveResult(styleScreen.intent, Activity.RESULT_OK, shadowOf(note).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // MainActivity answers the host with the widget id it was configured for.
        assertEquals(id, shadowOf(main).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        ArrayList<ItemRemiWidget> stored = WidgetPrefs.loadWidgets(context());
        assertEquals(1, stored.size());
        assertEquals(id, stored.get(0).getIdWidget());
        assertEquals("Buy milk", stored.get(0).getNote());
        ImageView drawn = shadowOf(manager).getViewFor(id).findViewById(R.id.im_photo);
        // The shadow bitmap's description lists draw calls. The checks look for the background
        // fill colour and for the text colour with the note.
        String picture = shadowOf(((BitmapDrawable) drawn.getDrawable()).getBitmap()).getDescription();
        assertTrue(picture, picture.contains("draw color " + Color.parseColor("#FFEB3B")));
        assertTrue(picture, picture.contains("text " + Color.parseColor("#2196F3") + ":Buy milk"));
    }

    @Test
    public void stickerPhotoIsKeptWhenTheWidgetIsSavedAndDeletedWhenTheEditIsDiscarded() throws IOException {
        File picked = new File(context().getCacheDir(), "picked.jpg");
        // A 40 × 30 JPEG stands as the photo picked from the gallery.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        // The same flow runs twice: once saving the widget, once discarding the edit.
        for (boolean save : new boolean[] {true, false}) {
            ActivityCustomNote editor = editor(0);
            // Row 1 of the editor's first ContentAdapter list starts a picker, whose result is
            // delivered with the picked file's uri.
            row(list(editor.contentLayout, ContentAdapter.class, 0), 1).performClick();
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picked)));
            // The crop screen writes the square icon where it was asked to.
            ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
            // The crop request code is asserted, and the crop output path is read from the
            // intent's OutputUri extra.
            assertEquals(13, crop.requestCode);
            File icon = new File(((Uri) crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath());
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(icon));
            // The result intent is empty; the check below shows the editor keeps the output path
            // it asked for.
            shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
            settle();
            // The first mask of the mask dialog is none.
            row(list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ContentAdapter.class, 0), 0).performClick();
            // The widget's str now holds the icon path.
            assertEquals(icon.getPath(), editor.widget.getStr());

            if (save) {
                editor.addButtonLayout.performClick();
            } else {
                // Going back asks for confirmation, and the dialog's OK discards the edit.
                editor.onBackPressed();
                ((ConfirmDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
            }
            // Files are deleted on a worker thread: a kept one is given a second to go.
            for (int i = 0; i < 20 && (save || icon.exists()); i++) settle();
            assertTrue(editor.isFinishing());
            // The icon exists exactly when the widget was saved.
            assertEquals(save, icon.exists());
        }
    }
}
