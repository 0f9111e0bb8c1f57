/*
 * Shows the stickers of the pack given by name in a three-column grid, under a title and a
 * divider. onCreate binds the adapter to arrSticker, then getData lists the pack folder on a
 * background thread. The file paths come back through a Handler, which appends them to that same
 * list and refreshes the adapter. A tap passes the chosen path to the callback and closes the
 * dialog.
 */
package com.welnotix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.adapter.AdapterShowSticker;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

import java.io.File;
import java.util.ArrayList;

public class DialogChooseSticker extends Dialog {
    private final DialogStickerResult stickerResult;
    private AdapterShowSticker adapterShowSticker;
    private final ArrayList<String> arrSticker;
    private final String name;

    public DialogChooseSticker(@NonNull Context context, String name, DialogStickerResult stickerResult) {
        super(context);
        this.stickerResult = stickerResult;
        this.name = name;
        this.arrSticker = new ArrayList<>();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int wScreen = OtherUtils.getWidthScreen(getContext());
        LinearLayout llRoot = new LinearLayout(getContext());
        llRoot.setGravity(Gravity.CENTER);
        LinearLayout llMain = new LinearLayout(getContext());
        llMain.setOrientation(LinearLayout.VERTICAL);
        llMain.setGravity(Gravity.CENTER_HORIZONTAL);
        llMain.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
        // The panel is 75% of the screen wide and as tall as the screen is wide, e.g. 810 by 1080
        // px. The grid fills the space left below the title.
        llRoot.addView(llMain, (wScreen * 75) / 100, wScreen);
        setContentView(llRoot);

        TextW tv = new TextW(getContext());
        tv.setText(name);
        tv.setTextColor(Color.BLACK);
        tv.setupText(600, 4, 0);
        int s = wScreen / 50;
        tv.setPadding(0, s, 0, s);
        llMain.addView(tv, -2, -2);

        View vDivider = new View(getContext());
        vDivider.setBackgroundColor(Color.parseColor("#aaaaaa"));
        llMain.addView(vDivider, -1, 2);

        RecyclerView rcv = new RecyclerView(getContext());
        llMain.addView(rcv, -1, -1);
        // The adapter shares arrSticker, so paths appended later show once notifyDataSetChanged
        // runs. The tapped index is looked up in this same list.
        rcv.setAdapter(adapterShowSticker = new AdapterShowSticker(arrSticker, index -> {
            stickerResult.onStickerPickResult(arrSticker.get(index));
            cancel();
        }));
        rcv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        getData();
    }

    private void getData() {
        // The Handler is built on the thread that runs onCreate, so its callback and the list
        // changes run there and not on the loader thread.
        Handler h = new Handler(msg -> {
            @SuppressWarnings("unchecked")
            ArrayList<String> loaded = (ArrayList<String>) msg.obj;
            arrSticker.addAll(loaded);
            // Paths are kept even after the dialog stops showing; only the adapter refresh is
            // skipped.
            if (!isShowing()) return true;
            adapterShowSticker.notifyDataSetChanged();
            return true;
        });

        new Thread(() -> {
            String pathPackSticker = OtherUtils.makePathPackSticker(getContext()) + "/" + name;
            File fSticker = new File(pathPackSticker);
            String[] arrFile = fSticker.list();
            // A missing or empty folder posts nothing and leaves the grid empty.
            if (arrFile != null && arrFile.length > 0) {
                ArrayList<String> loaded = new ArrayList<>();
                for (String s : arrFile) {
                    // A name is skipped if it contains thumb anywhere. File.list gives no fixed
                    // order, so the grid order may vary.
                    if (s.contains("thumb")) continue;
                    loaded.add(pathPackSticker + "/" + s);
                }
                h.obtainMessage(1, loaded).sendToTarget();
            }
        }).start();
    }
}
