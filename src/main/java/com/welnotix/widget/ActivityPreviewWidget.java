/*
 * Shows a preview of one saved widget with a column of action buttons under it. onCreate picks the
 * widget whose id came in the "data_widget" extra and closes at once if none matches. Otherwise it
 * builds the header, the preview, a shadow bar and a scroll view of buttons, each wired to a
 * PreviewClickListener with its own code. Activity results go to PreviewCallback through
 * resultLauncher. When pendingApply is true on resume, the widget is asked to refresh and the
 * screen closes.
 */
package com.welnotix.widget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.view.Gravity;

import androidx.activity.result.ActivityResultLauncher;

import app.dialog.LoadingDialog;

import app.home.FullScreenActivity;
import app.home.PreviewCallback;
import app.home.PreviewClickListener;
import app.ui2.ScreenLayout;
import app.widget.support.WidgetPrefs;

import androidx.activity.result.contract.ActivityResultContracts;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;

import ui.sticker.FittedBitmapView;
import ui.sticker.HeaderLayout;
import ui.sticker.ShadowBarView;
import ui.sticker.SwitchableScrollView;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityPreviewWidget extends FullScreenActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onCreate before updateAdCounter first runs; that method writes its text.
     */
    public TextW adCounterText;
    public LoadingDialog adHelper;
    public LinearLayout widgetContainer;
    public FittedBitmapView previewView;
    /**
     * This class only reads it, in onResume, and it starts false.
     */
    public boolean pendingApply;
    /**
     * Registered in onCreate, because AndroidX requires a result launcher to be registered before
     * the activity is started.
     */
    public ActivityResultLauncher resultLauncher;
    public ItemRemiWidget selectedWidget;
    /**
     * Raw list from WidgetPrefs.loadWidgets; its elements are cast to ItemRemiWidget while
     * searching.
     */
    public ArrayList widgetList;

    /**
     * Appends the widget's ads count and a fixed total of 3 to the localized label, so with
     * getAdsNum() returning 2 the text ends in " (2/3)". Both selectedWidget and adCounterText
     * must be set before this is called.
     */
    public final void updateAdCounter() {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.watch_ads_to_get_free));
        builder.append(" (");
        builder.append(selectedWidget.getAdsNum());
        builder.append("/3)");
        String text = builder.toString();
        adCounterText.setText(text);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            // -2 marks a missing extra. Any other value, including -1, is looked up as a widget
            // id.
            int intExtra = intent.getIntExtra("data_widget", -2);
            if (intExtra != -2) {
                this.widgetList = WidgetPrefs.loadWidgets(this);
                Iterator it = this.widgetList.iterator();
                // A linear search that stops at the first widget whose id matches. With duplicate
                // ids only the first is used, and with no match selectedWidget stays null.
                while (true) {
                    if (it.hasNext()) {
                        ItemRemiWidget itemRemiWidget = (ItemRemiWidget) it.next();
                        if (itemRemiWidget.getIdWidget() == intExtra) {
                            this.selectedWidget = itemRemiWidget;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        // Closes before any view or listener is built. This covers a missing intent, a missing
        // extra and an unknown id.
        if (this.selectedWidget == null) {
            finish();
            return;
        }
        this.adHelper = new LoadingDialog(this);
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PreviewCallback(this));
        HeaderLayout headerLayout = new HeaderLayout(this);
        setContentView(headerLayout);
        headerLayout.setTitle(R.string.title_widget_pro);
        headerLayout.setColorBgContent(Color.parseColor("#E5E5E5"));
        int width = OtherUtils.getWidthScreen(this);
        // unit is 1.5% of the width, truncated: 16 on a 1080-pixel screen, where margin is 32 and
        // the preview is 540 high. Buttons use 3*unit padding, and bgSel receives 12*unit.
        int unit = (int) ((width * 1.5f) / 100.0f);
        int margin = (width * 3) / 100;
        this.previewView = new FittedBitmapView(this);
        this.previewView.setId(973487);
        this.previewView.setBm(BaseProvider.loadWidgetBitmap(this, this.selectedWidget));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (width * 10) / 20);
        layoutParams.setMargins(margin, margin, margin, margin);
        headerLayout.addContent(this.previewView, layoutParams);
        ShadowBarView shadowBarView = new ShadowBarView(this);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.BELOW, this.previewView.getId());
        // The shadow bar and the scroll view are both anchored below the preview. The scroll view
        // is pushed down by the bar's getMarTop value and keeps unit space at the bottom.
        headerLayout.addContent(shadowBarView, layoutParams2);
        SwitchableScrollView switchableScrollView = new SwitchableScrollView(this);
        switchableScrollView.setVerticalScrollBarEnabled(false);
        // Fill viewport stretches the container to the visible height, so the weighted spacer can
        // push the last view to the bottom when the buttons are short.
        switchableScrollView.setFillViewport(true);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.addRule(RelativeLayout.BELOW, this.previewView.getId());
        layoutParams3.setMargins(0, (int) shadowBarView.getMarTop(), 0, unit);
        headerLayout.addContent(switchableScrollView, layoutParams3);
        this.widgetContainer = new LinearLayout(this);
        this.widgetContainer.setOrientation(LinearLayout.VERTICAL);
        switchableScrollView.addView(this.widgetContainer, -1, -2);
        TextW textW = new TextW(this);
        textW.updateTextStyle(4.3f, 400);
        textW.setPadding(0, unit * 3, 0, unit * 3);
        textW.setGravity(Gravity.CENTER_HORIZONTAL);
        textW.setText(R.string.go_premium);
        textW.setBackground(OtherUtils.bgSel(Color.parseColor("#FFC200"), unit * 12));
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int doubleMargin = margin * 2;
        layoutParams4.setMargins(doubleMargin, doubleMargin, doubleMargin, margin);
        this.widgetContainer.addView(textW, layoutParams4);
        this.adCounterText = new TextW(this);
        this.adCounterText.updateTextStyle(4.3f, 400);
        this.adCounterText.setPadding(0, unit * 3, 0, unit * 3);
        this.adCounterText.setGravity(Gravity.CENTER_HORIZONTAL);
        this.adCounterText.setBackground(OtherUtils.bgSel(Color.parseColor("#0C9059"), unit * 12));
        // Fills in the counter text now, so the button shows the current count from the first
        // frame.
        updateAdCounter();
        LinearLayout.LayoutParams adsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adsParams.setMargins(doubleMargin, margin, doubleMargin, margin);
        this.widgetContainer.addView(this.adCounterText, adsParams);
        // The rate button is added only when the first saved type-style value is -1, so the column
        // has either three or four buttons.
        if (WidgetPrefs.loadWidgetTypeStyle(this)[0] == -1) {
            TextW textW2 = new TextW(this);
            textW2.updateTextStyle(4.3f, 400);
            textW2.setPadding(0, unit * 3, 0, unit * 3);
            textW2.setGravity(Gravity.CENTER_HORIZONTAL);
            textW2.setBackground(OtherUtils.bgSel(Color.parseColor("#2FA6FF"), unit * 12));
            textW2.setText(R.string.rate_get_widget_2);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams5.setMargins(doubleMargin, margin, doubleMargin, margin);
            this.widgetContainer.addView(textW2, layoutParams5);
            textW2.setOnClickListener(new PreviewClickListener(this, 0));
        }
        TextW textW3 = new TextW(this);
        textW3.updateTextStyle(4.3f, 400);
        textW3.setPadding(0, unit * 3, 0, unit * 3);
        textW3.setGravity(Gravity.CENTER_HORIZONTAL);
        textW3.setBackground(OtherUtils.bgSel(Color.parseColor("#E83F67"), unit * 12));
        textW3.setText(R.string.custom_widget);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.setMargins(doubleMargin, margin, doubleMargin, margin);
        this.widgetContainer.addView(textW3, layoutParams6);
        // weighted spacer pushes the bottom view down
        this.widgetContainer.addView(new View(this), new LinearLayout.LayoutParams(-1, 0, 1.0f));
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.setMargins(unit, 0, unit, margin);
        this.widgetContainer.addView(new ScreenLayout(this, 0), layoutParams7);
        // Each button passes this activity and a distinct code to PreviewClickListener: 1 for
        // premium, 2 for the custom widget, 3 for the ads counter and 0 for the optional rate
        // button.
        textW.setOnClickListener(new PreviewClickListener(this, 1));
        textW3.setOnClickListener(new PreviewClickListener(this, 2));
        this.adCounterText.setOnClickListener(new PreviewClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pendingApply) {
            // Asks BaseProvider to update the selected widget by its id, then closes.
            // selectedWidget is set here, because onCreate finishes early when it is null.
            BaseProvider.requestWidgetUpdate(getApplicationContext(), this.selectedWidget.getIdWidget());
            finish();
        }
    }
}
