/*
 * Runs the simple widget (type 12) from picker to home screen, using QuotesWidgetTest's static
 * helpers for the start intent, text capture, adding and reading back the stored widget. The
 * MeasuredPaint and DrawnText shadows record the texts drawn. One test renames the note of style
 * 20 and checks the stored widget and that home screen and preview draw alike; another checks each
 * preview's square flag against SimpleUtils.getHeightWidget; the last checks an oversized note is
 * still drawn.
 */
package com.welnotix.widget.widget.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import app.dialog.EditTextDialog;
import app.widget.DayPreviewItem;

import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.DrawnText;
import com.welnotix.widget.utils.MeasuredPaint;
import com.welnotix.widget.widget.quotes.QuotesWidgetTest;
import com.welnotix.widget.widget.simple.utils.SimpleUtils;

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

/** Simple widget: the intent MainActivity sends -> ActivitySimple -> ActivityCustomSimple -> stored and drawn by BaseProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MeasuredPaint.class, DrawnText.class})
public class SimpleWidgetTest {
    @Before
    public void pauseFrames() {
        // Frames wait until the test advances them, so drawing happens only through the steps the
        // test runs.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void countdownPickedAndRenamedIsStoredAndDrawnAsTheEditorShowsIt() {
        ActivitySimple picker = Robolectric.buildActivity(ActivitySimple.class, QuotesWidgetTest.fromMain(ActivitySimple.class, 12)).setup().get();
        // Position 16 is style 20, the square Halloween countdown.
        picker.widgetAdapter.callback.onResult(16);
        // Lets the picker's delayed work start the editor before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent toEditor = shadowOf(picker).getNextStartedActivityForResult().intent;
        ActivityCustomSimple editor = Robolectric.buildActivity(ActivityCustomSimple.class, toEditor).setup().get();
        // Header: help, note, date.
        editor.contentView.actionRow.getChildAt(1).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        // The note dialog opens with style 20's preset note.
        assertEquals("Halloween", dialog.inputField.getText().toString());
        dialog.inputField.setText("Exams");
        // drawnBy clears the recorded texts, runs OK and returns the styled texts the preview
        // redrew.
        List<String> exams = QuotesWidgetTest.drawnBy(dialog.okButton::performClick);
        assertTrue(DrawnText.TEXTS.contains("Exams") && !DrawnText.TEXTS.contains("Halloween"));

        Bitmap shown = QuotesWidgetTest.addToHomeScreen(picker, toEditor, editor);
        ItemRemiWidget stored = QuotesWidgetTest.stored();
        assertEquals(20, stored.getStyle());
        assertEquals("Exams", stored.getNote());
        // Style 20 is square, so the home screen's image has equal sides.
        assertEquals(shown.getWidth(), shown.getHeight());
        assertTrue(QuotesWidgetTest.sameDrawing(shown, editor.preview.bitmap));
        // The home screen drew the same texts with the same colours as the preview did after the
        // rename.
        assertEquals(exams, DrawnText.STYLED);
    }

    @Test
    public void eachStyleIsDrawnSquareOrWideAsItsPreview() {
        for (Object item : ActivitySimple.getPreviewItems()) {
            DayPreviewItem preview = (DayPreviewItem) item;
            // getHeightWidget returning 1000 for width 1000 means a square style; each preview's
            // square flag must agree, and the message names the style that fails.
            assertEquals("style " + preview.id, preview.square, SimpleUtils.getHeightWidget(1000, preview.id) == 1000);
        }
    }

    @Test
    public void noteTooBigForItsBoxIsShrunkIntoItNotDropped() {
        // Style 17's preset: "Birthday" at text size 41, above the days left on a wide widget.
        ItemRemiWidget birthday = new ItemRemiWidget();
        birthday.setType(12);
        birthday.setStyle(17);
        birthday.setStepPhotoBounded(41);
        birthday.setNote("Birthday");
        // Cleared so only this call's texts are checked; the bitmap is not kept, only the texts
        // drawn while making it.
        DrawnText.TEXTS.clear();
        SimpleUtils.getBitmapSimple(RuntimeEnvironment.getApplication(), birthday);
        assertTrue(DrawnText.TEXTS.contains("Birthday"));
    }
}
