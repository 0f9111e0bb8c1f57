/*
 * Builds the main screen in code. It stacks a header image, a title, a subtitle, menu and premium
 * icons, and an inflated content area. That area holds a banner ad at the bottom and, above it, a
 * RecyclerView of widget types. Each list entry is a WidgetStyleConfigurator built with this view
 * as its host. addWidget runs when a type is chosen. It checks network or permission needs, stores
 * the style in the activity's widget, then opens the widget screen directly or after an
 * interstitial. PermissionResultListener calls addWidget again once a permission is granted.
 */
package app.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belnobex.BannerAdView;
import belnobex.InterstitialManager;
import app.picker.ContentAdapter;
import premium.PremiumChecker;
import selection.SelectionCallback;
import app.ui.picker.WidgetItemHost;
import app.widget.WidgetStyleConfigurator;
import app.widget.support.WidgetPrefs;
import androidx.core.content.ContextCompat;
import ui.sticker.HeaderImageView;

import com.welnotix.widget.utils.OtherUtils;
import com.karumi.dexter.Dexter;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;

import java.util.ArrayList;

public final class MainWidgetView extends RelativeLayout implements WidgetItemHost {

    public static final int DEFAULT_COLUMN = 0;
    public final BannerAdView bannerAd;
    public final ArrayList<WidgetStyleConfigurator> items;
    public final ContentAdapter adapter;
    public final MainActivity activity;
    public final ImageView premiumIcon;
    public int selectedIndex = -1;

    public MainWidgetView(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;

        // All sizes come from the screen width. On a 1080 px wide screen, pad is 54 and p is 18
        // (plus the stored notification size for the title's top margin). padding is 27, and
        // iconSize is 64, so each icon box is 118 px square.
        int width = OtherUtils.getWidthScreen(context);
        int pad = width / 20;
        HeaderImageView iv = new HeaderImageView(context);
        addView(iv, -1, -1);
        TextW textW = new TextW(context);
        // Fixed ids let the RelativeLayout rules refer to these views: the subtitle goes BELOW id
        // 123, and both icons and the content area align to id 124.
        textW.setId(123);
        textW.updateTextStyle(4.4F, 300);
        textW.setText(R.string.widget);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int p = pad / 3;
        params.setMargins(pad, p + WidgetPrefs.loadNotificationSize(context), 0, 0);
        addView(textW, params);

        TextW tv_for_android = new TextW(context);
        tv_for_android.setId(124);
        tv_for_android.setText(R.string.for_android);
        tv_for_android.updateTextStyle(6.2F, 600);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, 0, 0, pad);
        params.addRule(RelativeLayout.BELOW, textW.getId());
        addView(tv_for_android, params);

        int iconSize = width * 6 / 100;

        ImageView menuIcon = new ImageView(context);
        int padding = pad / 2;
        menuIcon.setPadding(padding, padding, padding, padding);
        menuIcon.setImageResource(R.drawable.ic_menu);
        menuIcon.setId(125);
        // Mode 0 opens the settings screen; the premium icon below uses mode 1, which opens the
        // premium screen.
        menuIcon.setOnClickListener(new MenuClickListener(this, 0));
        params = new RelativeLayout.LayoutParams(iconSize + pad, iconSize + pad);
        params.setMargins(0, 0, padding, 0);
        // The menu icon lines up with the subtitle's bottom at the end edge.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, tv_for_android.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView(menuIcon, params);

