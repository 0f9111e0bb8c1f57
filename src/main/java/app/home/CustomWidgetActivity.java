/*
 * Abstract widget editor screen. onCreate lays out a preview at the top, a bottom bar with the add
 * or change button, and a scrollable column between them. The add...Section methods append titled
 * controls to that column, and each wires its input to an EditorCallback or SettingsCallback with
 * a numeric code. Edits go into the shared widget, and refreshPreview redraws the preview from it.
 * Picked background and icon files are tracked by name, so an earlier pick is deleted when a new
 * one is accepted, and saveAndFinish deletes picked files the widget does not use before returning
 * the widget as JSON. Relies on BaseWidgetActivity.onCreate having set contentView, widget and
 * isChangeMode.
 */
package app.home;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.BorderList;
import app.picker.ColorPickerAdapter;
import app.picker.ContentAdapter;
import app.picker.IconAdapter;
import app.picker.NotificationUpdater;
import app.picker.OnColorSelectListener;
import app.picker.PickerAdapter;

import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;

import app.widget.GradientColor;
import app.widget.support.WidgetPrefs;

import app.iconload.ResourceLoadTask;

import premium.PremiumChecker;
import app.style.StyleAdapter;
import selection.SelectionCallback;
import popup.InterstitialDialog;
import belnobex.InterstitialManager;
import androidx.cardview.widget.CardView;

import ui.sticker.FittedBitmapView;
import ui.sticker.ProgressSlider;
import ui.sticker.ShadowBarView;
import ui.sticker.SwitchableScrollView;

import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.widget.weather.item.ItemStyle;

import java.io.File;
import java.util.ArrayList;

public abstract class CustomWidgetActivity extends BaseWidgetActivity {

    public FittedBitmapView preview;
    public SwitchableScrollView scrollView;
    public LinearLayout contentLayout;
    public LinearLayout bottomBar;
    public TextW addButtonLabel;
    public TextW rateHint;
    public LinearLayout addButtonLayout;
    /**
     * When true, onResume resets the button label and the bottom bar padding and hides rateHint.
     */
    public boolean needsRefresh;

    public int bgFirstColor, bgSecondColor;

    public BorderList backgroundAdapter;
    public LinearLayout borderSection, cornerSection;

    /**
     * Name of the latest picked icon file; case 13 copies it to previousIconPath, and
     * saveAndFinish deletes its file unless the widget uses it.
     */
    public String pendingIconPath;
    /**
     * Icon file accepted by the last case 13 result; the next such result deletes it first.
     */
    public String previousIconPath;
    public ContentAdapter stickerAdapter;

    /**
     * Raw list shared with iconStyleAdapter; it begins with a single null entry.
     */
    public ArrayList iconItems;
    public StyleAdapter iconStyleAdapter;
    public LoadingDialog stylePicker;

