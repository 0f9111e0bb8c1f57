/*
 * Base activity for the widget editing screens. onCreate reads the widget JSON and a change-mode
 * flag from the launching intent, builds a HeaderLayout as the content view, registers
 * resultLauncher with a WidgetResultListener, and starts a weather location fetch when it is
 * allowed. handleResult opens the next screen at once in change mode or for a widget that already
 * had a style. Otherwise it puts that screen behind an interstitial and keeps the intent in
 * pendingIntent until WidgetResultListener.onFinished launches it. filterLockedStyles fills
 * hiddenStyles, which showUnlockDialog reads, so it must run first.
 */
package app.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.dialog.PreviewDialog;
import app.widget.DayPreviewItem;
import app.widget.PhotoItem;
import app.widget.support.WidgetPrefs;
import ui.sticker.HeaderLayout;
import app.dialog.LoadingDialog;

import app.widget.support.LocationFetcher;
import com.welnotix.widget.widget.weather.utils.WidgetWeatherUtils;
import app.dialog.StyleUnlockListener;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemUnlockPremium;

import premium.PremiumChecker;
import belnobex.InterstitialManager;

import java.util.ArrayList;

public abstract class BaseWidgetActivity extends FullScreenActivity {

    public ItemRemiWidget widget;
    public Intent pendingIntent;
    public boolean isChangeMode;
    /**
     * Starts true when the incoming widget has a style other than -1, and handleResult clears it
     * after its first call.
     */
    public boolean hasSavedWidget;
    public HeaderLayout contentView;
    public ActivityResultLauncher<Intent> resultLauncher;
    public ArrayList premiumItems;
    public PreviewDialog unlockDialog;
    public int[] hiddenStyles;
    public LoadingDialog loadingDialog;

    /**
     * In change mode every call launches directly; otherwise only the first call can, and only
     * when hasSavedWidget was set.
     */
    public final void handleResult(Intent intent) {
        if (isChangeMode || hasSavedWidget) {
            resultLauncher.launch(intent);
        } else {
            pendingIntent = intent;
            InterstitialManager.getInstance().showInterstitial(this, new WidgetResultListener(this));
        }
        hasSavedWidget = false;
    }

    public final boolean showUnlockDialog(int style, DayPreviewItem dayItem, PhotoItem photoItem,
                                          HomeCallback callback) {
        // Premium users get no dialog, and neither does a style absent from hiddenStyles; true
        // means the dialog was shown.
        if (PremiumChecker.isPremium(this)) return false;
        var styles = hiddenStyles;
        for (int style1 : styles) {
            if (style == style1) {
                Bitmap bitmap = null;
                // Only type 1 widgets get a preview bitmap, rendered from the saved weather; other
                // types pass a null bitmap.
                if (widget.getType() == 1) {
                    var weather = WidgetPrefs.loadWeather(this);
                    bitmap = WidgetWeatherUtils.getWidgetWeather(this, weather, style, widget);
                }
                unlockDialog = new PreviewDialog(this, bitmap, dayItem, photoItem, new StyleUnlockListener(this, 20, callback));
                unlockDialog.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites with -1, in place, the style last saved for this widget type and every style in
     * premiumItems already unlocked for this type. For example, styles {3, 5, 7}, a saved
     * type/style of this type with style 5, and an unlocked entry of this type with style 7 give
     * {3, -1, -1}, so only style 3 stays locked. The caller's array itself becomes hiddenStyles.
     */
    public final void filterLockedStyles(int[] styles) {
        var lastVariant = WidgetPrefs.loadWidgetTypeStyle(this);

        if (lastVariant[0] == widget.getType()) {
            for (int i = 0; i < styles.length; i++) {
                if (styles[i] == lastVariant[1]) styles[i] = -1;
            }
        }
        for (ItemUnlockPremium unlocked : (ArrayList<ItemUnlockPremium>) premiumItems) {
            if (unlocked.type == widget.getType()) {
                for (int i = 0; i < styles.length; i++) {
                    if (styles[i] == unlocked.style) styles[i] = -1;
                }
            }
        }
        hiddenStyles = styles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded first because filterLockedStyles reads premiumItems.
        premiumItems = WidgetPrefs.loadUnlockPremium(this);
        loadingDialog = new LoadingDialog(this);
        // Registered in onCreate, as AndroidX requires this before the activity starts.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WidgetResultListener(this));
        contentView = new HeaderLayout(this);

        contentView.addAction(R.drawable.ic_help_while,
                new ui.ViewClickListener(19, contentView));
        setContentView(contentView);

        Intent intent = getIntent();
        if (intent != null) {
            isChangeMode = intent.getBooleanExtra("data_widget_change", false);
            String json = intent.getStringExtra("data_widget");
            // Unparseable JSON is ignored and leaves widget null for the default below, so widget
            // is never null after onCreate.
            if (json != null && !json.isEmpty()) {
                try {
                    widget = new Gson().fromJson(json, new WidgetTypeToken().type);
                } catch (Exception exception) {
                }
            }
        }
        if (widget == null) widget = new ItemRemiWidget();

        String preference = "item_weather";

        // The weather location is fetched only when fine location is granted and a non-empty
        // "item_weather" entry is saved.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            if (!getSharedPreferences("SharedPreferences", 0).getString(preference, "").isEmpty()) {
                new LocationFetcher(this).fetch(new WeatherListener(this));
            }
        }
        hasSavedWidget = widget.getStyle() != -1;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (contentView.bottomBar != null && contentView.bottomBar.adView != null) {
            contentView.bottomBar.adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentView.bottomBar != null && contentView.bottomBar.adView != null) {
            contentView.bottomBar.adView.resume();
        }
        IronSource.onResume(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        IronSource.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (contentView.bottomBar != null && contentView.bottomBar.adView != null) {
            contentView.bottomBar.adView.destroy();
        }
        if (resultLauncher != null) resultLauncher.unregister();
    }
}
