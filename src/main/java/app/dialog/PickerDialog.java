/*
 * Shows one of three choice dialogs, picked by the duration field. Mode 0 lists three wind speed
 * units and mode 1 lists change_photo intervals in minutes, each as OptionRow entries with the
 * stored preference checked. The quotes constructor sets mode 2, which shows a titled list from a
 * ContentAdapter. savePreference writes the chosen value under the key for the current mode,
 * reports it through the listener as an IntResultCallback and closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ContentAdapter;
import app.picker.OnPathSelectListener;
import app.widget.support.IntResultCallback;
import actions.ActionRunnable;
import quotes.editor.CustomQuotesCallbacks;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.widget.quotes.ActivityCustomQuotes;

public final class PickerDialog extends Dialog implements OnPathSelectListener {

    /**
     * Typed as Object because the two constructors store different callback types. Each use casts
     * it to the interface it needs and throws ClassCastException if the type does not match.
     */
    public final Object listener;
    /**
     * Selects the layout in onCreate and the preference key in savePreference. Any value other
     * than 0 or 1 shows the quotes list.
     */
    public final int duration;

    public PickerDialog(Context context, ActionRunnable listener, int mode) {
        super(context);
        duration = mode;
        this.listener = listener;

        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before the content view is set.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public PickerDialog(ActivityCustomQuotes quotes, CustomQuotesCallbacks customQuotesCallbacks) {
        super(quotes);
        // Fixed at 2 so that onCreate takes its default branch and shows the quotes list.
        duration = 2;
        listener = customQuotesCallbacks;
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (duration) {
            case 0:
                super.onCreate(savedInstanceState);

                int width = OtherUtils.getWidthScreen(getContext());

                LinearLayout parent = new LinearLayout(getContext());
                parent.setGravity(Gravity.CENTER);

                LinearLayout background = new LinearLayout(getContext());
                background.setOrientation(LinearLayout.VERTICAL);
                background.setGravity(Gravity.CENTER_HORIZONTAL);

                // The panel is 75% of the screen width and only as tall as its rows.
                parent.addView(background, width * 75 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                setContentView(parent);

                int dp15 = width / 25;

                background.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
                background.setPadding(dp15 * 2, dp15, dp15 * 2, dp15);

                // Reads the "SharedPreferences" file in mode 0, which is MODE_PRIVATE. A missing
                // wind_speed reads as 0, so the first option is checked by default.
                int oldValue = getContext().getSharedPreferences("SharedPreferences", 0).getInt("wind_speed", 0);
                int[] items = {0, 1, 2};

                for (int i = 0; i < items.length; ++i) {
                    OptionRow view = new OptionRow(getContext());
                    // The first row hides its divider so that no line appears above the list.
                    if (i == 0) view.divider.setVisibility(View.GONE);
                    // Each row gets an ActionRunnable carrying SAVE_VALUE and this dialog.
                    view.bind(items[i], items[i] == oldValue, new ActionRunnable(SAVE_VALUE, this));

                    background.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            case 1:
                super.onCreate(savedInstanceState);

                int width2 = OtherUtils.getWidthScreen(getContext());

                LinearLayout parent2 = new LinearLayout(getContext());
                parent2.setGravity(Gravity.CENTER);

                LinearLayout background2 = new LinearLayout(getContext());
                background2.setOrientation(LinearLayout.VERTICAL);
                background2.setGravity(Gravity.CENTER_HORIZONTAL);

                parent2.addView(background2, width2 * 75 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                setContentView(parent2);

                int dp1 = width2 / 25;

                background2.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
                background2.setPadding(dp1 * 2, dp1, dp1 * 2, dp1);

                // A missing change_photo reads as 1, which matches the first option. A stored
                // value that is not in the list leaves every row unchecked.
                int oldV2alue = getContext().getSharedPreferences("SharedPreferences", 0).getInt("change_photo", 1);
                int[] items2 = {1, 3, 5, 10, 30, 60, 90};

                for (int i = 0; i < items2.length; ++i) {
                    // The int constructor makes a row of kind 1, which is labeled in minutes.
                    OptionRow view = new OptionRow(getContext(), 0);
                    if (i == 0) {
                        view.divider.setVisibility(View.GONE);
                    }
                    view.bind(items2[i], items2[i] == oldV2alue, new ActionRunnable(SET_DURATION, this));

                    background2.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            default:
                super.onCreate(savedInstanceState);

                int dp15q = OtherUtils.getWidthScreen(getContext());
                int dp16p = dp15q / 25;

                LinearLayout parentQuotes = new LinearLayout(getContext());
                parentQuotes.setGravity(Gravity.CENTER);

                LinearLayout backgroundQuotes = new LinearLayout(getContext());
                backgroundQuotes.setOrientation(LinearLayout.VERTICAL);
                backgroundQuotes.setGravity(Gravity.CENTER_HORIZONTAL);
                backgroundQuotes.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));

                // The quotes panel is 75% of the width and 1.5 times the width tall, for example
                // 810 by 1620 on a 1080-pixel screen.
                parentQuotes.addView(backgroundQuotes, dp15q * 75 / 100, dp15q * 3 / 2);
                setContentView(parentQuotes);

                TextW title = new TextW(getContext());
                title.setText(R.string.quotes_suggest);
                title.setTextColor(Color.parseColor("#454545"));
                title.updateTextStyle(4f, 600);
                title.setPadding(0, dp15q / 50, 0, dp15q / 50);

                backgroundQuotes.addView(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // This dialog, an OnPathSelectListener, is passed to the adapter.
                ContentAdapter adapter = new ContentAdapter(getContext(), this);
                RecyclerView recyclerView = new RecyclerView(getContext(), null);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                backgroundQuotes.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
        }
    }

    @Override
    public final void onPathSelect(String path) {
        ((OnPathSelectListener) listener).onPathSelect(path);
        // Closing comes after the forward, so the callback runs while the dialog is still showing.
        cancel();
    }

    public final void savePreference(int value) {
        // Mode 0 saves to wind_speed. Every other mode saves to change_photo, and that includes
        // the quotes mode.
        switch (duration) {
            case 0:
                // apply writes to disk asynchronously but updates the in-memory value at once, so
                // the next dialog reads the new choice.
                getContext().getSharedPreferences("SharedPreferences", 0).edit().putInt("wind_speed", value).apply();
                ((IntResultCallback) listener).onResult(value);
                cancel();
                break;
            default:
                getContext().getSharedPreferences("SharedPreferences", 0).edit().putInt("change_photo", value).apply();
                ((IntResultCallback) listener).onResult(value);
                cancel();
                break;
        }
    }


    /**
     * Action codes handed to ActionRunnable with this dialog: SET_DURATION for the minutes rows
     * and SAVE_VALUE for the wind speed rows.
     */
    private static final int SET_DURATION = 25;
    private static final int SAVE_VALUE = 23;
}
