/*
 * Builds the widget customization screen: a live preview at the top, a scrolling column of setting
 * sections, and a bottom button that returns the edited widget data. Each show...Tab method adds a
 * section to contentLayout. Its controls write into the inherited widgetData and then call
 * updatePreview, which renders the whole preview bitmap again. Themes and remote background images
 * are fetched on worker threads, and Handlers pass the results back to the thread that created
 * them. Picked images go through a picker launcher and then a UCrop step whose result comes back
 * in onActivityResult; the cropped files are tracked so that unused ones are deleted on save or on
 * a confirmed exit. onCreate builds contentLayout and scrollView through createHeaderAddWidget, so
 * it must run before any section method.
 */
package com.welnotix.widget;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.PreviewImageView;
import views.PreviewSpacerView;
import views.ScrollContainer;
import views.SeekBarView;
import views.SeekBarView.SeekBarListener;

import dialogs.DownloadProgressDialog;
import dialogs.RetryDialog;
import dialogs.TextChoiceDialog;
import dialogs.ConfirmDialog;
import dialogs.ExitConfirmDialog;
import dialogs.IconPickerDialog;
import dialogs.DialogCallback;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnotix.remiads.utils.AdsUtils;
import com.welnotix.remiads.utils.RateUtils;
import com.welnotix.widget.adapter.BorderStyleAdapter;
import com.welnotix.widget.adapter.IconAdapter;
import com.welnotix.widget.adapter.ColorPickerAdapter;
import com.welnotix.widget.adapter.StickerAdapter;
import com.welnotix.widget.adapter.TextPresetAdapter;
import com.welnotix.widget.adapter.BackgroundAdapter;
import com.welnotix.widget.adapter.PaddingAdapter;
import com.welnotix.widget.adapter.ColorGridAdapter;
import com.welnotix.widget.adapter.ColorGridAdapter.ColorGridListener;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.service.FileDownloadService;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.utils.ThemeChooserDialog;
import com.welnotix.widget.utils.WidgetUtils;
import com.welnotix.widget.utils.AppUtils;
import com.welnotix.widget.utils.ImageSaver;
import com.welnotix.widget.utils.icon.IconLoader;
import com.welnotix.widget.widget.ActivityStickerStore;
import com.yalantis.ucrop.UCrop;

import models.ColorGroup;
import models.StickerItem;
import models.StyleItem;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import themes.ThemeAdapter;
import themedata.ThemeItem;
import config.CustomConfig;
import ads.AdEventBus;

public class BaseActivityCustom extends BaseActivityWidget {
    /**
     * Request codes passed to UCrop, which onActivityResult uses to tell a background crop from an
     * icon crop.
     */
    private static final int ACTION_PICK_IMAGE = 12;
    private static final int ACTION_PICK_ICON = 13;

    public LinearLayout bottomLayout;
    public TextW rateText;
    public LinearLayout addWidgetButton;
    public TextW addWidgetText;
    public PreviewImageView previewView;
    public LinearLayout contentLayout;
    public ScrollContainer scrollView;
    public LinearLayout roundedLayout;
    public LinearLayout borderLayout;

    public BackgroundAdapter backgroundAdapter;

    /**
     * File names, inside the background folder, of the latest background crop and of the one
     * before it. The earlier file is deleted once a newer crop succeeds.
     */
    public String currentImageName;
    public String previousImageName;

    /**
     * Crop aspect ratio for backgrounds, set by showBackgroundTab before its pick tile can open
     * the gallery.
     */
    public int aspectX;
    public int aspectY;

    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;

    /**
     * Created in initThemes, then shown and updated by downloadTheme and its callbacks.
     */
    public DownloadProgressDialog progressDialog;
    /**
     * Index 0 always holds null, which stands for "no theme"; loaded themes are appended after it.
     */
    public ArrayList<ThemeItem> themeList;
    public ThemeAdapter themeAdapter;
    public ThemeItem selectedTheme;
    /**
     * Set once the store flow has been opened from the unlock dialog; onResume then switches the
     * bottom bar to its look without the rate prompt.
     */
    public boolean needsRefresh2;
    /**
     * Same tracking as the background image names, for icon crops in the icon folder.
     */
    public String currentIconName;
    public String previousIconName;
    public StickerAdapter stickerAdapter;
    public ActivityResultLauncher<Intent> stickerLauncher;

    /**
     * Runs on the main thread once loadThemes has built its list, and adds those entries to
     * themeList. Returning true marks the message as handled.
     */
    @SuppressWarnings("unchecked")
    private boolean onThemesReady(Message msg) {
        themeList.addAll((ArrayList<ThemeItem>) msg.obj);
        themeAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Rebuilds the preview after the theme chooser closes with a choice.
     */
    private void onThemeChosen(CustomConfig c) {

        updatePreview();
    }

    /**
     * Handler callback for the background image download. It skips the redraw when the activity is
     * finishing, destroyed or being recreated.
     */
    private boolean onPreviewMessage(Message msg) {
        if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
            updatePreview();
        }
        return true;
    }

    /**
     * Dims the radius slider to 30% opacity while the shadow is off, stores the flag, and redraws.
     */
    private void onShadowToggled(SeekBarView seekBarView, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            seekBarView.setAlpha(1.f);
        } else {
            seekBarView.setAlpha(0.3f);
        }

