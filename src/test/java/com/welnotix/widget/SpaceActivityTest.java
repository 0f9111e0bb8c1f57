/*
 * Opens the activity that the manifest names as its manage-space screen, using the class name the
 * package manager reports. It then checks that the screen shows the keep-data text and that its
 * Exit view finishes it.
 */
package com.welnotix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system's "manage space" button opens SpaceActivity, which asks to keep the data; Exit leaves. */
@RunWith(RobolectricTestRunner.class)
public class SpaceActivityTest {

    @Test
    public void manageSpaceScreenAsksToKeepDataAndExitLeaves() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reading the name from ApplicationInfo ties the test to the manifest entry, so renaming
        // or dropping that entry makes the test fail.
        String name = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).manageSpaceActivityName;
        SpaceActivity space = Robolectric.buildActivity(Class.forName(name).asSubclass(SpaceActivity.class), new Intent().setClassName(context, name)).setup().get();
        // Child 0 of the content frame is the layout root. Inside it, child 2 is the text and
        // child 4 is the Exit view, so reordering the layout breaks these indexes.
        ViewGroup screen = (ViewGroup) ((ViewGroup) space.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(context.getString(R.string.content_not_clear_cache), ((TextView) screen.getChildAt(2)).getText().toString());
        screen.getChildAt(4).performClick();
        assertTrue(space.isFinishing());
    }
}