    public ItemStyle selectedStyle;
    /**
     * Background file accepted by the last case 12 result; the next such result deletes it first.
     */
    public String previousFileName;
    /**
     * Name of the latest picked background file; case 12 adopts it, and saveAndFinish deletes it
     * unless the widget background path equals it.
     */
    public String tempFileName;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> fileLauncher;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, as AndroidX requires this before the activity starts; each
        // launcher's result goes to EditorCallback with its own code, 4, 5 or 6.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorCallback(this, 4));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorCallback(this, 5));
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorCallback(this, 6));
        contentView.setColorBgContent(Color.parseColor("#E5E5E5"));

        int screenWidth = OtherUtils.getWidthScreen(this);
        // One percent of the screen width, for example 10 px on a 1080 px screen, used as card
        // elevation and as the base of the button label padding.
        int padding = screenWidth / 100;

        // White filler half the screen width tall at the bottom, for example 540 px at 1080 px
        // width, added before the bottom bar so it draws beneath it.
        View view = new View(this);
        view.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth / 2);
        paramsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.addContent(view, paramsView);

        contentView.addBanner();

        bottomBar = new LinearLayout(this);
        // A fixed id is needed because the shadow bar and scroll view below are placed ABOVE it,
        // and RelativeLayout rules refer to ids.
        bottomBar.setId(12222);
        bottomBar.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.addContent(bottomBar, params);

        int[] widgets = WidgetPrefs.loadWidgetTypeStyle(this);
        // The rate hint appears only when isRateEnabled() is true and loadWidgetTypeStyle reports
        // no saved type (-1). isRateEnabled returns false here, so only an override can show it.
        // Without the hint, the bar gets a top padding of 1/40 of the width instead.
        if (isRateEnabled() && widgets[0] == -1) {
            rateHint = new TextW(this);
            rateHint.updateTextStyle(3.2f, 400);
            rateHint.setTextColor(Color.parseColor("#FF834F"));
            rateHint.setGravity(Gravity.CENTER_HORIZONTAL);
            rateHint.setText(R.string.rate_get_widget);
            rateHint.setPadding(screenWidth / 20, screenWidth / 50, screenWidth / 20, screenWidth / 50);

            bottomBar.addView(rateHint, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rateHint.setOnClickListener(new ActionClickListener(this, 0));
        } else bottomBar.setPadding(0, screenWidth / 40, 0, 0);

        CardView cardView = new CardView(this);
        cardView.setCardElevation(padding);
        cardView.setRadius((float) screenWidth / 40);
        LinearLayout.LayoutParams lpCard = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Side margins of 10% and a gap of 1/40 of the width below the card, for example 108 px
        // and 27 px on a 1080 px screen.
        lpCard.setMargins(screenWidth / 10, 0, screenWidth / 10, screenWidth / 40);

        bottomBar.addView(cardView, lpCard);

        addButtonLabel = new TextW(this);
        addButtonLabel.updateTextStyle(4.6f, 200);
        // Vertical padding of 2.5 times the one-percent unit, for example 25 px at 1080 px width.
        addButtonLabel.setPadding(0, 5 * padding / 2, 0, 5 * padding / 2);
        addButtonLabel.setGravity(Gravity.CENTER_HORIZONTAL);

        if (isChangeMode) addButtonLabel.setText(R.string.change_widget);
        else addButtonLabel.setText(R.string.add_widget);

        addButtonLayout = new LinearLayout(this);
        addButtonLayout.setGravity(Gravity.CENTER);
        addButtonLayout.setBackground(OtherUtils.bgSel(Color.parseColor("#FF834F"), 10f));
        addButtonLayout.setOnClickListener(new ActionClickListener(this, 1));
        addButtonLayout.setOrientation(LinearLayout.HORIZONTAL);

        cardView.addView(addButtonLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addButtonLayout.addView(addButtonLabel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = screenWidth * 3 / 100;

        preview = new FittedBitmapView(this);
        // This id is needed for the BELOW rules of the shadow bar and scroll view.
        preview.setId(973487);
        RelativeLayout.LayoutParams paramsPreview = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth * 10 / 20);
        paramsPreview.setMargins(margin, margin, margin, margin);
        contentView.addContent(preview, paramsPreview);

        ShadowBarView shadowBarView = new ShadowBarView(this);
        RelativeLayout.LayoutParams lpShadow = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The shadow bar and scroll view both fill the band between the preview and the bottom
        // bar, and the scroll view starts getMarTop() lower.
        lpShadow.addRule(RelativeLayout.ABOVE, bottomBar.getId());
        lpShadow.addRule(RelativeLayout.BELOW, preview.getId());
        contentView.addContent(shadowBarView, lpShadow);

        scrollView = new SwitchableScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        RelativeLayout.LayoutParams lpScroll = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lpScroll.addRule(RelativeLayout.ABOVE, bottomBar.getId());
        lpScroll.addRule(RelativeLayout.BELOW, preview.getId());
        lpScroll.setMargins(0, (int) shadowBarView.getMarTop(), 0, 0);
        contentView.addContent(scrollView, lpScroll);

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // LayoutTransition animates sections as they are added to or removed from the column.
        contentLayout.setLayoutTransition(new LayoutTransition());
        scrollView.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.setTitle(R.string.custom_widget);

        // The screen is logged to analytics only when adding a new widget, not in change mode.
        if (!isChangeMode) AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "CustomActivity");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On each resume while needsRefresh is true, restores the label for the current mode and
        // drops the button padding. It also gives the bar the same 1/40-width top padding used
        // without a rate hint, and hides the hint.
        if (needsRefresh) {
            if (isChangeMode) addButtonLabel.setText(R.string.change_widget);
            else addButtonLabel.setText(R.string.add_widget);

            addButtonLayout.setPadding(0, 0, 0, 0);
            bottomBar.setPadding(0, OtherUtils.getWidthScreen(this) / 40, 0, 0);
            rateHint.setVisibility(View.GONE);
        }
    }

    public void refreshPreview() {
        // Renders the current widget state through BaseProvider.loadWidgetBitmap into the preview.
        preview.setBm(BaseProvider.loadWidgetBitmap(this, widget));
    }

    /**
     * Adds a title plus a horizontal color row 14% of the screen width tall; key gives the current
     * gradient, and the listener receives picks.
     */
    public final void addAdapterSection(int nameId, GradientColor key, OnColorSelectListener listener) {
        addTitle(nameId);
        int screenWidth = OtherUtils.getWidthScreen(this);
        RecyclerView recyclerView = createHorizontalList(screenWidth * 14 / 100, contentLayout);
        recyclerView.setAdapter(new ColorPickerAdapter(this, key, listener));
    }

    /**
     * kind chooses which of the widget's font colors to preselect and is handed to
     * SelectionCallback along with each pick.
     */
    public final void addColorSection(int nameId, int kind) {
        addTitle(nameId);
        int screenWidth = OtherUtils.getWidthScreen(this);
        RecyclerView recyclerView = createHorizontalList(screenWidth / 10, contentLayout);
        recyclerView.setHasFixedSize(false);
        String color = widget.getFontAt(kind);
        recyclerView.setAdapter(new PickerAdapter(this, color, new SelectionCallback(kind, this)));
    }

    /**
     * Adds a horizontal RecyclerView of the given height (pixels or WRAP_CONTENT) to the given
     * column and returns it. Callers may swap the layout manager, as the icon and sticker sections
     * do with two-row grids.
     */
    public final RecyclerView createHorizontalList(int size, LinearLayout linearLayout) {
        RecyclerView recyclerView = new RecyclerView(this, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        linearLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, size);
        return recyclerView;
    }

    /**
     * Stores the two colors, and keeps the adapter in backgroundAdapter so that a picked image
     * (request code 12) can select its slot.
     */
    public final void addBackgroundSection(int firstColor, int secondColor) {
        bgFirstColor = firstColor;
        bgSecondColor = secondColor;
        addTitle(R.string.background);

        RecyclerView recyclerView = createHorizontalList(ViewGroup.LayoutParams.WRAP_CONTENT, contentLayout);
        backgroundAdapter = new BorderList(this, new SettingsCallback(this, 4));
        recyclerView.setAdapter(backgroundAdapter);
    }

    public final void addBorderSection() {
        borderSection = new LinearLayout(this);
        borderSection.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(borderSection, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addLabel(R.string.border_style, borderSection);
        RecyclerView recyclerView = createHorizontalList(ViewGroup.LayoutParams.WRAP_CONTENT, borderSection);

        // Preselects the widget's current border image, or nothing when the widget has no border
        // item.
        String path = null;
        if (widget.getItemBorder() != null) path = widget.getItemBorder().path;
        recyclerView.setAdapter(new PickerAdapter(this, path, new EditorCallback(this, 2)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        int screenWidth = OtherUtils.getWidthScreen(this);
        int size = screenWidth / 10;
        int padding = screenWidth / 25;

        // The slider row is 1/10 of the width tall, with side margins of 1/75 and a bottom margin
        // of 1/50 of the width, matching addSeekBarRow's defaults; at 1080 px these are 108, 14
        // and 21 px.
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, size);
        seekParams.setMargins(padding / 3, 0, padding / 3, padding / 2);

        // widget.getBorder() is used directly as slider progress, and SettingsCallback code 3
        // receives the changes.
        addSeekBarRow(borderSection, seekParams, widget.getBorder(), new SettingsCallback(this, 3));
    }

    public final void addIconSection() {
        addTitle(R.string.icon);

        RecyclerView recyclerView = createHorizontalList(ViewGroup.LayoutParams.WRAP_CONTENT, contentLayout);
        IconAdapter adapter = new IconAdapter(new EditorCallback(this, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));

        // icons are loaded on a worker thread and handed back to the adapter through the handler
        ArrayList icons = new ArrayList();
        // The Handler is created on the calling UI thread, so NotificationUpdater runs there and
        // can update the adapter.
        Handler imagePickerHandler = new Handler(new NotificationUpdater(adapter, 5, icons));

        Runnable imagePickerRunnable = new ResourceLoadTask(this, icons, imagePickerHandler, 0);
        new Thread(imagePickerRunnable).start();
    }

    public final void addCornerSection() {
        cornerSection = new LinearLayout(this);
        cornerSection.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(cornerSection, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addLabel(R.string.rounded_corners, cornerSection);

        int screenWidth = OtherUtils.getWidthScreen(this);
        int height = screenWidth / 10;
        int padding = screenWidth / 25;

        LinearLayout.LayoutParams seekBarLayout =
                new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        seekBarLayout.setMargins(padding / 3, 0, padding / 3, padding / 2);

        // The stored radius is doubled into slider progress, so 50 maps to 100; for example, 12.3
        // gives 24.6, which is truncated to 24.
        long value = (long) (widget.getRound() * 100.0f / 50.0f);
        addSeekBarRow(cornerSection, seekBarLayout, value, new SettingsCallback(this, 0));
    }

    public final void addShadowSection() {
        addTitle(R.string.shadow);

        int screenWidth = OtherUtils.getWidthScreen(this);
        int size = screenWidth / 10;
        int padding = screenWidth / 25;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, size);
        layoutParams.setMargins(padding / 3, 0, padding / 4, padding / 2);
        contentLayout.addView(layout, layoutParams);

        // Zero width with weight 1 lets the slider row take the room left beside the checkbox.
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(0, -1, 1f);
        var seekBar = (ProgressSlider) addSeekBarRow(layout, seekParams, widget.getShadowValue(),
                new SettingsCallback(this, 1));

        // When shadow is off, the slider stays but is dimmed to 30% opacity; SwitchListener is
        // given the slider so the checkbox can change it later.
        float opacity = 1f;
        if (!widget.isShadow()) opacity = 0.3f;
        seekBar.setAlpha(opacity);

        CheckBox checkBox = new CheckBox(this);
        checkBox.setChecked(widget.isShadow());
        checkBox.setOnCheckedChangeListener(new SwitchListener(this, seekBar));

        LinearLayout.LayoutParams paramsCheckBox = new LinearLayout.LayoutParams(size, size);
        paramsCheckBox.setMargins(padding / 4, 0, 0, 0);
        layout.addView(checkBox, paramsCheckBox);
    }

    public final void addShadowColorSection() {
        // The shadow color row preselects widget color 1.
        GradientColor key = new GradientColor(widget.getColorAt(1));
        addAdapterSection(R.string.shadow_color, key, new EditorCallback(this, 9));

        // Converts the 0 to 255 alpha to percent with integer division; 255 gives 100, and 128
        // gives 50.
        long alpha = widget.getAlphaShadow() * 100L / 255L;
        // Null params let addSeekBarRow use its default row size.
        addSeekBarRow(contentLayout, null, alpha, new SettingsCallback(this, 2));
    }

    public final void addStickerSection() {
        addTitle(R.string.sticker);

        RecyclerView recyclerView = createHorizontalList(ViewGroup.LayoutParams.WRAP_CONTENT, contentLayout);
        // Kept in stickerAdapter; sticker picks go to EditorCallback code 11.
        stickerAdapter = new ContentAdapter(this, new EditorCallback(this, 11));
        recyclerView.setAdapter(stickerAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
    }

    public final void addIconStyleSection() {
        addTitle(R.string.icon_style);

        RecyclerView styleList = createHorizontalList(ViewGroup.LayoutParams.WRAP_CONTENT, contentLayout);
        // The list begins with a single null entry. DownloadTask code 1 then runs on a worker
        // thread and reports through a Handler created on this thread to MessageHandlerCallback
        // code 1.
        iconItems = new ArrayList<>();
        iconItems.add(null);

        var adapter = new StyleAdapter(iconItems, PremiumChecker.isPremium(this),
                widget.getStr(), new EditorCallback(this, 7), 0);
        iconStyleAdapter = adapter;
        styleList.setAdapter(adapter);

        stylePicker = new LoadingDialog(this);

        Handler handler = new Handler(new MessageHandlerCallback(this, 1));
        new Thread(new DownloadTask(this, handler, 1)).start();
    }

    public final void addTextSizeSection() {
        addTitle(R.string.text_size);

        int screenWidth = OtherUtils.getWidthScreen(this);
        int size = screenWidth / 10;
        int padding = screenWidth / 25;

        LinearLayout.LayoutParams seekBarLayout =
                new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, size);
        seekBarLayout.setMargins(padding / 3, 0, padding / 3, padding / 2);

        ProgressSlider seekBar = (ProgressSlider) addSeekBarRow(contentLayout, seekBarLayout,
                widget.getSafeStepPhoto(), new SettingsCallback(this, 5));
        // The maximum of 65 is set only after the progress was set from widget.getSafeStepPhoto().
        seekBar.setMax(65L);
    }

    /**
     * Builds a row of a down icon, a slider and an up icon, adds it to the given column and
     * returns the slider for further tuning. Null layoutParams give a row 1/10 of the width tall,
     * with icon padding of 1/6 of that; for example, 108 px and 18 px at 1080 px width. The slider
     * and both icons report to the same callback: StepClickListener code 0 on the down icon and
     * code 1 on the up icon.
     */
    public final ProgressSlider addSeekBarRow(LinearLayout linearLayout,
                                              LinearLayout.LayoutParams layoutParams,
                                              long progress,
                                              SettingsCallback callback) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        int screenWidth = OtherUtils.getWidthScreen(this);
        int size = screenWidth / 10;
        int padding = screenWidth / 25;
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, size);
            layoutParams.setMargins(padding / 3, 0, padding / 3, padding / 2);
        }
        layout.setPadding(padding / 3, 0, padding / 3, 0);
        linearLayout.addView(layout, layoutParams);

        int marginControl = size / 6;

        ImageView imageDown = new ImageView(this);
        imageDown.setImageResource(R.drawable.ic_down);
        imageDown.setPadding(marginControl, marginControl, marginControl, marginControl);
        layout.addView(imageDown, size, size);

        ProgressSlider seekBar = new ProgressSlider(this);
        seekBar.setMyScrollView(scrollView);
        seekBar.setOnSeekBarChange(callback);
        seekBar.direction = 1;
        seekBar.invalidate();
        seekBar.setProgress(progress);

        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(0, -1, 1);
        layout.addView(seekBar, seekParams);

        ImageView imageUp = new ImageView(this);
        imageUp.setImageResource(R.drawable.ic_up);
        imageUp.setPadding(marginControl, marginControl, marginControl, marginControl);
        layout.addView(imageUp, size, size);

        imageDown.setOnClickListener(new StepClickListener(seekBar, callback, 0));
        imageUp.setOnClickListener(new StepClickListener(seekBar, callback, 1));

        return seekBar;
    }

    public final void addTitle(int name) {
        addLabel(name, contentLayout);
    }

    /**
     * Adds a single-line black label with padding of 1/25 of the width on the top and sides and
     * half that below.
     */
    public final void addLabel(int name, LinearLayout rv) {
        int padding = OtherUtils.getWidthScreen(this) / 25;
        TextW textView = new TextW(this);
        textView.updateTextStyle(3.8f, 300);
        textView.setTextColor(Color.BLACK);
        textView.setSingleLine();
        textView.setText(name);
        textView.setPadding(padding, padding, padding, padding / 2);
        rv.addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled: request code 12 brings a background image and 13
        // brings an icon.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 12: {
                // Only one picked background file is kept: the earlier one goes to OtherUtils.deleteFile before
                // the new name replaces it.
                if (previousFileName != null)
                    OtherUtils.deleteFile(OtherUtils.makePathBackground(this) + "/" + previousFileName);
                previousFileName = tempFileName;
                // Without a background section the file name is still recorded, but the widget is
                // not changed.
                if (backgroundAdapter == null) return;
                widget.setItemBackground(new ItemBorder(previousFileName));

                // select the custom background slot and refresh it along with the old selection
                BorderList adapter = backgroundAdapter;
                ArrayList items = adapter.items;
                int oldIndex = -1;
                for (Object item : items) {
                    if (item == adapter.selectedItem) {
                        oldIndex = items.indexOf(item);
                        break;
                    }
                }
                adapter.selectedItem = (ItemBorder) items.get(1);
                adapter.selectedItem.path = tempFileName;
                adapter.notifyItemChanged(1);
                if (oldIndex != -1) adapter.notifyItemChanged(oldIndex);
                refreshPreview();
            }
            break;
            case 13: {
                // The same one-file rule applies to picked icons, kept in the OtherUtils.makePathPackSticker folder.
                if (previousIconPath != null)
                    OtherUtils.deleteFile(OtherUtils.makePathPackSticker(this) + "/" + previousIconPath);
                previousIconPath = pendingIconPath;
                // The interstitial dialog then reports to EditorCallback code 1.
                new InterstitialDialog(this, new EditorCallback(this, 1)).show();
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy unregisters resultLauncher, and these three launchers belong to this
        // class.
        super.onDestroy();
        if (galleryLauncher != null) galleryLauncher.unregister();
        if (cameraLauncher != null) cameraLauncher.unregister();
        if (fileLauncher != null) fileLauncher.unregister();
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirm dialog answered by SettingsCallback code 7 instead of closing right
        // away.
        new ConfirmDialog(this, new SettingsCallback(this, 7)).show();
    }

    public void saveAndFinish() {
        // delete picked files that did not end up in the widget
        String f = tempFileName;
        // A picked background file is kept only when the widget background path equals
        // tempFileName.
        if (f != null && !f.isEmpty() &&
                (widget.getItemBackground() == null ||
                        widget.getItemBackground().path == null ||
                        widget.getItemBackground().path.isEmpty() ||
                        !widget.getItemBackground().path.equals(tempFileName)))
            OtherUtils.deleteFile(OtherUtils.makePathBackground(this) + "/" + tempFileName);
        f = pendingIconPath;
        // A picked icon file is kept only when widget.getStrValue() holds its full path, as
        // EditorCallback.onItems stores it.
        if (f != null && !f.isEmpty() &&
                (widget.getStrValue() == null ||
                        widget.getStrValue().isEmpty() ||
                        !widget.getStrValue().equals(OtherUtils.makePathSticker(this) + "/" + pendingIconPath)))
            OtherUtils.deleteFile(OtherUtils.makePathSticker(this) + "/" + pendingIconPath);

        Intent intent = new Intent();
        // The widget JSON goes under "data_widget", the key that BaseWidgetActivity.onCreate reads
        // and WidgetResultListener passes on.
        intent.putExtra("data_widget", new Gson().toJson(widget));
        setResult(RESULT_OK, intent);

        // In change mode an interstitial is shown with EditorCallback code 8 instead of finishing
        // here; otherwise the activity finishes at once.
        if (isChangeMode) {
            InterstitialManager.getInstance().showInterstitial(this, new EditorCallback(this, 8));
        } else finish();
    }

    /**
     * Returns false in this class, so the rate hint in onCreate depends on an override.
     */
    public boolean isRateEnabled() {
        return false;
    }

    /**
     * Starts a download only when the widget has a link and its background item names a file that
     * is missing from the OtherUtils.makePathBackgroundOnline folder.
     */
    public final void checkBorderFile() {
        if (widget.getLink() == null || widget.getLink().isEmpty()) return;
        var item = widget.getItemBackground();
        if (item == null) return;
        if (item.path == null || item.path.isEmpty()) return;
        String filePath = OtherUtils.makePathBackgroundOnline(this);
        File file = new File(filePath + "/" + item.path);
        if (!file.exists()) {
            // DownloadTask code 0 runs on its own thread and posts to MessageHandlerCallback code
            // 0 through a Handler on the calling thread's looper.
            Handler handler = new Handler(new MessageHandlerCallback(this, 0));
            new Thread(new DownloadTask(this, handler, 0)).start();
        }
    }

    /**
     * Asks for all the given permissions at once through Dexter; PermissionListener2 code 0
     * receives the outcome.
     */
    public final void requestPermissions(String... strings) {
        Dexter.withContext(getApplicationContext()).withPermissions(strings)
                .withListener(new PermissionListener2(0, this)).check();
    }
}
