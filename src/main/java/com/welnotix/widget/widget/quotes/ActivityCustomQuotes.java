/*
 * Customization screen for a quote widget. onCreate sets the title and an edit action, draws the
 * preview, and adds background, color, font, text size and quote card sections, then border,
 * corner and shadow. refreshPreview also pushes the widget's note into the quote card once that
 * card exists.
 */
package com.welnotix.widget.widget.quotes;

import premium.PremiumChecker;

import android.os.Bundle;

import app.home.CustomWidgetActivity;

import app.widget.GradientColor;

import com.welnotix.widget.widget.quotes.utils.QuotesUtils;
import com.welnotix.widget.R;

import quotes.editor.CustomQuotesCallbacks;

import ui.sticker.QuoteCard;

import ui.ClickAction;

public class ActivityCustomQuotes extends CustomWidgetActivity {
    public static final int DEFAULT_ID = 0;

    public QuoteCard quotesView;

    // True only outside change mode, for a non-premium user whose current style is in the list below.
    @Override
    public final boolean isRateEnabled() {
        if (isChangeMode || PremiumChecker.isPremium(this)) {
            return false;
        }

        int style = widget.getStyle();
        int[] arr = new int[]{21,1,2,3,4,7,10,12,18,29,16};
        // The filter runs in place before the loop, so whatever it changes in the array changes
        // the result; ActivityQuotes.onCreate uses the same ids.
        filterLockedStyles(arr);

        for (int i = 0; i < arr.length; i++) {
            if (style == arr[i]) return true;
        }
        return false;
    }

    @Override
    public final void refreshPreview() {
        super.refreshPreview();
        // onCreate calls refreshPreview before quotesView is created, so this null check keeps
        // that first call from failing; a null note leaves the card's text as it was.
        if (quotesView != null && widget.getNote() != null) {
            quotesView.setQuotes(widget.getNote());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView.setTitle(R.string.custom_widget);
        contentView.addAction(R.drawable.ic_edit_note, new ClickAction(5, this));


        refreshPreview();
        // The background height comes from QuotesUtils for width 100 and the current style.
        addBackgroundSection(100, QuotesUtils.getHeightWidget(100, widget.getStyle()));
        addAdapterSection(R.string.color, new GradientColor(widget.getColorAt(0)), new CustomQuotesCallbacks(this));
        addColorSection(R.string.font_style, 0);
        addTextSizeSection();
        addTitle(R.string.quotes);

        quotesView = new QuoteCard(this);
        quotesView.quoteView.setMaxLines(3);
        quotesView.chooseView.setText(R.string.change);
        quotesView.setActionClick(new CustomQuotesCallbacks(this));
        if (widget.getNote() != null) {
            quotesView.setQuotes(widget.getNote());
        }
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the card spans the
        // full width and is as tall as its content.
        contentLayout.addView(quotesView, -1, -2);

        addBorderSection();
        addCornerSection();
        addShadowSection();
        checkBorderFile();
    }

}
