/*
 * Shared base for widget-editing screens. onCreate reads a JSON-encoded WidgetData and a change
 * flag from the launching intent, loads the saved unlocked keys and shows an ad banner as content.
 * For a locked item, showWidgetDialog opens a preview whose choices unlock it by rating, by a
 * rewarded ad or through the premium screen. Launches of the next screen go through an
 * interstitial unless a refresh is due. An OK result carrying widget JSON is handed back to this
 * activity's caller before finishing.
 */
package com.welnotix.widget;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import ads.AdController;
import ads.AdEventBus;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnotix.remiads.utils.AdsActions;
import com.welnotix.remiads.utils.AdsUtils;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.utils.ActionCallback;
import com.welnotix.widget.utils.AppUtils;
import com.welnotix.widget.utils.LocationFetcher;
import com.welnotix.widget.utils.LocationListener;
import com.welnotix.widget.utils.WidgetUtils;

import config.CustomConfig;

import dialog.ConfirmDialog;
import dialog.DialogCallback;
import dialog.DownloadProgressDialog;
import dialog.PreviewDialog;
import dialog.RetryDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;

import model.WidgetData;
import model.WidgetKey;
import model.WidgetLayout;
import model.WidgetOptions;

import render.PreviewRenderer;

import view.AdBannerView;

public class BaseActivityWidget extends BaseActivity {
    /**
     * Created near the end of onCreate and cancelled by checkNetworkThenLoad, so ad flows must
     * start after onCreate.
     */
    public DownloadProgressDialog loadingDialog;
    public WidgetData widgetData;
    /**
     * Ids still locked for the current category. filterAvailableIds writes it, and it must be set
     * before showWidgetDialog, which only opens a preview for ids found here.
     */
    public int[] widgetIds;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Held while the interstitial shows; launchPendingIntent starts it afterwards.
     */
    public Intent pendingIntent;
    /**
     * From the "data_widget_change" extra. When true, incoming intents skip the interstitial, and
     * a cancelled result also closes this screen.
     */
    public boolean widgetChanged;
    public PreviewDialog previewDialog;
    /**
     * Set in onCreate when the data has an item id other than -1. It lets the next
     * handleIncomingIntent skip the interstitial and is then cleared.
     */
    public boolean needsRefresh;
    /**
     * Persisted (category, itemId) pairs already unlocked; loaded in onCreate and appended by
     * saveCurrentWidget.
     */
    public ArrayList<WidgetKey> widgetKeys;
    public AdBannerView adView;

    /**
     * Returns true at once when online. Otherwise it shows a retry dialog and returns false, so
     * the caller must stop. Retry runs the action without checking the network again, a null
     * action is skipped, and cancel closes the activity.
     */
    public boolean checkInternetThen(ActionCallback action) {
        if (AppUtils.isNetworkAvailable(this)) {
            return true;
        }

        new RetryDialog(this, R.string.no_internet, R.string.error_internet, R.string.try_again, new DialogCallback() {
            @Override
            public void onPositive() {
                if (action != null) action.onAction();
            }

            @Override
            public void onCancel() {
                finish();
            }
        }).show();

        return false;
    }

    /**
     * Completion callback of the ad load: a ready ad is shown, otherwise a retry dialog restarts
     * the load through RetryListener. Nothing is shown once the activity is closing.
     */
    private void checkNetworkThenLoad() {
        if (isDestroyed() || isFinishing()) return;

        if (loadingDialog.isShowing()) loadingDialog.cancel();

        if (AdController.getInstance().isAdLoaded()) {
            showRewardedAd();
            return;
        }

        new RetryDialog(this, R.string.error, R.string.check_net, R.string.try_again, new RetryListener(this)).show();
    }

