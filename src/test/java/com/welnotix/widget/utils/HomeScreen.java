package com.welnotix.widget.utils;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.widget.support.WidgetPrefs;

import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;

import java.util.ArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test help: a home screen (Robolectric's widget host) holding BaseProvider's widgets. */
public final class HomeScreen {

    private HomeScreen() {
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Places a widget on the home screen and keeps the editor's JSON for it as MainActivity's
     * host-configured save does (stored under the new id, then an update request); returns the id.
     */
    public static int add(String json) {
        int id = shadowOf(AppWidgetManager.getInstance(context())).createWidget(BaseProvider.class, R.layout.layout_photo);
        ItemRemiWidget widget = new Gson().fromJson(json, ItemRemiWidget.class);
        widget.setIdWidget(id);
        ArrayList<ItemRemiWidget> widgets = WidgetPrefs.loadWidgets(context());
        widgets.add(widget);
        WidgetPrefs.saveWidgets(context(), widgets);
        BaseProvider.requestWidgetUpdate(context(), id);
        ShadowLooper.idleMainLooper();
        return id;
    }

    /** The bitmap BaseProvider last drew into the widget's view. */
    public static Bitmap drawn(int id) {
        View view = shadowOf(AppWidgetManager.getInstance(context())).getViewFor(id);
        return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.im_photo)).getDrawable()).getBitmap();
    }

    /**
     * Legacy graphics keep no pixels, but a bitmap's description lists what was drawn on it: the
     * path of the image file drawn last, over the whole widget, or null.
     */
    public static String drawnFile(int id) {
        Bitmap bitmap = drawn(id);
        Matcher file = Pattern.compile("file:(\\S+) at \\(0.0,0.0\\) with height=" + bitmap.getHeight()
                + ".0 and width=" + bitmap.getWidth() + ".0$").matcher(shadowOf(bitmap).getDescription());
        return file.find() ? file.group(1) : null;
    }

    /** The first view of the type under root (depth first) that passes the test. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