        premiumIcon = new ImageView(context);
        premiumIcon.setPadding(padding, padding, padding, padding);
        premiumIcon.setImageResource(R.drawable.ic_go_premium);
        premiumIcon.setOnClickListener(new MenuClickListener(this, 1));
        params = new RelativeLayout.LayoutParams(iconSize + pad, iconSize + pad);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, tv_for_android.getId());
        // START_OF places the premium icon directly before the menu icon on the same row.
        params.addRule(RelativeLayout.START_OF, menuIcon.getId());
        addView(premiumIcon, params);

        // Premium users do not see the upgrade icon; MainResultCallback repeats this check after a
        // returned OK result.
        if (PremiumChecker.isPremium(getContext())) {
            premiumIcon.setVisibility(View.GONE);
        } else {
            premiumIcon.setVisibility(VISIBLE);
        }

        // Inflated with no parent, so the root's own layout params are dropped and the
        // MATCH_PARENT params below set its size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_content, null);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, tv_for_android.getId());
        addView(contentView, params);

        // The banner and the list are added to rl_content rather than to this view, so the list's
        // ABOVE rule finds the banner with id 8651 as a sibling.
        RelativeLayout view_content = contentView.findViewById(R.id.rl_content);

        bannerAd = new BannerAdView(context);
        bannerAd.setId(8651);
        bannerAd.loadBanner(activity);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        view_content.addView(bannerAd, params);

        // The premium state is read once here and passed to every list entry.
        boolean color = PremiumChecker.isPremium(context);
        items = new ArrayList<>();

        // List order sets display order; the ids are not sequential, so id 11, the online photo
        // widget, appears seventh.
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 1, R.string.weather));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 2, R.string.clock));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 3, R.string.photo));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 4, R.string.calendar));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 5, R.string.note));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 6, R.string.battery));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 11, R.string.photo_online));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 7, R.string.contact));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 8, R.string.countdown));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 9, R.string.quotes));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 10, R.string.day_counter));
        items.add(new WidgetStyleConfigurator(getContext(), this, color, 12, R.string.simple));


        RecyclerView rv = new RecyclerView(context, null);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, bannerAd.getId());
        view_content.addView(rv, params);
        rv.setClipToPadding(false);
        // A bottom padding of a tenth of the width, with clipToPadding off, lets the last row
        // scroll clear of the bottom edge while rows still draw through the padding.
        rv.setPadding(0, 0, 0, width / 10);
        adapter = new ContentAdapter(items, this, 0);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * widgetId picks the widget kind and widgetType the style stored on activity.widget. When
     * usePremiumFx is true the interstitial is skipped; PermissionResultListener always passes
     * true.
     */
    public final void addWidget(int widgetId, int widgetType, boolean usePremiumFx) {
        Context context;
        PermissionResultListener listener;
        // Some widgets need a network connection or a runtime permission first.
        switch (widgetId) {
            // Id 11 needs an active, connected network; without one a toast is shown and nothing
            // is added.
            case 11:
                ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected()) {
                    context = this.getContext();
                    OtherUtils.myToast(context, R.string.no_internet);
                    return;
                }
                break;
            case 4:
                // For id 4 without READ_CALENDAR, Dexter asks for the permission and this call
                // returns. On grant, the listener with mode 0 calls addWidget again with
                // usePremiumFx true, so that path skips the ad.
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
                    listener = new PermissionResultListener(this, widgetId, widgetType, 0);
                    Dexter.withContext(activity.getApplicationContext())
                            .withPermission("android.permission.READ_CALENDAR")
                            .withListener(listener).check();
                    return;
                }
                break;
            case 7:
                // Id 7 follows the same path with READ_CONTACTS and listener mode 1.
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    listener = new PermissionResultListener(this, widgetId, widgetType, 1);
                    Dexter.withContext(activity.getApplicationContext())
                            .withPermission("android.permission.READ_CONTACTS")
                            .withListener(listener).check();
                    return;
                }
                break;
        }

        // Reached only once the checks pass; the style is stored before either route opens the
        // widget screen.
        activity.widget.setStyle(widgetType);
        if (usePremiumFx) {
            activity.openWidgetActivity(widgetId);
        } else {
            // Otherwise the interstitial is shown first, and SelectionCallback carries widgetId
            // and this view to the next step.
            InterstitialManager.getInstance().showInterstitial(activity, new SelectionCallback(widgetId, this));
        }

    }

}
