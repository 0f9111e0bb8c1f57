/*
 * Builds the dialog's view tree in code in onCreate, then fills the grid asynchronously. A worker
 * thread running ResourceLoadTask and a Handler share the masks list. The Handler's callback
 * ignores the message and passes that list to a ListCallback built with 1. Picks from the grid go
 * through the adapter's ListCallback built with 0. The window feature and background are set in
 * the constructor, before onCreate sets any content.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

import app.dialog.ListCallback;
import app.dialog.ListListener;
import app.iconload.ResourceLoadTask;
import app.picker.ContentAdapter;

/**
 * Mask picker: a grid of the masks in mask.json, loaded on a worker thread. A pick goes to
 * listener.onItems (null for the first, empty entry) and closes the dialog; back or an outside
 * touch closes it without a pick.
 */
public final class InterstitialDialog extends Dialog {
    /**
     * Receives the pick; final and set once in the constructor.
     */
    public final ListListener listener;
    /**
     * Null until onCreate runs, since it is created there together with the grid.
     */
    public ContentAdapter adapter;

    public InterstitialDialog(Context context, ListListener listener) {
        super(context);
        this.listener = listener;
        // Must precede setContentView in onCreate, because Android rejects feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Leaves only the rounded content card visible around the centred root.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenWidth = OtherUtils.getWidthScreen(getContext());
        LinearLayout root = new LinearLayout(getContext());
        root.setGravity(Gravity.CENTER);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The corner radius scales with the screen: 1080 px wide gives 1080 / 30 = 36.
        content.setBackground(OtherUtils.bgLayout(Color.parseColor("#f1ffffff"), screenWidth / 30));
        // Multiplying before dividing keeps precision: 1080 * 82 / 100 = 885 px wide.
        root.addView(content, screenWidth * 82 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);

        // 1080 / 25 = 43 px of padding around the title.
        int margin = screenWidth / 25;
        TextW title = new TextW(getContext());
        title.setTextColor(Color.parseColor("#454545"));
        title.updateTextStyle(4f, 400);
        title.setPadding(margin, margin, margin, margin);
        title.setText(R.string.mask);
        content.addView(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = new RecyclerView(getContext(), null);
        adapter = new ContentAdapter(new ListCallback(this, 0));
        recyclerView.setAdapter(adapter);
        // Three rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.HORIZONTAL, false));
        content.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Raw list shared with the worker thread; the handler reads it only after the worker's
        // message arrives.
        ArrayList masks = new ArrayList();
        // Created in onCreate, so it is bound to the main looper and its callback updates the grid
        // on the UI thread; returning true marks the message as handled.
        Handler handler = new Handler(message -> {
            new ListCallback(this, 1).onListLoaded(masks);
            return true;
        });
        // Started last, so the adapter and handler already exist when results arrive.
        new Thread(new ResourceLoadTask(getContext(), masks, handler, 1)).start();
    }
}
