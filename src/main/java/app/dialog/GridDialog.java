/*
 * Shows a titled dialog with a three-column grid of items that are filled in on a background
 * thread. The constructor removes the window title and makes the window background transparent.
 * onCreate builds a centered panel and attaches a ContentAdapter over the items list. It then
 * starts a TaskRunnable with LOAD_ITEMS, whose results come back through a Handler wrapping a
 * MessageHandler.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ContentAdapter;
import app.home.CustomWidgetActivity;
import app.home.EditorCallback;
import app.task.TaskRunnable;
import belnobex.MessageHandler;
import actions.ActionRunnable;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.custom.TextW;

import java.util.ArrayList;

public final class GridDialog extends Dialog {

    public final String title;
    public final TextEntryCallback listener;

    /**
     * Starts empty and is passed by reference to the adapter built in onCreate.
     */
    public final ArrayList items;
    public ContentAdapter adapter;

    public GridDialog(CustomWidgetActivity activity, String title, EditorCallback listener) {
        super(activity);
        this.listener = listener;
        this.title = title;
        this.items = new ArrayList();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int windowWidth = OtherUtils.getWidthScreen(getContext());

        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER);

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));

        // The panel is 75% of the screen width and as tall as the screen is wide, for example 810
        // by 1080 on a 1080-pixel screen.
        layout.addView(container, windowWidth * 75 / 100, windowWidth);
        setContentView(layout);

        TextW title = new TextW(getContext());
        title.setText(this.title);
        title.setTextColor(Color.BLACK);
        title.updateTextStyle(4f, 600);
        // Vertical padding is a fiftieth of the screen width, about 21 pixels at 1080.
        title.setPadding(0, windowWidth / 50, 0, windowWidth / 50);
        container.addView(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#aaaaaa"));
        // A 2-pixel gray rule sits under the title.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, 2);

        RecyclerView gridView = new RecyclerView(getContext(), null);
        container.addView(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The adapter gets an ActionRunnable carrying the DISMISS code and this dialog.
        adapter = new ContentAdapter(items, new ActionRunnable(DISMISS, this), 3);
        gridView.setAdapter(adapter);
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        // The adapter field is assigned before the thread starts. The Handler is created here on
        // the thread running onCreate, so its messages are delivered on that thread's looper and
        // not on the loader thread.
        new Thread(new TaskRunnable(this, LOAD_ITEMS, new Handler(new MessageHandler(2, this)))).start();
    }

    public static final int DISMISS = 24;
    public static final int LOAD_ITEMS = 26;
}
