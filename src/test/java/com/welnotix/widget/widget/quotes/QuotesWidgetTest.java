package com.welnotix.widget.widget.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.EditTextDialog;
import app.home.BaseWidgetActivity;
import app.home.CustomWidgetActivity;
import app.picker.CopyHolder;
import app.widget.support.WidgetPrefs;

import belnobex.InterstitialManager;

import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.utils.MeasuredPaint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Quotes widget: the intent MainActivity sends -> ActivityQuotes -> ActivityCustomQuotes -> stored and drawn by BaseProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MeasuredPaint.class, DrawnText.class})
public class QuotesWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityQuotes picker;
    private Intent toEditor;

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // The ad manager's handler keeps the message queue of the test that made it; each test gets a new one.
        InterstitialManager.instance = null;
    }

    /** What MainActivity.openWidgetActivity sends for a new widget of this type placed by the host. */
    public static Intent fromMain(Class<?> screen, int type) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(type);
        widget.setIdWidget(hostId());
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data_widget", new Gson().toJson(widget)).putExtra("data_widget_change", false);
    }

    /** A widget the home screen placed, which BaseProvider draws. */
    private static int hostId() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).createWidget(BaseProvider.class, R.layout.layout_photo);
    }

    /**
     * Taps the editor's add button; its result goes back through the picker, is stored as
     * MainActivity.saveAndFinish stores it and drawn by BaseProvider. Returns the home screen's image;
     * DrawnText then holds the texts drawn on it.
     */
    public static Bitmap addToHomeScreen(BaseWidgetActivity picker, Intent toEditor, CustomWidgetActivity editor) {
        editor.addButtonLayout.performClick();
        shadowOf(picker).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertTrue(picker.isFinishing());
        ItemRemiWidget widget = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("data_widget"), ItemRemiWidget.class);
        Application app = RuntimeEnvironment.getApplication();
        WidgetPrefs.saveWidgets(app, new ArrayList<>(List.of(widget)));
        drawnBy(() -> {
            BaseProvider.requestWidgetUpdate(app, widget.getIdWidget());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        });
        ImageView shown = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget.getIdWidget()).findViewById(R.id.im_photo);
        return ((BitmapDrawable) shown.getDrawable()).getBitmap();
    }

    /** Runs the step; DrawnText then holds only what it drew. Returns its texts with their colours. */
    public static List<String> drawnBy(Runnable step) {
        DrawnText.TEXTS.clear();
        DrawnText.STYLED.clear();
        step.run();
        return new ArrayList<>(DrawnText.STYLED);
    }

    /** Same pixels and the same drawing calls (colours, bitmaps and where they went). */
    public static boolean sameDrawing(Bitmap a, Bitmap b) {
        return a.sameAs(b) && shadowOf(a).getDescription().equals(shadowOf(b).getDescription());
    }

    public static ItemRemiWidget stored() {
        return (ItemRemiWidget) WidgetPrefs.loadWidgets(RuntimeEnvironment.getApplication()).get(0);
    }

    /** Opens the editor of a new widget from the grid: position 32 is style 30, a plain colour with a one-word quote. */
    private ActivityCustomQuotes editor() {
        picker = Robolectric.buildActivity(ActivityQuotes.class, fromMain(ActivityQuotes.class, 9)).setup().get();
        picker.adapter.callback.onResult(32);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        toEditor = shadowOf(picker).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ActivityCustomQuotes.class, toEditor).setup().get();
    }

    /** The header's edit button (after help), the text typed, OK. */
    private static EditTextDialog write(ActivityCustomQuotes editor, String text) {
        editor.contentView.actionRow.getChildAt(1).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputField.setText(text);
        dialog.okButton.performClick();
        return dialog;
    }

    @Test
    public void quoteChosenFromTheListIsStoredAndDrawnAsTheEditorShowsIt() {
        ActivityCustomQuotes editor = editor();
        editor.quotesView.chooseView.performClick();
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        RecyclerView quotes = (RecyclerView) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(1);
        quotes.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        quotes.layout(0, 0, 800, 1600);
        List<String> preview = drawnBy(() -> ((CopyHolder) quotes.findViewHolderForAdapterPosition(1)).view.chooseView.performClick());

        String quote = app.getResources().getStringArray(R.array.arr_quote_sentence)[1];
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(quote, editor.quotesView.quoteView.getText().toString());
        // The preview draws the quote, wrapped (and cut with "..." where its box ends).
        assertTrue(String.join(" ", DrawnText.TEXTS).startsWith("Every day is"));
        Bitmap shown = addToHomeScreen(picker, toEditor, editor);
        assertEquals(quote, stored().getNote());
        assertTrue(sameDrawing(shown, editor.preview.bitmap));
        assertEquals(preview, DrawnText.STYLED);
    }

    @Test
    public void ownQuoteWrittenInTheEditorIsStoredAndDrawn() {
        ActivityCustomQuotes editor = editor();
        List<String> preview = drawnBy(() -> assertFalse(write(editor, "Own words").isShowing()));
        assertEquals("Own words", String.join(" ", DrawnText.TEXTS));
        assertEquals("Own words", editor.quotesView.quoteView.getText().toString());
        Bitmap shown = addToHomeScreen(picker, toEditor, editor);
        assertEquals("Own words", stored().getNote());
        assertTrue(sameDrawing(shown, editor.preview.bitmap));
        assertEquals(preview, DrawnText.STYLED);
    }

    @Test
    public void emptyOwnQuoteIsRefusedAndABlankOneDrawsNoText() {
        ActivityCustomQuotes editor = editor();
        assertTrue(write(editor, "").isShowing());
        assertEquals(app.getString(R.string.empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Beautiful", editor.widget.getNote());
        // Blanks pass the dialog and are drawn as nothing, not as a failed drawing.
        assertEquals(List.of(), drawnBy(() -> write(editor, "   ")));
        editor.widget.setNote(null);
        assertTrue(editor.preview.bitmap.sameAs(BaseProvider.loadWidgetBitmap(app, editor.widget)));
    }

    @Test
    public void chosenQuoteIsKeptWhenTheStoredWidgetIsEdited() {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setIdWidget(hostId());
        widget.setType(9);
        widget.setStyle(30);
        widget.setStepPhotoBounded(20);
        widget.setNote("Every day is a fresh start.");
        // As MainActivity opens a widget tapped on the home screen: the picker goes straight to the editor.
        Intent edit = new Intent(app, ActivityQuotes.class).putExtra("data_widget", new Gson().toJson(widget)).putExtra("data_widget_change", true);
        picker = Robolectric.buildActivity(ActivityQuotes.class, edit).setup().get();
        toEditor = shadowOf(picker).getNextStartedActivityForResult().intent;
        ActivityCustomQuotes editor = Robolectric.buildActivity(ActivityCustomQuotes.class, toEditor).setup().get();
        assertEquals("Every day is a fresh start.", editor.quotesView.quoteView.getText().toString());
        // The text size row (title 6, row 7): its up button.
        ((ViewGroup) editor.contentLayout.getChildAt(7)).getChildAt(2).performClick();
        addToHomeScreen(picker, toEditor, editor);
        assertEquals("Every day is a fresh start.", stored().getNote());
        assertEquals(21, stored().getStepPhoto());
    }
}
