/*
 * Shows a fixed-size dialog with a title above a vertical list of quotes from AdapterQuotes. The
 * dialog registers itself as the adapter's QuotesResult. When the adapter reports a selection, the
 * dialog forwards the value to the caller's QuotesResult and then cancels itself. getAllQuotes
 * runs once after the list is attached in onCreate.
 */
package com.welnotix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.R;
import com.welnotix.widget.adapter.AdapterQuotes;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.utils.OtherUtils;

public class DialogListQuotes extends Dialog implements AdapterQuotes.QuotesResult {
    /**
     * The caller's receiver; it gets every value that the adapter reports through this dialog.
     */
    private final AdapterQuotes.QuotesResult quotesResult;

    public DialogListQuotes(Context context, AdapterQuotes.QuotesResult quotesResult) {
        super(context);
        this.quotesResult = quotesResult;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int widthScreen = OtherUtils.getWidthScreen(getContext());
        int pad = widthScreen / 25;

        LinearLayout lnRoot = new LinearLayout(getContext());
        lnRoot.setGravity(Gravity.CENTER);

        LinearLayout lnParent = new LinearLayout(getContext());
        lnParent.setOrientation(LinearLayout.VERTICAL);
        lnParent.setGravity(Gravity.CENTER_HORIZONTAL);
        lnParent.setBackground(OtherUtils.bgLayout(getContext(), Color.parseColor("#f1ffffff")));
        // Width is 75% and height 150% of the screen width; for example, 810 × 1620 px on a 1080
        // px screen. The list, with MATCH_PARENT height, takes the space left below the title.
        lnRoot.addView(lnParent, widthScreen * 75 / 100, widthScreen * 3 / 2);
        setContentView(lnRoot);

        //init title
        TextW labTitle = new TextW(getContext());
        labTitle.setText(R.string.quotes_suggest);
        labTitle.setTextColor(Color.parseColor("#454545"));
        labTitle.updateTextStyle(4.0f, 600);

        int pad5 = widthScreen / 50;
        labTitle.setPadding(0, pad5, 0, pad5);
        lnParent.addView(labTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Passing this dialog as the callback routes every selection through onQuotesResult below.
        AdapterQuotes adapterQuotes = new AdapterQuotes(getContext(), this);
        RecyclerView rvQuotes = new RecyclerView(getContext());
        rvQuotes.setAdapter(adapterQuotes);
        rvQuotes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        lnParent.addView(rvQuotes, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getAllQuotes();
    }

    @Override
    public void onQuotesResult(String fileName) {
        quotesResult.onQuotesResult(fileName);
        cancel();
    }

    private void getAllQuotes() {

    }

}