        widgetData.setShadowEnabled(isChecked);
        updatePreview();
    }

    private void onRateClick(View v) {
        showUnlockDialog();
    }

    private void onAddWidgetClick(View v) {
        saveAndFinish();
    }

    /**
     * Preset from the padding list. Items without a colour list are ignored; otherwise both the
     * colour group and the alpha come from the item.
     */
    private void applyRoundedItem(StyleItem item) {
        if (item == null)
            return;
        if (item.colors == null) {
            return;
        }

        ColorGroup color = new ColorGroup(item.colors);
        widgetData.setColor(color);
        widgetData.setAlpha(item.alpha);
        updatePreview();
    }

    private void applyColor(ColorGroup c) {
        widgetData.setColor(c);
        updatePreview();
    }

    private void applyIcons(ArrayList names) {
        widgetData.setSelectedIcons(names);
        updatePreview();
    }

    private void applyBorder(StyleItem item) {
        widgetData.setBorderItem(item);
        updatePreview();
    }

    /**
     * Colour from the alpha tab's grid. Slot 1 is the same slot that showAlphaTab reads with
     * getColors(1).
     */
    private void applyBackgroundColor(ColorGroup c) {
        widgetData.setBackground(1, c.colors);
        updatePreview();
    }

    private void applyImageName(String c) {
        widgetData.setImageName(c);
        updatePreview();
    }

    /**
     * A null item is one of the action tiles, and action tells them apart. 0 clears the image. 1
     * opens the picker, whose result goes to onCropIconResult and then to the icon crop. 2 opens
     * the sticker store, and onStickerStoreResult reloads the adapter on return. A real sticker
     * opens a text choice of its options, and the chosen string becomes the image name.
     */
    private void onStickerSelected(StickerItem item, int action) {
        if (item == null) {
            switch (action) {
                case 0:
                    widgetData.setImageName(null);
                    updatePreview();
                    break;

                case 1:
                    AppUtils.launchPicker(cropLauncher);
                    break;
                case 2:
                    stickerLauncher.launch(new Intent(this, ActivityStickerStore.class));
                    break;
            }
        } else {
            new TextChoiceDialog(this, item.options, this::applyImageName).show();
        }
    }

    /**
     * Entry 0 (null) clears the theme. An entry without a URL is already on disk and is applied at
     * once. An entry with a URL must be downloaded first: free themes, or any theme for premium
     * users, get a confirm dialog that leads to downloadTheme, and the rest open the premium
     * screen.
     */
    private void onThemeSelected(int index) {
        selectedTheme = themeList.get(index);

        if (selectedTheme == null) {
            widgetData.setThemeName(null);
            themeAdapter.setSelectedTheme(null);
            updatePreview();
        } else {
            if (selectedTheme.getUrl() == null) {
                widgetData.setThemeName(selectedTheme.getName());
                themeAdapter.setSelectedTheme(selectedTheme.getName());
                updatePreview();
            } else {
                if (selectedTheme.getPremium() == 0 || AdsUtils.isPremium(this)) {

                    new RetryDialog(this, selectedTheme.getName(), R.string.download_theme, R.string.download,
                            new ConfirmDownloadListener(this)).show();
                } else {
                    startActivity(new Intent(this, ActivityGoPremium2.class));
                }
            }
        }
    }

    private void applyStyleOption(int optIndex, String value) {
        widgetData.setStyleOption(optIndex, value);
        updatePreview();
    }

    public void showStickerTab() {
        addSectionTitleRes(R.string.sticker);
        RecyclerView rv = createRecycler(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Two-row horizontal grid, which replaces the single-row manager set by
        // createHorizontalRecycler.
        stickerAdapter = new StickerAdapter(this, this::onStickerSelected);
        rv.setAdapter(stickerAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
    }

    /**
     * Seeds the list with the null "no theme" entry before the adapter sees it, then starts
     * loading the real themes in the background.
     */
    public void showThemeTab() {
        addSectionTitleRes(R.string.icon_style);

        RecyclerView rv = createRecycler(ViewGroup.LayoutParams.WRAP_CONTENT);
        themeList = new ArrayList<>();
        themeList.add(null);
        themeAdapter = new ThemeAdapter(themeList, AdsUtils.isPremium(this), widgetData.getIconStyle(),
                this::onThemeSelected);
        rv.setAdapter(themeAdapter);

        initThemes();
    }

    /**
     * Builds the full preview bitmap from widgetData synchronously. Every setting change ends
     * here.
     */
    public void updatePreview() {
        previewView.setBm(BaseProvider.buildPreview(this, widgetData));
    }

    public RecyclerView createRecycler(int height) {
        return createHorizontalRecycler(height, contentLayout);
    }

    public void showTextSizeTab() {
        addSectionTitleRes(R.string.text_size);

        // Row height is a tenth of the screen width and pad a twenty-fifth. On a 1080 px screen
        // the row is 108 px high, with 14 px side margins and a 21 px bottom margin.
        int width = AppUtils.getScreenWidth(this);
        int height = width / 10;
        int pad = width / 25;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(pad / 3, 0, pad / 3, pad / 2);

        // Dragging only stores the size. The preview is redrawn once, when the drag ends, not at
        // every step.
        final SeekBarListener listener = new SeekBarListener() {
            @Override
            public void onProgressChanged(View v, long progress) {
                widgetData.setTextSize((int) progress);
            }

            @Override
            public void onStopTracking(SeekBarView seekBar) {
                updatePreview();
            }
        };

        SeekBarView seekBar = addSeekBarRow(contentLayout, params, widgetData.getTextSize(), listener);
        seekBar.setMax(65);
    }

    /**
     * Builds a row of down icon, slider and up icon inside parent, and returns the slider.
     * paramRoot sizes the row within parent; when it is null the default row size computed here is
     * used. Each icon is square, one row height wide, with a sixth of it as padding (18 px for a
     * 108 px row).
     */
    public SeekBarView addSeekBarRow(LinearLayout parent, LinearLayout.LayoutParams paramRoot, long seekProgress,
            final SeekBarListener listener) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        int width = AppUtils.getScreenWidth(this);
        int height = width / 10;
        int pad = width / 25;

        if (paramRoot == null) {
            paramRoot = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            paramRoot.setMargins(pad / 3, 0, pad / 3, pad / 2);
        }
        layout.setPadding(pad / 3, 0, pad / 3, 0);

        parent.addView(layout, paramRoot);
        int iconPadding = height / 6;

        ImageView siDown = new ImageView(this);
        siDown.setImageResource(R.drawable.ic_down);
        siDown.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        layout.addView(siDown, height, height);

        SeekBarView seekBar = new SeekBarView(this);
        seekBar.setMyScrollView(scrollView);
        seekBar.setOnSeekBarChange(listener);
        seekBar.init();
        seekBar.setProgress(seekProgress);

        // Zero width with weight 1 lets the slider fill all the space left between the two icons.
        layout.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.f));
        ImageView siUp = new ImageView(this);
        siUp.setImageResource(R.drawable.ic_up);
        siUp.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        layout.addView(siUp, height, height);

        // Arrow taps step the value by one and fire both listener methods, so a tap stores the
        // value and redraws just like a finished drag.
        siDown.setOnClickListener((View v) -> decreaseSeek(seekBar, listener, v));

        siUp.setOnClickListener((View v) -> increaseSeek(seekBar, listener, v));
        return seekBar;
    }

    /**
     * Steps down by one, clamped at 0. At 0 the value stays 0, but the listener is still called.
     */
    public static void decreaseSeek(SeekBarView seekBar, SeekBarListener listener, View v) {
        long value = seekBar.getProgress() - 1;
        if (value < 0) {
            value = 0;
        }
        seekBar.setProgress(value);

        listener.onProgressChanged(seekBar, value);
        listener.onStopTracking(seekBar);
    }

    /**
     * Steps up by one, clamped at 100, then notifies the listener the same way.
     */
    public static void increaseSeek(SeekBarView seekBar, SeekBarListener listener, View v) {
        long value = seekBar.getProgress() + 1;
        if (value > 100) {
            value = 100;
        }
        seekBar.setProgress(value);

        listener.onProgressChanged(seekBar, value);
        listener.onStopTracking(seekBar);
    }

    /**
     * Adds a single-line black heading to layout. It is padded by a twenty-fifth of the screen
     * width, with half of that below it.
     */
    public void addSectionTitle(int rid, LinearLayout layout) {
        int sz = AppUtils.getScreenWidth(this) / 25;

        final TextW tvTitle = new TextW(this);
        tvTitle.setTextStyle(300, 3.8f, 0);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine();
        tvTitle.setText(rid);
        tvTitle.setPadding(sz, sz, sz, sz / 2);
        layout.addView(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Downloads the chosen background image only when there is a download URL, the background item
     * names a file, and that file is not yet in the download folder. The fetch runs on a new
     * thread because the Glide call in downloadPreview blocks. The handler is created here, so its
     * redraw runs on this thread.
     */
    public void downloadPreviewIfNeeded() {
        if (widgetData.getDownloadUrl() == null || widgetData.getDownloadUrl().isEmpty())
            return;

        StyleItem item = widgetData.getBackgroundItem();
        if (item == null)
            return;
        if (item.fileName == null || item.fileName.isEmpty()) {
            return;
        }

        File file = new File(AppUtils.getDownloadDir(this) + "/" + item.fileName);
        if (file.exists())
            return;

        Handler handler = new Handler(this::onPreviewMessage);

        Thread thread = new Thread(() -> downloadPreview(handler));
        thread.start();
    }

    /**
     * Runs on the worker thread. The image is saved under the background item's file name, but
     * only if that path resolves inside the download folder. A successful save posts message 1 so
     * the preview is redrawn, and any failure ends the attempt silently.
     */
    private void downloadPreview(Handler handler) {
        String url = widgetData.getDownloadUrl();
        // Swaps the Dropbox share host for its direct-content host, so the request returns the
        // image itself rather than a web page.
        url = url.replace("www.dropbox", "dl.dropboxusercontent");

        try {
            Bitmap bm = Glide.with(this).asBitmap().load(url)
                    .submit()
                    .get();
            if (bm == null)
                return;

            String path = AppUtils.getDownloadDir(this) + "/" + widgetData.getBackgroundItem().fileName;
            if (!isInsideDir(AppUtils.getDownloadDir(this), path))
                return;
            if (ImageSaver.saveBitmap(path, bm)) {
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The handler built here hands the finished list to onThemesReady on this thread, while the
     * loading itself runs off it.
     */
    public final void initThemes() {
        progressDialog = new DownloadProgressDialog(this);

        Handler handler = new Handler(this::onThemesReady);
        Thread thread = new Thread(() -> loadThemes(handler));
        thread.start();
    }

    /**
     * Adds each entry of the theme folder as a local theme, then fetches the remote JSON list and
     * appends each remote theme whose name is not already present. Example: the folder holds A and
     * the remote list has A and B, so the result is A (local) then B (remote).
     */
    private void loadThemes(Handler handler) {
        ArrayList<ThemeItem> loaded = new ArrayList<>();
        String path = AppUtils.getThemeDir(this);
        String[] themes = new File(path).list();

        if (themes != null && themes.length > 0) {
            for (String theme : themes) {
                loaded.add(new ThemeItem(path, theme));
            }
        }

        String url = "https://dl.dropboxusercontent.com/s/ojlhsrsvgslwcd8/style_weather_new.json?dl=0";
        String content = AppUtils.fetchText(url);

        try {
            // The token carries the generic list type that Gson needs to build a typed ArrayList.
            Type type = new ThemeListTypeToken(this).getType();
            // Null content gives a null list and adds nothing. A parse exception skips the remote
            // entries, but the disk themes are still sent.
            ArrayList<ThemeItem> themes2 = new Gson().fromJson(content, type);
            if (themes2 != null && themes2.size() > 0) {
                for (ThemeItem item : themes2) {
                    boolean f = true;
                    // Names are matched against every entry gathered so far, so repeats inside the
                    // remote list are dropped too.
                    for (final ThemeItem item2 : loaded) {
                        if (item2 != null) {
                            if (item2.getName().equals(item.getName())) {
                                f = false;
                                break;
                            }
                        }
                    }

                    if (f) {
                        loaded.add(item);
                    }
                }
            }
        } catch (Exception e) {
        }
        // The list is posted even when parsing failed, so local themes still appear. onThemesReady
        // casts msg.obj back to the list.
        handler.obtainMessage(1, loaded).sendToTarget();
    }

    /**
     * Compares canonical paths, so ".." parts and symbolic links are resolved first. The target
     * must lie strictly below base: with base /d/themes, /d/themes/x passes, while /d/themes/../x
     * (which becomes /d/x) and /d/themes itself fail. A resolution error counts as outside.
     */
    private static boolean isInsideDir(String base, String target) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(target).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Downloads the selected theme's archive to <theme folder>/<name>.zip, with <theme
     * folder>/<name> as the destination folder. Both paths are first checked to stay inside the
     * theme folder; a missing name or an escaping one shows an error toast instead.
     */
    public final void downloadTheme() {
        String path = AppUtils.getThemeDir(this);
        if (selectedTheme.getName() == null
                || !isInsideDir(path, path + "/" + selectedTheme.getName())
                || !isInsideDir(path, path + "/" + selectedTheme.getName() + ".zip")) {
            Toast.makeText(BaseActivityCustom.this, R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();

        FileDownloadService.DownloadRequest request = new FileDownloadService.DownloadRequest(selectedTheme.getUrl(),
                path + "/" + selectedTheme.getName() + ".zip");
        request.setShowNotification(true);
        request.setAllowResume(true);
        request.setDestinationDir(path + "/" + selectedTheme.getName());

        // The error, progress and completion callbacks first check that the activity is still
        // live, since the download can outlive the screen.
        FileDownloadService.Downloader.enqueue(request, new FileDownloadService.DownloadCallback() {
            @Override
            public void onError() {
                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }

                    Toast.makeText(BaseActivityCustom.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgress(int pro) {
                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations())
                    progressDialog.setProgress(pro);
            }

            @Override
            public void onComplete() {

                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }

                    // On success the entry is swapped in place for one built from the local
                    // folder, the same way loadThemes builds on-disk themes, so only that adapter
                    // row changes.
                    int pos = themeList.indexOf(selectedTheme);
                    themeList.remove(pos);
                    themeList.add(pos, new ThemeItem(path, selectedTheme.getName()));
                    themeAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onStart() {
                progressDialog.setThemeName(selectedTheme.getName());
            }
        }).start(BaseActivityCustom.this);
    }

    /**
     * Static entry point used by ConfirmDownloadListener.
     */
    public static void downloadSelectedTheme(BaseActivityCustom activity) {
        activity.downloadTheme();
    }

    /**
     * Crops the picked image to a square of at most 512×512 into a new time-stamped file in the
     * icon folder; the result comes back to onActivityResult with ACTION_PICK_ICON. If the crop
     * cannot start with the given URI, the image's MediaStore id is looked up and an
     * external-images URI built from it is used for a second try.
     */
    public final void startCropForIcon(Uri uri) {
        // The name is stored before cropping so that onActivityResult and both cleanup paths know
        // which file the crop writes.
        currentIconName = System.currentTimeMillis() + ".jpg";
        String path = AppUtils.getIconDir(this) + "/" + currentIconName;
        try {
            UCrop.of(uri, Uri.fromFile(new File(path)))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(512, 512)
                    .start(this, ACTION_PICK_ICON);
        } catch (Exception e) {
            String[] filePathColumn = {MediaStore.Images.Media._ID};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            long id = cursor.getLong(0);
            Uri uri2 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            cursor.close();

            UCrop.of(uri2, Uri.fromFile(new File(path)))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(512, 512)
                    .start(this, ACTION_PICK_ICON);
        }
    }

    /**
     * Same flow for backgrounds, using the aspect ratio from showBackgroundTab, a 1500 px limit
     * and ACTION_PICK_IMAGE.
     */
    public final void startCropForBackground(Uri uri) {
        currentImageName = System.currentTimeMillis() + ".jpg";
        String path = AppUtils.getBackgroundDir(this) + "/" + currentImageName;

        try {
            UCrop.of(uri, Uri.fromFile(new File(path)))
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(1500, 1500)
                    .start(this, ACTION_PICK_IMAGE);
        } catch (Exception e) {
            String[] filePathColumn = {MediaStore.Images.Media._ID};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            long id = cursor.getLong(0);
            Uri uri2 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            cursor.close();

            UCrop.of(uri2, Uri.fromFile(new File(path)))
                    .withAspectRatio(aspectX, aspectY)
                    .withMaxResultSize(1500, 1500)
                    .start(this, ACTION_PICK_IMAGE);
        }
    }

    /**
     * Called after an icon crop: stores the picked icons and points the image name at the full
     * path of the cropped file.
     */
    private void onIconsPicked(ArrayList picked) {
        widgetData.setPickedIcons(picked);
        widgetData.setImageName(AppUtils.getIconDir(this) + "/" + currentIconName);

        updatePreview();
    }

    public void showIconTab() {
        addSectionTitleRes(R.string.icon);

        RecyclerView rv = createRecycler(ViewGroup.LayoutParams.WRAP_CONTENT);
        IconAdapter adapter = new IconAdapter(this, this::applyIcons);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        // Icons load asynchronously. The callback fills the adapter only if the activity is still
        // live.
        IconLoader.loadIcons(this, list -> updateIconAdapter(adapter, list));
    }

    private void updateIconAdapter(IconAdapter adapter, ArrayList names) {
        if (!isDestroyed() && !isFinishing() && !isChangingConfigurations()) {
            adapter.updateIcons(names);
        }
    }

    /**
     * Stores the crop aspect ratio for later background crops. A preset is applied at once; the
     * pick tile opens the gallery, whose result goes through handleActivityResult and
     * startCropForBackground.
     */
    public void showBackgroundTab(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;

        addSectionTitleRes(R.string.background);

        final BackgroundAdapter.BackgroundListener listener = new BackgroundAdapter.BackgroundListener() {
            @Override
            public void onBackgroundSelected(StyleItem item) {
                widgetData.setBackgroundItem(item);
                updatePreview();
            }

            @Override
            public void onPickImage() {
                AppUtils.launchPicker(galleryLauncher);
            }
        };

        RecyclerView rv = createRecycler(ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundAdapter = new BackgroundAdapter(this, listener);
        rv.setAdapter(backgroundAdapter);
    }

    public void showRoundedTab() {
        // Heading and slider live in their own vertical layout, kept in roundedLayout so the
        // section is one view.
        roundedLayout = new LinearLayout(this);
        roundedLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(roundedLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addSectionTitle(R.string.rounded_corners, roundedLayout);

        int width = AppUtils.getScreenWidth(this);
        int height = width / 10;
        int pad = width / 25;

        // The slider position is the radius times 2, so a radius of 12.5 shows as 25. The listener
        // halves it back (25 to 12.5), and the long cast drops any fraction below one step.
        float r = ((float) (widgetData.getRoundedRadius() * 100)) / 50.f;
        long rInt = (long) r;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(pad / 3, 0, pad / 3, pad / 2);

        addSeekBarRow(roundedLayout, params, rInt, new SeekBarListener() {
            @Override
            public void onProgressChanged(View v, long progress) {
                float p = (float) (progress * 50) / 100.f;
                widgetData.setRoundedRadius(p);
            }

            @Override
            public void onStopTracking(SeekBarView seekBar) {
                updatePreview();
            }
        });
    }

    /**
     * Wraps a border section the same way: a style list marked with the current border file name
     * (null when there is none), followed by a width slider.
     */
    public void showBorderSection() {
        borderLayout = new LinearLayout(this);
        borderLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(borderLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addSectionTitle(R.string.border_style, borderLayout);

        RecyclerView rvBorder = createHorizontalRecycler(ViewGroup.LayoutParams.WRAP_CONTENT, borderLayout);
        String borderFile = widgetData.getBorder() == null ? null : widgetData.getBorder().fileName;
        rvBorder.setAdapter(new BorderStyleAdapter(this,
                borderFile,
                this::applyBorder));
        rvBorder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        int width = AppUtils.getScreenWidth(this);
        int height = width / 10;
        int pad = width / 25;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(pad / 3, 0, pad / 3, pad / 2);

        addSeekBarRow(borderLayout, params, widgetData.getBorderWidth(), new SeekBarListener() {
            @Override
            public void onProgressChanged(View v, long progress) {
                widgetData.setBorderWidth((int) progress);
            }

            @Override
            public void onStopTracking(SeekBarView seekBar) {
                updatePreview();
            }
        });
    }

    public void showBorderItems(int titleId) {
        this.addSectionTitleRes(titleId);
        // Preset list whose taps go to applyRoundedItem; a height of -2 is WRAP_CONTENT.
        this.createRecycler(-2).setAdapter(new PaddingAdapter(this, this::applyRoundedItem));
    }

    public void showIconStyleTab(int titleId) {
        this.addSectionTitleRes(titleId);
        this.createRecycler(-2).setAdapter(new ColorPickerAdapter(this, this.widgetData.getColorPalette(), this::applyColor));
    }

    /**
     * A row of text presets for style option palleteIndex. A tap stores the value under that same
     * index.
     */
    public void showPalette(int titleId, final int palleteIndex) {
        addSectionTitleRes(titleId);

        RecyclerView rv = createRecycler(AppUtils.getScreenWidth(this) / 10);
        rv.setHasFixedSize(false);
        rv.setAdapter(new TextPresetAdapter(this,
                widgetData.getPresets(palleteIndex),
                (value) -> applyStyleOption(palleteIndex, value)));
    }

    public void showColorTab(int titleId, ColorGroup colors, ColorGridListener listener) {
        addSectionTitleRes(titleId);
        // The grid row is 14% of the screen width high, for example 151 px on a 1080 px screen.
        this.createRecycler(AppUtils.getScreenWidth(this) * 14 / 100).setAdapter(new ColorGridAdapter(this, colors, listener));
    }

    /**
     * Colour grid for background slot 1, followed by an opacity slider. The slider shows alpha
     * 0–255 as 0–100: alpha 255 starts at 100, and progress 50 stores 50 × 255 / 100 = 127.
     */
    public void showAlphaTab(int colorTextId) {
        this.showColorTab(colorTextId, new ColorGroup(this.widgetData.getColors(1)), this::applyBackgroundColor);
        this.addSeekBarRow(this.contentLayout, (LinearLayout.LayoutParams) null, this.widgetData.getAlpha() * 100L / 255L, new SeekBarListener() {
            @Override
            public void onProgressChanged(View seekBar, long progress) {
                int alpha = (int) (progress * 255L) / 100;
                if (alpha > 255) {
                    alpha = 255;
                }

                BaseActivityCustom.this.widgetData.setAlpha(alpha);
            }

            @Override
            public void onStopTracking(SeekBarView seekBar) {
                BaseActivityCustom.this.updatePreview();
            }
        });
    }

    /**
     * One row holds the radius slider, itself a nested row of weight 1, and a check box of row
     * height that toggles the shadow. The slider is dimmed while the shadow is off, and a finished
     * drag redraws only when it is on.
     */
    public void showShadowTab() {
        this.addSectionTitleRes(R.string.shadow);

        int w = AppUtils.getScreenWidth(this);
        int h = w / 10;
        int pad = w / 25;

        LinearLayout l = new LinearLayout(this);
        l.setOrientation(0);
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1, h);
        params.setMargins(pad / 3, 0, pad / 4, pad / 2);
        this.contentLayout.addView(l, params);

        params = new android.widget.LinearLayout.LayoutParams(0, -1, 1.0F);
        SeekBarView seekBar = this.addSeekBarRow(l, params, (long) this.widgetData.getShadowRadius(), new SeekBarListener() {
            public void onStopTracking(SeekBarView seekBar) {
                if (BaseActivityCustom.this.widgetData.isShadowEnabled()) {
                    BaseActivityCustom.this.updatePreview();
                }

            }

            public void onProgressChanged(View seekBar, long progress) {
                BaseActivityCustom.this.widgetData.setShadowRadius((int) progress);
            }
        });
        if (this.widgetData.isShadowEnabled()) {
            seekBar.setAlpha(1.0F);
        } else {
            seekBar.setAlpha(0.3F);
        }

        CheckBox cb = new CheckBox(this);
        cb.setChecked(this.widgetData.isShadowEnabled());
        cb.setOnCheckedChangeListener((CompoundButton b, boolean value) -> onShadowToggled(seekBar, b, value));
        params = new android.widget.LinearLayout.LayoutParams(h, h);
        params.setMargins(pad / 4, 0, 0, 0);
        l.addView(cb, params);
    }

    /**
     * Builds the fixed frame inside adView: a white block over the lower half, the bottom bar
     * pinned to the bottom, the preview at the top, and between them a spacer and the scroll view
     * holding contentLayout. Sizes are fractions of the screen width, so on a 1080 px screen the
     * preview is 540 px high with 32 px margins.
     */
    private void createHeaderAddWidget() {
        float size = AppUtils.getScreenWidth(this);
        final int shadowSz = (int) (size / 100);
        final View v = new View(this);
        v.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (size / 2));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.addAdView(v, params);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        bottomLayout = new LinearLayout(this);
        // Fixed ids are needed because the spacer and scroll view are placed with ABOVE and BELOW
        // rules that refer to the bottom bar and the preview by id.
        bottomLayout.setId(12222);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.addAdView(bottomLayout, params);

        int[] ids = WidgetUtils.getWidgetIds(this);
        // The rate prompt appears only when isRateRequired allows it and the first widget id is
        // -1; otherwise the bar gets top padding instead.
        if (isRateRequired() && ids[0] == -1) {
            rateText = new TextW(this);
            rateText.setTextStyle(400, 3.2f, 0);
            rateText.setTextColor(Color.parseColor("#FF834F"));
            rateText.setGravity(Gravity.CENTER_HORIZONTAL);
            rateText.setText(R.string.rate_get_widget);
            rateText.setPadding((int) (size / 20), (int) (size / 50), (int) (size / 20), (int) (size / 50));
            bottomLayout.addView(rateText, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            rateText.setOnClickListener(this::onRateClick);
        } else {
            bottomLayout.setPadding(0, (int) (size / 40), 0, 0);
        }

        CardView cardView = new CardView(this);
        cardView.setCardElevation(shadowSz);
        cardView.setRadius(size / 40);
        LinearLayout.LayoutParams paramsBg = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsBg.setMargins((int) (size / 10), 0, (int) (size / 10), (int) (size / 40));
        bottomLayout.addView(cardView, paramsBg);

        addWidgetText = new TextW(this);
        addWidgetText.setTextStyle(200, 4.6f, 0);
        addWidgetText.setPadding(0, shadowSz * 5 / 2, 0, shadowSz * 5 / 2);
        addWidgetText.setGravity(Gravity.CENTER_HORIZONTAL);
        // The label depends on whether an existing widget is being edited.
        if (widgetChanged) {
            addWidgetText.setText(R.string.change_widget);
        } else {
            addWidgetText.setText(R.string.add_widget);
        }

        addWidgetButton = new LinearLayout(this);
        addWidgetButton.setGravity(Gravity.CENTER);
        addWidgetButton.setBackground(AppUtils.createRoundedBackground(Color.parseColor("#FF834F"), 10f));
        addWidgetButton.setOnClickListener((View v1) -> onAddWidgetClick(v1));
        addWidgetButton.setOrientation(LinearLayout.HORIZONTAL);
        cardView.addView(addWidgetButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        addWidgetButton.addView(addWidgetText, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int wPad = (int) (size * 3 / 100);

        previewView = new PreviewImageView(this);
        previewView.setId(973487);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (size * 10 / 20));

        previewParams.setMargins(wPad, wPad, wPad, wPad);
        adView.addAdView(previewView, previewParams);

        PreviewSpacerView spacerView = new PreviewSpacerView(this);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, bottomLayout.getId());
        params.addRule(RelativeLayout.BELOW, previewView.getId());
        adView.addAdView(spacerView, params);

        scrollView = new ScrollContainer(this);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setFillViewport(true);

        final RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollParams.addRule(RelativeLayout.ABOVE, bottomLayout.getId());
        scrollParams.addRule(RelativeLayout.BELOW, previewView.getId());
        // The scroll view starts below the spacer's top offset instead of directly under the
        // preview.
        scrollParams.setMargins(0, (int) spacerView.getMarTop(), 0, 0);
        adView.addAdView(scrollView, scrollParams);

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Animates sections as they are added to or removed from contentLayout.
        final LayoutTransition transition = new LayoutTransition();
        contentLayout.setLayoutTransition(transition);
        scrollView.addView(contentLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        adView.setTitle(R.string.custom_widget);

        if (!widgetChanged) {
            AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "CustomActivity");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult);

        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onCropIconResult);

        stickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onStickerStoreResult);

        adView.setColorBgContent(Color.parseColor("#E5E5E5"));

        createHeaderAddWidget();
    }

    public void addSectionTitleRes(int rid) {
        addSectionTitle(rid, contentLayout);
    }

    /**
     * Gallery result for backgrounds. An OK result without data shows an error toast, and a
     * cancelled pick does nothing.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() == null) {
                AppUtils.showToast(this, R.string.error);
                return;
            }

            Intent data = result.getData();
            startCropForBackground(data.getData());
        }
    }

    /**
     * Receives UCrop results. For either kind, the file from the previous successful crop is
     * deleted and the current name becomes the previous one, so only the newest crop of each kind
     * is kept. A background crop becomes the custom background item, and an icon crop opens the
     * icon picker dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTION_PICK_IMAGE) {
                if (previousImageName != null) {
                    AppUtils.deleteFile(AppUtils.getBackgroundDir(this) + "/" + previousImageName);
                }
                previousImageName = currentImageName;
                // previousImageName is already updated at this point, so the file stays tracked
                // even when no background section exists.
                if (backgroundAdapter == null) {
                    return;
                }
                widgetData.setBackgroundItem(new StyleItem(currentImageName));
                backgroundAdapter.setCustomImage(currentImageName);
                updatePreview();
            } else if (requestCode == ACTION_PICK_ICON) {
                if (previousIconName != null) {
                    AppUtils.deleteFile(AppUtils.getIconDir(this) + "/" + previousIconName);
                }
                previousIconName = currentIconName;
                new IconPickerDialog(this, this::onIconsPicked).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming removes the temporary crop files before the screen closes; cancelling keeps
        // the user on the screen.
        ExitConfirmDialog dlg = new ExitConfirmDialog(this, new DialogCallback() {
            @Override
            public void onConfirm() {
                cleanupTempFiles();
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dlg.show();
    }

    /**
     * Runs on a confirmed exit. The latest background crop is deleted when the background item has
     * no file name or names that crop. The latest icon crop is deleted when the theme name is
     * empty or equals the crop's name.
     */
    public final void cleanupTempFiles() {
        if (currentImageName != null && !currentImageName.isEmpty()) {
            if (widgetData.getBackgroundItem() == null || widgetData.getBackgroundItem().fileName == null
                    || widgetData.getBackgroundItem().fileName.isEmpty()
                    || widgetData.getBackgroundItem().fileName.equals(currentImageName)) {
                String path = AppUtils.getBackgroundDir(this) + "/" + currentImageName;
                AppUtils.deleteFile(path);
            }
        }

        if (currentIconName != null && !currentIconName.isEmpty()) {
            if (widgetData.getThemeName() == null || widgetData.getThemeName().isEmpty()
                    || widgetData.getThemeName().equals(currentIconName)) {
                String path = AppUtils.getIconDir(this) + "/" + currentIconName;
                AppUtils.deleteFile(path);
            }
        }
    }

    /**
     * Picker result for icons. OK data goes on to the icon crop; an OK result without data shows
     * an error toast.
     */
    private void onCropIconResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() == null) {
                AppUtils.showToast(this, R.string.error);
                return;
            }

            Intent data = result.getData();
            startCropForIcon(data.getData());
        }
    }

    private void onStickerStoreResult(ActivityResult result) {
        // Reloads the adapter whatever the result code, since the store may have added stickers.
        if (stickerAdapter != null) {
            stickerAdapter.reload(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (galleryLauncher != null) {
            galleryLauncher.unregister();
        }
        if (cropLauncher != null) {
            cropLauncher.unregister();
        }
        if (stickerLauncher != null) {
            stickerLauncher.unregister();
        }
    }

    /**
     * Adds a full-width horizontal list of the given height to where. Callers that need a grid
     * replace the layout manager.
     */
    public RecyclerView createHorizontalRecycler(int height, LinearLayout where) {
        final RecyclerView rv = new RecyclerView(this);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(BaseActivityCustom.this, LinearLayoutManager.HORIZONTAL, false));
        where.addView(rv, LinearLayout.LayoutParams.MATCH_PARENT, height);
        return rv;
    }

    @Override
    public void onResume() {
        super.onResume();

        // After the store flow, resets the label and hides the rate prompt, using the same bottom
        // padding as when no prompt is shown.
        if (needsRefresh2) {
            if (widgetChanged) {
                addWidgetText.setText(R.string.change_widget);
            } else {
                addWidgetText.setText(R.string.add_widget);
            }

            addWidgetButton.setPadding(0, 0, 0, 0);
            bottomLayout.setPadding(0, (int) (AppUtils.getScreenWidth(this) / 40), 0, 0);
            rateText.setVisibility(View.GONE);
        }
    }

    /**
     * Public and not final, so a subclass can switch on the rate prompt; here it is always off.
     */
    public boolean isRateRequired() {
        return false;
    }

    /**
     * Deletes crops that were not kept: the latest background crop unless it is the current
     * background item, and the latest icon crop unless the image name is its full path. It then
     * returns widgetData as JSON in the "data_widget" extra with RESULT_OK. When an existing
     * widget is being edited, an interstitial is shown first and the screen finishes from its
     * callback.
     */
    public void saveAndFinish() {
        if (currentImageName != null && !currentImageName.isEmpty()) {
            if (widgetData.getBackgroundItem() == null || widgetData.getBackgroundItem().fileName == null
                    || widgetData.getBackgroundItem().fileName.isEmpty()
                    || !widgetData.getBackgroundItem().fileName.equals(currentImageName)) {
                String path = AppUtils.getBackgroundDir(this) + "/" + currentImageName;
                AppUtils.deleteFile(path);
            }
        }

        if (currentIconName != null && !currentIconName.isEmpty()) {
            String path = AppUtils.getIconDir(this) + "/" + currentIconName;
            if (widgetData.getImageName() == null || widgetData.getImageName().isEmpty()
                    || !widgetData.getImageName().equals(path)) {
                AppUtils.deleteFile(path);
            }
        }

        Intent i = new Intent();
        i.putExtra("data_widget", new Gson().toJson(widgetData));
        setResult(RESULT_OK, i);

        if (widgetChanged) {
            AdEventBus.getInstance().showInterstitial(this, this::finishAfterAd);
        } else {
            finish();
        }
    }

    /**
     * runOnUiThread makes finish run on the main thread, whatever thread the ad callback uses.
     */
    private void finishAfterAd() {
        runOnUiThread(this::finish);
    }

    public final void showUnlockDialog() {
        new ConfirmDialog(this, this::requestStoragePermissions).show();
    }

    /**
     * Runs after the unlock dialog is confirmed. It updates the widgets at the current widget
     * size, opens the store page for this package, and flags onResume to adjust the bottom bar.
     */
    private void requestStoragePermissions() {
        WidgetUtils.updateWidgets(BaseActivityCustom.this, new int[] { widgetData.getWidgetWidth(),
                widgetData.getWidgetHeight() });
        RateUtils.openStore(this, getPackageName());
        needsRefresh2 = true;
    }

    public void showIconChooser() {
        // Uses the saved config, or a new default when none is stored.
        CustomConfig customTheme = WidgetUtils.loadConfig(this);
        if (customTheme == null)
            customTheme = new CustomConfig();

        ThemeChooserDialog dlg = new ThemeChooserDialog(this, customTheme, (CustomConfig t) -> onThemeChosen(t));
        dlg.show();
    }

    /**
     * Requests the permissions through Dexter and redraws only when all of them are granted. When
     * a rationale is due, the request simply continues.
     */
    public void requestPermissionsFor(String... perms) {
        Dexter
                .withContext(getApplicationContext())
                .withPermissions(perms)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted())
                            updatePreview();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                            PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }
}
