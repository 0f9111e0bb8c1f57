/*
 * Drives the help screen along the path a user takes. ActivitySettingTest's helpers open Settings
 * from MainActivity's menu, the sixth row is clicked, and the Intent that click started is rebuilt
 * as a real ActivityHelpNew. The single test then checks the list's item count, each step's text
 * and image in order, and that a click on a view of the help screen finishes it.
 */
package com.welnotix.widget.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.setting.ActivitySettingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import steps.widget.StepItemView;

/** Settings' Help row -> ActivityHelpNew: the six steps in order, each with its picture; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHelpNewTest {

    @Test
    public void helpRowOpensTheSixStepsAndBackCloses() {
        // Child index 5 of the settings rows is the sixth row; the click only records the started
        // Intent, so it is read back and built by hand rather than followed.
        ActivitySettingTest.rows(ActivitySettingTest.openFromMenu()).getChildAt(5).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityHelpNew.class.getName(), next.getComponent().getClassName());
        ActivityHelpNew help = Robolectric.buildActivity(ActivityHelpNew.class, next).setup().get();
        ViewGroup content = help.findViewById(R.id.rl_content);
        // The RecyclerView is taken as the first child of rl_content; a layout that moves it
        // breaks this cast.
        RecyclerView list = (RecyclerView) content.getChildAt(0);
        int[] texts = {R.string.help_1, R.string.help_2, R.string.help_3, R.string.help_4, R.string.help_5, R.string.help_6};
        int[] images = {R.drawable.im_help_1, R.drawable.im_help_2, R.drawable.im_help_3, R.drawable.im_help_4, R.drawable.im_help_5, R.drawable.im_help_6};
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            // Scrolling and then idling the main looper lets the RecyclerView lay out position i,
            // so findViewHolderForAdapterPosition does not return null for rows below the first
            // screenful.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            StepItemView step = (StepItemView) list.findViewHolderForAdapterPosition(i).itemView;
            // The expected text is a one-based prefix plus the string, e.g. i = 0 gives "Step 1: "
            // followed by help_1.
            assertEquals("Step " + (i + 1) + ": " + help.getString(texts[i]), step.stepText.getText().toString());
            // getCreatedFromResId compares the resource the drawable was created from, not its
            // pixels.
            assertEquals(images[i], shadowOf(step.stepImage.getDrawable()).getCreatedFromResId());
        }
        // The view is looked up by the bare id 100; clicking it must leave the activity finishing.
        help.findViewById(100).performClick();
        assertTrue(help.isFinishing());
    }
}
