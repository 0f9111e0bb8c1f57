/*
 * Shows a titled panel holding a sideways-scrolling grid of masks that GetData.getMaskData fills.
 * The adapter is created empty in onCreate and receives items only through the load callback.
 * Tapping an entry hands its id list to the MaskResult and closes the dialog.
 */
package com.welnotix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.adapter.AdapterMask;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.icon.GetData;

import java.util.ArrayList;

public class DialogChooseMask extends Dialog {
    private AdapterMask adapterMask;
    private final MaskResult maskResult;

    public DialogChooseMask(@NonNull Context context, MaskResult maskResult) {
        super(context);
        this.maskResult = maskResult;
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
        llRoot.addView(llMain, (wScreen * 82) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(llRoot);

        int mar = wScreen / 25;
        // This background call takes a second value scaled from the screen width, e.g. 1080 / 30 =
        // 36.
        llMain.setBackground(OtherUtils.bgLayout(Color.parseColor("#f1ffffff"), wScreen / 30));

        TextW tvTitle = new TextW(getContext());
        tvTitle.setTextColor(Color.parseColor("#454545"));
        tvTitle.setupText(400, 4, 0);
        tvTitle.setPadding(mar, mar, mar, mar);
        tvTitle.setText(R.string.mask);
        llMain.addView(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rcv = new RecyclerView(getContext());
        // maskResult is called without a null check, so it must be non-null. The result is
        // delivered first, and then the dialog closes.
        rcv.setAdapter(adapterMask = new AdapterMask(arrId -> {
            maskResult.onResult(arrId);
            cancel();
        }));
        // Three spans in a horizontal grid give three rows that scroll sideways.
        rcv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.HORIZONTAL, false));
        llMain.addView(rcv, -1, -2);

        GetData.getMaskData(getContext(), arrPath -> {
            // Data that arrives after the dialog has stopped showing is dropped and never reaches
            // the adapter.
            if (!isShowing()) return;
            adapterMask.addData(arrPath);
        });
    }

    /**
     * Receives the id list of the tapped mask entry.
     */
    public interface MaskResult {
        void onResult(ArrayList<String> arrId);
    }
}
