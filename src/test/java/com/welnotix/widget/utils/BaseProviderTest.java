package com.welnotix.widget.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.welnotix.widget.ActivityPreviewWidget;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** BaseProvider: drawing stored widgets, the tap on them, the pin cache and removal. */
@RunWith(RobolectricTestRunner.class)
public class BaseProviderTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static ItemRemiWidget note(int id, int style) {
        ItemRemiWidget widget = new ItemRemiWidget();
        widget.setType(5);
        widget.setStyle(style);
        widget.setIdWidget(id);
        return widget;
    }

    private static void store(ItemRemiWidget... widgets) {
        ArrayList<ItemRemiWidget> list = new ArrayList<>();
        for (ItemRemiWidget widget : widgets) list.add(widget);
        WidgetPrefs.saveWidgets(context(), list);
    }

    private static void update(int... ids) {
        BaseProvider.requestWidgetUpdate(context(), ids);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The activity the drawn widget's tap opens. */
    private static Intent tap(int id) {
        shadowOf(AppWidgetManager.getInstance(context())).getViewFor(id).findViewById(R.id.im_photo).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tapOnADrawnWidgetOpensItInMainActivityOrItsPreviewWhileLocked() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context());
        int free = shadowOf(manager).createWidget(BaseProvider.class, R.layout.layout_photo);
        int locked = shadowOf(manager).createWidget(BaseProvider.class, R.layout.layout_photo);
        // Style 0 of the note is free; style 1 needs premium, ads or a rating.
        store(note(free, 0), note(locked, 1));
        update(free, locked);

        Intent open = tap(free);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(free, open.getIntExtra("data_widget", -1));
        open = tap(locked);
        assertEquals(ActivityPreviewWidget.class.getName(), open.getComponent().getClassName());
        assertEquals(locked, open.getIntExtra("data_widget", -1));
    }

    @Test
    public void pinCacheIsTakenOnlyByASingleIdWithinAMinute() {
        store(note(1, 0));
        ItemRemiWidget pinned = note(0, 0);
        WidgetPrefs.saveWidgetCache(context(), pinned);
        update(1, 2);
        assertEquals(1, WidgetPrefs.loadWidgets(context()).size());

        pinned.setTimeSave(System.currentTimeMillis() - 61000);
        context().getSharedPreferences("SharedPreferences", 0).edit().putString("widget_cache_1", new Gson().toJson(pinned)).commit();
        update(2);
        assertEquals(1, WidgetPrefs.loadWidgets(context()).size());

        WidgetPrefs.saveWidgetCache(context(), pinned);
        update(2);
        ArrayList<ItemRemiWidget> widgets = WidgetPrefs.loadWidgets(context());
        assertEquals(2, widgets.size());
        assertEquals(2, widgets.get(1).getIdWidget());
    }

    @Test
    public void deletingAWidgetDropsOnlyItsEntryAndItsBackgroundPhoto() throws Exception {
        File photo = new File(OtherUtils.makePathBackground(context()), "photo.jpg");
        assertTrue(photo.createNewFile());
        ItemRemiWidget withPhoto = note(3, 0);
        withPhoto.setItemBackground(new ItemBorder("photo.jpg"));
        store(withPhoto, note(4, 0));

        context().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(context(), BaseProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 3));
        ShadowLooper.idleMainLooper();
        ArrayList<ItemRemiWidget> widgets = WidgetPrefs.loadWidgets(context());
        assertEquals(1, widgets.size());
        assertEquals(4, widgets.get(0).getIdWidget());
        // Files are deleted on a worker thread.
        for (int i = 0; i < 50 && photo.exists(); i++) Thread.sleep(20);
        assertFalse(photo.exists());
    }
}