    // Marks ids that are already unlocked with -1.
    public int[] filterAvailableIds(int[] ids) {
        // The rated pair is {category, itemId}; it clears an id only when its category matches the
        // current data. Example: ids {3,5,7}, pair {1,5}, category 1 gives {3,-1,7}.
        int[] pair = WidgetUtils.getRatedWidget(this);

        if (pair[0] == widgetData.getCategory()) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == pair[1]) {
                    ids[i] = -1;
                }
            }
        }

        for (WidgetKey key : widgetKeys) {
            if (key.category == widgetData.getCategory()) {
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] == key.itemId) {
                        ids[i] = -1;
                    }
                }
            }
        }

        // The caller's array is changed in place and the same array is kept as widgetIds.
        widgetIds = ids;
        return widgetIds;
    }

    /**
     * Shows the loading message, then starts a rewarded-ad load with checkNetworkThenLoad as its
     * callback.
     */
    public final void showLoadingAd() {
        loadingDialog.showMessage(R.string.ads_load);
        AdController.getInstance().loadAd(this, this::checkNetworkThenLoad);
    }

    /**
     * An OK result with non-empty widget JSON is passed unchanged to this activity's caller and
     * closes this screen; OK without JSON is ignored. Cancel closes this screen only when it was
     * opened for a change.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String json = result.getData().getStringExtra("data_widget");
            if (json != null && !json.isEmpty()) {
                Intent data = new Intent();
                data.putExtra("data_widget", json);
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (result.getResultCode() == RESULT_CANCELED) {
            if (widgetChanged) {
                finish();
            }
        }
    }

    private void launchPendingIntent() {
        // Runs after the interstitial, and the activity may have closed while the ad was on
        // screen.
        if (isDestroyed() || isFinishing()) return;
        resultLauncher.launch(pendingIntent);
    }

    /**
     * Reward callback: success marks the data unlocked and redraws the open preview dialog;
     * otherwise the item stays locked.
     */
    private void refreshAfterAd(boolean success) {
        if (isDestroyed() || isFinishing()) return;
        if (success) {
            widgetData.markUnlocked();
            previewDialog.refresh();
        }
    }

    /**
     * widgetChanged exempts every launch from the interstitial. needsRefresh is cleared on either
     * path, so it exempts only one launch.
     */
    public void handleIncomingIntent(Intent intent) {
        if (widgetChanged || needsRefresh) {
            resultLauncher.launch(intent);
        } else {
            pendingIntent = intent;
            showInterstitialThenLaunch();
        }
        needsRefresh = false;
    }

    /**
     * A pair already in the list returns early, so storage is rewritten only when a new pair is
     * added.
     */
    public void saveCurrentWidget() {
        WidgetKey key = new WidgetKey(widgetData.getCategory(), widgetData.getItemId());
        for (WidgetKey k : widgetKeys) {
            if (k.category == key.category && k.itemId == key.itemId) {
                return;
            }
        }
        widgetKeys.add(key);
        WidgetUtils.saveUnlockedWidgets(this, widgetKeys);
    }

    /**
     * Premium users get false at once. Returns true only after showing a preview for an id still
     * in widgetIds. Category 1 gets a rendered bitmap, other categories pass null. callback runs
     * once the item is unlocked and saved.
     */
    public boolean showWidgetDialog(int widgetId, WidgetLayout layout, WidgetOptions opts, OnDoneCallback callback) {
        if (AdsUtils.isPremium(this)) return false;

        for (int id : widgetIds) {
            if (widgetId == id) {
                Bitmap preview = null;
                if (widgetData.getCategory() == 1) {
                    preview = PreviewRenderer.createPreview(this, WidgetUtils.getConfig(this), widgetId, widgetData);
                }

                previewDialog = new PreviewDialog(this, preview, layout, opts, new PreviewDialog.PreviewListener() {
                    @Override
                    public void onUnlocked() {
                        saveCurrentWidget();
                        callback.onDone();
                    }

                    @Override
                    public void onRateClicked() {
                        // Inside the anonymous listener, this is the listener, so
                        // this::rateAndUnlock binds its private method below.
                        new ConfirmDialog(BaseActivityWidget.this, this::rateAndUnlock).show();
                    }

                    @Override
                    public void onPremiumClicked() {
                        startActivity(new Intent(BaseActivityWidget.this, ActivityGoPremium2.class));
                    }

                    @Override
                    public void onWatchAdClicked() {
                        showLoadingAd();
                    }

                    // Stores the rated pair that filterAvailableIds reads, opens the store page
                    // and unlocks without waiting for a rating.
                    private void rateAndUnlock() {
                        WidgetUtils.saveRatedWidget(BaseActivityWidget.this, new int[]{widgetData.getCategory(), widgetData.getItemId()});
                        AdsActions.openStorePage(BaseActivityWidget.this, getPackageName());
                        onUnlocked();
                    }
                });
                previewDialog.show();
                return true;
            }
        }
        return false;
    }

    public final void showInterstitialThenLaunch() {
        AdEventBus.getInstance().showInterstitial(this, this::launchPendingIntent);
    }

    public final void showRewardedAd() {
        AdController.getInstance().showAd(this, this::refreshAfterAd);
    }

    /**
     * Does nothing without fine-location permission or once a location is stored.
     */
    public final void fetchLocationIfAllowed() {
        if (!AppUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) return;

        if (WidgetUtils.hasLocation(this)) return;

        LocationFetcher fetcher = new LocationFetcher(this);
        fetcher.fetchLocation(new LocationListener() {
            @Override
            public void onLocation(double[] location) {
                // Skips saving while the activity is closing or being recreated; a recreated
                // instance calls this again from onCreate.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) return;
                // Keeps the name lookup and config save off the callback thread.
                new Thread(() -> saveLocation(location)).start();
            }

            @Override
            public void onFailed() {

            }

            // loc[0] is saved as latitude and loc[1] as longitude. With no stored config, nothing
            // is saved.
            private void saveLocation(double[] loc) {
                String locationName = AppUtils.getLocationName(BaseActivityWidget.this, loc[0], loc[1]);
                CustomConfig config = WidgetUtils.getConfig(BaseActivityWidget.this);
                if (config == null) return;

                config.setLatitude(loc[0]);
                config.setLongitude(loc[1]);
                config.setLocationName(locationName);
                WidgetUtils.saveConfig(BaseActivityWidget.this, config, false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded first because the ad and unlock flows read widgetKeys.
        widgetKeys = WidgetUtils.getUnlockedWidgets(this);
        AppUtils.setupActivity(this);

        // Registered during onCreate because result launchers must be registered before the
        // activity is started.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleActivityResult
        );

        adView = new AdBannerView(this);
        adView.init();
        setContentView(adView);

        Intent intent = getIntent();
        if (intent != null) {
            widgetChanged = intent.getBooleanExtra("data_widget_change", false);
            String json = intent.getStringExtra("data_widget");
            if (json != null && !json.isEmpty()) {
                try {
                    // Unparseable JSON is ignored, and the fallback below then supplies an empty
                    // WidgetData.
                    Type type = new TypeToken<WidgetData>() {}.getType();
                    widgetData = new Gson().fromJson(json, type);
                } catch (Exception ignored) {}
            }
        }

        if (widgetData == null) {
            widgetData = new WidgetData();
        }

        fetchLocationIfAllowed();

        loadingDialog = new DownloadProgressDialog(this);
        if (widgetData.getItemId() != -1) {
            needsRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
        if (resultLauncher != null) resultLauncher.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
        // Resume and stop are both reported to AdEventBus so it sees this activity's visibility
        // changes.
        AdEventBus.getInstance().onActivityResumed(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AdEventBus.getInstance().onActivityStopped(this);
    }

    /**
     * Run by showWidgetDialog's preview after the item is unlocked and saved.
     */
    public interface OnDoneCallback {
        void onDone();
    }
}
