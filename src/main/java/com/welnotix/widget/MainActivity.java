/*
 * Runs the screen where a user picks a widget type and configures it, either for a new widget or
 * for one already stored. onCreate picks the mode. A stored id in the "data_widget" extra means
 * edit mode, which goes straight to that type's editor. Otherwise it builds a fresh ItemRemiWidget
 * carrying the launcher's app-widget id, if any, and shows the chooser. openWidgetActivity sends
 * the widget as JSON to a per-type editor under request code 3019. onActivityResult parses the
 * edited widget and then replaces the stored copy, saves it and returns its id, or asks the
 * launcher to pin it.
 */
package com.welnotix.widget;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.home.DelayedFinish;
import app.home.FullScreenActivity;
import app.home.MainResultCallback;
import app.home.MainWidgetView;
import app.home.WidgetAddTask;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.dialog.ErrorDialog;
import app.dialog.RateDialog;

import app.widget.WidgetStyleConfigurator;
import app.ui.picker.MediaAdapter;
import premium.PremiumChecker;
import app.widget.support.AutoStartSettingsOpener;
import app.widget.support.WidgetPrefs;

import belnobex.InterstitialManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.BaseAdView;
import app.widget.support.AutoStartPrompt;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.welnotix.widget.help.ActivityHelpNew;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemUnlockPremium;
import com.welnotix.widget.utils.BaseProvider;
import com.welnotix.widget.widget.battery.ActivityBattery;
import com.welnotix.widget.widget.calendar.ActivityCalendar;
import com.welnotix.widget.widget.clock.ActivityClock;
import com.welnotix.widget.widget.contact.ActivityContact;
import com.welnotix.widget.widget.countdown.ActivityCountdown;
import com.welnotix.widget.widget.day_counter.ActivityDayCounter;
import com.welnotix.widget.widget.note.ActivityNote;
import com.welnotix.widget.widget.photo.ActivityPhoto;
import com.welnotix.widget.widget.photo_online.ActivityPhotoOnline;
import com.welnotix.widget.widget.quotes.ActivityQuotes;
import com.welnotix.widget.widget.simple.ActivitySimple;
import com.welnotix.widget.widget.weather.ActivityWeather;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainActivity extends FullScreenActivity {

    //region Field
    public static final int NO_WIDGET = 0;

    /**
     * Chooser view, only built in creation mode; edit mode returns from onCreate first, so every
     * use checks for null.
     */
    public MainWidgetView mainView;
    /**
     * Registered as a field initializer because the platform requires registration before the
     * activity starts; results go to MainResultCallback.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MainResultCallback(this));

    /**
     * Widget under configuration; set in onCreate and replaced by each successful editor result.
     */
    public ItemRemiWidget widget;
    /**
     * True when an already stored widget is being edited rather than a new one created.
     */
    public boolean widgetChanged;
    /**
     * Widget type passed in "data_code_recommend"; -1 means none was given.
     */
    public int recommendCode;
    public boolean resumed = true;

    /**
     * Set at the end of onPause and compared in onResume.
     */
    public long pauseTime;
    public FirebaseAnalytics analytics;
    public Handler handler;
    /**
     * Set just before a pin request; openHelp clears it.
     */
    public boolean pinRequested;
    /**
     * Posted by logWidgetSelected 300 ms after logging and removed again by openHelp.
     */
    public final WidgetAddTask delayedTask = new WidgetAddTask(this, 1);
    //endregion

    public final void openWidgetActivity(int type) {
        // Keeps the chooser's selectedIndex on the first item of the requested type, which
        // onResume later uses to restyle that item.
        if (mainView != null) {
            for (WidgetStyleConfigurator widget : mainView.items) {
                if (widget.widgetType == type) {
                    mainView.selectedIndex = mainView.items.indexOf(widget);
                    break;
                }
            }
        }
        Intent intent = new Intent();
        // The type is written into the widget before serializing, so the editor receives it in the
        // JSON.
        widget.setType(type);
        intent.putExtra("data_widget", new Gson().toJson(widget));
        intent.putExtra("data_widget_change", widgetChanged);
        Class<?> activity;
        // Types 1 to 12 each map to one editor, e.g. 5 opens ActivityNote. Any other value returns
        // without starting anything, though the widget's type and selectedIndex have already been
        // updated.
        switch (type) {
            case 1:
                activity = ActivityWeather.class;
                break;
            case 2:
                activity = ActivityClock.class;
                break;
            case 3:
                activity = ActivityPhoto.class;
                break;
            case 4:
                activity = ActivityCalendar.class;
                break;
            case 5:
                activity = ActivityNote.class;
                break;
            case 6:
                activity = ActivityBattery.class;
                break;
            case 7:
                activity = ActivityContact.class;
                break;
            case 8:
                activity = ActivityCountdown.class;
                break;
            case 9:
                activity = ActivityQuotes.class;
                break;
            case 10:
                activity = ActivityDayCounter.class;
                break;
            case 11:
                activity = ActivityPhotoOnline.class;
                break;
            case 12:
                activity = ActivitySimple.class;
                break;
            default:
                return;
        }
        intent.setClass(this, activity);
        // 3019 is the request code that onActivityResult handles.
        startActivityForResult(intent, 3019);
    }

    public final void checkAutoStart() {
        // The widget service is started on every call, before the preference check.
        OtherUtils.startServiceWidget(this);
        SharedPreferences shared = getSharedPreferences("SharedPreferences", MODE_PRIVATE);
        // Once "auto_start_click" is true, no prompt is shown again.
        if (shared.getBoolean("auto_start_click", false)) return;
        AutoStartPrompt autoStartHelper = new AutoStartPrompt(new WidgetAddTask(this, 0));
        // Manufacturer and brand are joined and lower-cased, so a match in either triggers. The
        // first matching branch wins, each passing its own opener code from 0 to 6. With no match,
        // no prompt is shown.
        String manufacturer = (Build.MANUFACTURER + Build.BRAND).toLowerCase();
        if (manufacturer.contains("asus")) {
            autoStartHelper.ask(this, new AutoStartSettingsOpener(autoStartHelper, this, 1));
        } else if (manufacturer.contains("xiaomi")) {
            autoStartHelper.ask(this, new AutoStartSettingsOpener(autoStartHelper, this, 6));
        } else if (manufacturer.contains("letv")) {
            autoStartHelper.ask(this, new AutoStartSettingsOpener(autoStartHelper, this, 0));
        } else if (manufacturer.contains("honor")) {
            autoStartHelper.ask(this, new AutoStartSettingsOpener(autoStartHelper, this, 2));
        } else if (manufacturer.contains("oppo")) {
            autoStartHelper.ask(this, new AutoStartSettingsOpener(autoStartHelper, this, 4));
        } else if (manufacturer.contains("vivo")) {
            autoStartHelper.ask(this, new AutoStartSettingsOpener(autoStartHelper, this, 5));
        } else if (manufacturer.contains("nokia")) {
            autoStartHelper.ask(this, new AutoStartSettingsOpener(autoStartHelper, this, 3));
        }
    }

    public final void openHelp() {
        // Cancels the pending post-selection task, clears the pin flag and drops the cached
        // widget, so nothing from a pin attempt fires after this activity finishes.
        handler.removeCallbacks(delayedTask);
        pinRequested = false;
        WidgetPrefs.saveWidgetCache(this, null);
        Intent intent = new Intent(this, ActivityHelpNew.class);
        startActivity(intent);
        finish();
    }

    public final void saveAndFinish() {
        // Logging also schedules delayedTask.
        logWidgetSelected();

        // The widget is appended without removing any stored entry with the same id; the edit path
        // in onActivityResult replaces by id instead.
        ArrayList<ItemRemiWidget> widgets = WidgetPrefs.loadWidgets(this);
        widgets.add(widget);
        WidgetPrefs.saveWidgets(this, widgets);
        BaseProvider.requestWidgetUpdate(getApplicationContext(), widget.getIdWidget());

        // Returns the widget id with RESULT_OK, overriding the RESULT_CANCELED that onCreate set
        // for launcher-started configuration.
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getIdWidget());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void requestPinWidget() {
        // Pin requests exist only from API 26 (O); older devices fall through to openHelp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            ComponentName appWidgetProvider = new ComponentName(this, BaseProvider.class);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The widget is cached and pinRequested set before asking. If the request is
                // refused, openHelp clears both again.
                WidgetPrefs.saveWidgetCache(this, widget);
                pinRequested = true;
                // If the launcher accepts the request, the activity stays open. Unsupported
                // pinning or a refused request ends in openHelp.
                if (appWidgetManager.requestPinAppWidget(appWidgetProvider, null, null)) {
                    logWidgetSelected();
                    return;
                }
            }
        }
        openHelp();
    }

    public final void logWidgetSelected() {
        String name;
        // Types 1 to 11 get their own label; 12 and any other value are logged as "Simple".
        switch (widget.getType()) {
            case 1:
                name = "Weather";
                break;
            case 2:
                name = "Clock";
                break;
            case 3:
                name = "Photo";
                break;
            case 4:
                name = "Calendar";
                break;
            case 5:
                name = "Note";
                break;
            case 6:
                name = "Battery";
                break;
            case 7:
                name = "Contact";
                break;
            case 8:
                name = "Countdown";
                break;
            case 9:
                name = "Quotes";
                break;
            case 10:
                name = "DayCounter";
                break;
            case 11:
                name = "PhotoOnline";
                break;
            default:
                name = "Simple";
                break;
        }
        FirebaseAnalytics analytics = this.analytics;
        Bundle bundle = new Bundle();
        // The type label travels in the COUPON parameter of a SELECT_CONTENT event.
        bundle.putString(FirebaseAnalytics.Param.COUPON, name);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        handler.postDelayed(delayedTask, 300);
    }

    //region Override
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3019:
                // Only a successful result that carries data is processed.
                if (resultCode == RESULT_OK && data != null) {
                    String json = data.getStringExtra("data_widget");
                    // A missing or empty JSON extra leaves the current widget unchanged.
                    if (json == null || json.isEmpty()) return;
                    try {
                        Type type = new WidgetTypeToken().type;
                        ItemRemiWidget item = new Gson().fromJson(json, type);
                        if (item != null) {
                            widget = item;
                            // Edit mode removes the stored entry with the same id and appends the
                            // edited one, saves and refreshes it, then shows ActivityComplete with
                            // the raw JSON.
                            if (widgetChanged) {
                                ArrayList<ItemRemiWidget> widgetListEdit = WidgetPrefs.loadWidgets(this);
                                for (ItemRemiWidget widget : widgetListEdit) {
                                    if (widget.getIdWidget() == item.getIdWidget()) {
                                        // Breaking right after remove stops the for-each before
                                        // the list's iterator sees the modification, which would
                                        // otherwise throw ConcurrentModificationException.
                                        widgetListEdit.remove(widget);
                                        break;
                                    }
                                }
                                widgetListEdit.add(item);
                                WidgetPrefs.saveWidgets(this, widgetListEdit);
                                BaseProvider.requestWidgetUpdate(getApplicationContext(), item.getIdWidget());
                                Intent intent = new Intent(this, ActivityComplete.class);
                                intent.putExtra("data_widget", json);
                                startActivity(intent);
                                finish();
                            } else {
                                // A valid id means the launcher started this configuration, so the
                                // widget is saved and the id returned. INVALID means it was opened
                                // from the app, so the widget must be pinned.
                                if (widget.getIdWidget() != AppWidgetManager.INVALID_APPWIDGET_ID) {
                                    saveAndFinish();
                                } else {
                                    requestPinWidget();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else if (resultCode == RESULT_CANCELED && widgetChanged) {
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        SharedPreferences preferences = getSharedPreferences("SharedPreferences", MODE_PRIVATE);
        // Until "is_rate_app" is true, Back shows the rating dialog instead of leaving.
        if (preferences.getBoolean("is_rate_app", false)) {
            super.onBackPressed();
        } else {
            RateDialog dialog = new RateDialog(this, new MainResultCallback(this));
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent.
        recommendCode = intent.getIntExtra("data_code_recommend", -1);
        // Here "data_widget" holds an int id, with -2 meaning absent. The editors receive a JSON
        // string under the same key.
        int idWidget = intent.getIntExtra("data_widget", -2);
        if (idWidget != -2) {
            ArrayList<ItemRemiWidget> widgets = WidgetPrefs.loadWidgets(this);
            for (ItemRemiWidget widget : widgets) {
                if (widget.getIdWidget() == idWidget) {
                    this.widget = widget;
                    break;
                }
            }
        }
        // widget is non-null only if a stored entry matched the id, which selects edit mode.
        if (this.widget != null) {
            widgetChanged = true;
        } else {
            Bundle bundle = intent.getExtras();
            this.widget = new ItemRemiWidget();
            // The launcher's id comes from the extras. Without extras or the key, it stays
            // INVALID_APPWIDGET_ID.
            int widgetId = bundle != null ? bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) : AppWidgetManager.INVALID_APPWIDGET_ID;
            this.widget.setIdWidget(widgetId);
            // For a launcher-started configuration, RESULT_CANCELED is set up front, so leaving
            // without saving reports a cancellation.
            if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                // Refreshes "key_weather", the appid WeatherFetcher sends to the weather API.
                config.fetchAndActivate().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        getSharedPreferences("SharedPreferences", 0).edit().putString("key_weather", config.getString("key_weather")).apply();
                    }
                });
                setResult(RESULT_CANCELED);
            }
        }
        // Edit mode opens the editor at once and returns before the chooser, permission check,
        // screen logging and handler setup.
        if (widgetChanged) {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            // Refreshes "key_weather", the appid WeatherFetcher sends to the weather API.
            config.fetchAndActivate().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    getSharedPreferences("SharedPreferences", 0).edit().putString("key_weather", config.getString("key_weather")).apply();
                }
            });
            openWidgetActivity(widget.getType());
            return;
        } else {
            mainView = new MainWidgetView(this, this);
            setContentView(mainView);
            ArrayList<String> permissions = new ArrayList<>();
            // API 33+ asks only for notification permission. Older versions ask for read storage,
            // plus write storage below Q (29). For example, API 28 gives two permissions and API
            // 30 gives one.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            String[] requestPermissions = new String[permissions.size()];
            boolean isPermission = true;
            // Every permission is copied into the array, but one missing grant makes isPermission
            // false.
            for (int i = 0; i < permissions.size(); i++) {
                if (ContextCompat.checkSelfPermission(this, permissions.get(i))
                        != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                }
                requestPermissions[i] = permissions.get(i);
            }
            // With all permissions granted, the auto-start check runs. Otherwise a non-cancelable
            // dialog hands the full array to DelayedFinish.
            if (isPermission) {
                checkAutoStart();
            } else {
                ErrorDialog errorDialog = new ErrorDialog(this,
                        R.string.permission,
                        R.string.permission_content_main,
                        R.string.ok,
                        new DelayedFinish(this, requestPermissions));
                errorDialog.setCancelable(false);
                errorDialog.show();
            }
            // A recommended type opens its editor directly over the chooser.
            if (recommendCode != -1) {
                openWidgetActivity(recommendCode);
            }
        }
        AppHelpers.logScreen(analytics, "MainActivity");
        handler = new Handler();
    }

    @Override
    public final void onDestroy() {
        // mainView is null in edit mode, so there is no banner to destroy.
        if (mainView != null) {
            BaseAdView mAdView = mainView.bannerAd.adView;
            if (mAdView != null) mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        InterstitialManager.getInstance().getClass();
        IronSource.onPause(this);
        if (mainView != null) {
            BaseAdView mAdView = mainView.bannerAd.adView;
            if (mAdView != null) mAdView.pause();
        }
        super.onPause();
        // The pause time is recorded after super.onPause.
        pauseTime = System.currentTimeMillis();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mainView != null) {
            BaseAdView mAdView = mainView.bannerAd.adView;
            if (mAdView != null) mAdView.resume();

            // Runs only after a type was chosen (selectedIndex is not -1) and while the first item
            // is not yet in preview mode.
            if (mainView.selectedIndex != -1 && !mainView.items.get(0).previewMode) {
                // Premium users get every item switched to preview mode and restyled, with each
                // row notified.
                if (PremiumChecker.isPremium(mainView.getContext())) {
                    for (WidgetStyleConfigurator widget : mainView.items) {
                        widget.previewMode = true;
                        widget.initStyles(mainView.getContext(), true);
                        int index = mainView.items.indexOf(widget);
                        mainView.adapter.notifyItemChanged(index);
                    }
                } else {
                    WidgetStyleConfigurator widget = mainView.items.get(mainView.selectedIndex);
                    Context context = mainView.getContext();
                    // Only items without a defaultStyle have locked styles pruned from the
                    // selected item's two style lists.
                    if (widget.defaultStyle == null) {
                        // Styles unlocked for this widget type: the single stored one plus bought ones
                        int[] unlockedStyle = WidgetPrefs.loadWidgetTypeStyle(context);
                        ArrayList<Integer> unlockedStyles = new ArrayList<>();
                        int type = widget.widgetType;
                        // The stored pair is [type, style]. For example, {4, 7} with the selected
                        // type 4 adds style 7. Each purchased ItemUnlockPremium of the same type
                        // adds its style too.
                        if (unlockedStyle[0] == type) {
                            unlockedStyles.add(unlockedStyle[1]);
                        }
                        for (ItemUnlockPremium premium : (ArrayList<ItemUnlockPremium>) WidgetPrefs.loadUnlockPremium(context)) {
                            if (premium.type == type) {
                                unlockedStyles.add(premium.style);
                            }
                        }
                        MediaAdapter styleAdapter = widget.styleList;
                        if (styleAdapter != null) styleAdapter.removeItems(unlockedStyles);
                        MediaAdapter extraAdapter = widget.extraStyleList;
                        if (extraAdapter != null) extraAdapter.removeItems(unlockedStyles);
                    }
                }
            }
        }
        InterstitialManager.getInstance().getClass();
        IronSource.onResume(this);
        // If a pin request is pending and the activity resumes within 195 ms of pausing (say 150
        // ms later), openHelp runs. A longer gap leaves the activity open.
        if (System.currentTimeMillis() - pauseTime <= 195 && pinRequested) {
            openHelp();
        }
        if (!resumed) {
            resumed = true;
        }
    }
    //endregion
}
