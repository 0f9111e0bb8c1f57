/*
 * Builds the style choices offered for one widget type and sends the user's pick back to the host.
 * The constructor stores the ids, then initStyles picks, by widgetType, a preview list from the
 * matching Activity class and a fixed array of style ids. It sets to -1 the ids that
 * removeLockedStyles finds in saved preferences and wraps both in a MediaAdapter. Type 11 fills
 * extraStyleList instead, and type 3 gets an AspectRatioAdapter. onResult and onSizeChanged both
 * cast host to MainWidgetView, so host must be one.
 */
package app.widget;

import android.content.Context;

import app.home.MainWidgetView;

import com.welnotix.widget.MainActivity;
import com.welnotix.widget.item.ItemUnlockPremium;
import com.welnotix.widget.widget.battery.ActivityBattery;
import com.welnotix.widget.widget.calendar.ActivityCalendar;
import com.welnotix.widget.widget.clock.ActivityClock;
import com.welnotix.widget.widget.contact.ActivityContact;
import com.welnotix.widget.widget.countdown.ActivityCountdown;
import com.welnotix.widget.widget.day_counter.ActivityDayCounter;
import com.welnotix.widget.widget.note.ActivityNote;
import com.welnotix.widget.widget.photo_online.ActivityPhotoOnline;
import com.welnotix.widget.widget.quotes.ActivityQuotes;
import com.welnotix.widget.widget.simple.ActivitySimple;
import com.welnotix.widget.widget.weather.ActivityWeather;

import belnobex.InterstitialManager;

import actions.ActionRunnable;

import app.ui.picker.AspectRatioAdapter;
import app.ui.picker.MediaAdapter;
import app.ui.picker.WidgetItemHost;

import app.widget.support.IntResultCallback;
import app.widget.support.WidgetPrefs;

import app.size.SizeListener;

import app.model.AspectRatio;

import java.util.ArrayList;

//小组件尺寸风格配置
public final class WidgetStyleConfigurator implements IntResultCallback, SizeListener {
    /**
     * Set by initStyles for types 1, 2, 4, 5, 6, 7, 8, 9, 10 and 12; null for 3, 11 and any
     * unknown type.
     */
    public MediaAdapter styleList;
    /**
     * Set only for type 11.
     */
    public MediaAdapter extraStyleList;
    /**
     * Set only for type 3.
     */
    public AspectRatioAdapter defaultStyle;
    public final WidgetItemHost host;
    public boolean previewMode;
    /**
     * Selects the initStyles case and is the type matched against saved and premium unlocks.
     */
    public final int widgetType;
    public final int widgetId;

    public WidgetStyleConfigurator(Context context, WidgetItemHost host, boolean isPreview, int widgetType,
                                   int widgetId) {
        this.host = host;
        this.widgetType = widgetType;
        this.widgetId = widgetId;
        this.previewMode = isPreview;
        // Called after the fields are assigned because initStyles switches on this.widgetType. Run
        // earlier, it would see 0, match no case and leave every adapter null.
        initStyles(context, isPreview);
    }

    /**
     * Sets to -1 the styles in styleIds that are already unlocked for this widget type.
     *
     * @param appContext Context
     * @param styleIds   int[]
     */
    public static void removeLockedStyles(Context appContext, int widgetType, int[] styleIds) {
        // the style saved for this widget type
        int[] loadWidgetTypeStyle = WidgetPrefs.loadWidgetTypeStyle(appContext);
        // The saved pair is read as [type, style], and its style is cleared only when the type
        // matches. For example, saved {2, 30} with widgetType 2 turns 30 in the clock array into
        // -1.
        if (loadWidgetTypeStyle[0] == widgetType) {
            // The loop does not stop at the first match, so duplicate ids are all cleared. The
            // caller's array, later given to MediaAdapter, is changed in place and every slot
            // keeps its position.
            for (int i = 0; i < styleIds.length; i++) {
                if (styleIds[i] == loadWidgetTypeStyle[1]) {
                    styleIds[i] = -1;
                }
            }
        }

        // styles unlocked through premium
        for (ItemUnlockPremium unlockStyle : (ArrayList<ItemUnlockPremium>) WidgetPrefs.loadUnlockPremium(appContext)) {
            // Only unlocks recorded for this widget type count; an unlock of the same style number
            // for another type leaves the id as is.
            if (unlockStyle.type == widgetType) {
                for (int i = 0; i < styleIds.length; i++) {
                    if (styleIds[i] == unlockStyle.style) {
                        styleIds[i] = -1;
                    }
                }
            }
        }
    }

    @Override
    public void onSizeChanged(AspectRatio size) {
        // Throws ClassCastException if host is not a MainWidgetView.
        final MainWidgetView activity = (MainWidgetView) host;
        MainActivity mainActivity = activity.activity;

        // Style 1 marks a ratio as chosen, so ActivityPhoto goes straight to its editor; the
        // first two colors carry the ratio's width and height. Both are set before the
        // interstitial is requested.
        mainActivity.widget.setStyle(1);
        mainActivity.widget.setColors(size.width, size.height);

        InterstitialManager.getInstance()
                .showInterstitial(activity.activity, new ActionRunnable(20, activity));
    }

    /**
     * 初始化风格
     *
     * @param context   Context
     * @param isPreview boolean
     */
    public void initStyles(Context context, boolean isPreview) {
        // Each case builds exactly one adapter. A widgetType with no case leaves all three null,
        // so onResult then reports not selected.
        switch (widgetType) {

            case 1: {

                final ArrayList<Object> items = ActivityWeather.createPreviewItems();

                // With saved {1, 8} and no premium unlocks, this array becomes {0, 2, 4, 5, 6, -1,
                // 9, 15, 16, 17}.
                final int[] styles =
                        new int[] {
                                0, 2, 4, 5, 6, 8, 9, 15, 16, 17
                        };

                removeLockedStyles(context, widgetType, styles);

                styleList = new MediaAdapter(items, isPreview, styles, this, 1);
                break;
            }

            case 2: {

                final ArrayList<Object> sourceItems = ActivityClock.buildStyleList();

                // Ids stay in the listed, unsorted order, and removeLockedStyles blanks entries
                // without moving them, so each slot keeps its place in the array given to
                // MediaAdapter.
                final int[] styles =
                        new int[] {
                                7, 2, 6, 11, 21, 27, 29, 30, 32, 36, 41, 33, 80, 81, 43, 51, 53, 54, 55, 56, 57, 60, 62, 63,
                                66, 70, 74, 77, 83, 87, 88, 85, 90
                        };

                removeLockedStyles(context, widgetType, styles);

                styleList = new MediaAdapter(sourceItems, isPreview, styles, this, 1);
                break;
            }
            case 12: {
                // Configure simple style
                final ArrayList<Object> simpleItems = ActivitySimple.getPreviewItems();

                final int[] simpleStyles =
                        new int[] {
                                1, 2, 3, 4, 6, 18, 8, 14, 26, 19, 15, 16, 17, 22, 27, 29, 32, 31, 35, 36, 41, 44, 37, 42
                        };

                removeLockedStyles(context, widgetType, simpleStyles);

                styleList = new MediaAdapter(simpleItems, isPreview, simpleStyles, this, 1);
                break;
            }

            // Goes to extraStyleList with 0 as the last MediaAdapter argument, where the other
            // style cases use styleList and 1.
            case 11: // photo online widget
            {
                final ArrayList<Object> sourceItems = ActivityPhotoOnline.getOnlinePhotos();

                final int[] styles =
                        new int[] {
                                1, 2, 4, 5, 7, 9, 10, 13, 15, 17, 19, 20, 22, 24, 25, 29, 30, 35, 36, 38, 41, 43, 45, 48,
                                50, 52, 55, 56, 58, 59, 64, 65, 54, 61, 66, 69, 109, 110, 76, 80, 82, 86, 91, 95, 113, 115,
                                119, 122, 128, 132, 135, 139, 140, 145, 148, 150, 153
                        };

                removeLockedStyles(context, widgetType, styles);

                extraStyleList = new MediaAdapter(sourceItems, isPreview, styles, this, 0);
            }
                break;

            case 4: // calendar style
            {
                final ArrayList calendarItems = ActivityCalendar.getPreviewItems();

                final int[] calendarStyles =
                        new int[] {
                                1, 5, 6, 10, 11, 12, 17, 18, 19, 21, 23, 26, 27, 28, 30, 35, 36, 38, 39, 40, 41, 46, 48, 49,
                                51, 59, 62, 69, 75, 76, 77, 79, 80
                        };

                removeLockedStyles(context, widgetType, calendarStyles);

                styleList = new MediaAdapter(calendarItems, isPreview, calendarStyles, this, 1);
            }
            break;

            case 5: // note widget
            {
                final ArrayList<Object> noteItems = ActivityNote.buildPreviewList();

                final int[] noteStyles =
                        new int[] {
                                1, 2, 4, 5, 7, 9, 13, 15
                        };

                removeLockedStyles(context, widgetType, noteStyles);

                styleList = new MediaAdapter(noteItems, isPreview, noteStyles, this, 1);
            }
            break;

            // Type 3 builds no style list and skips removeLockedStyles; with only defaultStyle
            // set, onResult passes selected as true.
            case 3:
                defaultStyle = new AspectRatioAdapter(this, 0);
                break;

            case 9: // quotes widget
            {
                final ArrayList<Object> quotesItems = ActivityQuotes.getPreviewItems();
                final int[] quotesStyles = new int[] {21, 1, 2, 3, 4, 7, 10, 12, 18, 29, 16};

                removeLockedStyles(context, widgetType, quotesStyles);

                styleList = new MediaAdapter(quotesItems, isPreview, quotesStyles, this, 1);
            }
            break;

            case 8: // countdown
            {
                ArrayList<Object> items = ActivityCountdown.getPresets();

                int[] styles = new int[] {1, 3, 5, 6, 8, 11, 14, 15, 17, 18, 25, 34, 35, 32, 30, 29};

                removeLockedStyles(context, widgetType, styles);

                styleList = new MediaAdapter(items, isPreview, styles, this, 1);
            }
            break;

            case 10: // day counter
            {
                ArrayList<Object> items = ActivityDayCounter.getPreviews();
                int[] styles = new int[] {15, 2, 19, 5, 8, 13, 14, 16, 4};

                removeLockedStyles(context, widgetType, styles);

                styleList = new MediaAdapter(items, isPreview, styles, this, 1);
            }
            break;

            case 7: // contact
            {
                final ArrayList<Object> items = ActivityContact.getContactStyles();

                final int[] contactStyles = new int[] {11, 12, 10, 9, 6, 13};

                removeLockedStyles(context, widgetType, contactStyles);

                styleList = new MediaAdapter(items, isPreview, contactStyles, this, 1);
            }
            break;
            // Type 6 has no break of its own and falls into default, which only breaks, so the
            // effect is the same.
            case 6: // battery
            {
                ArrayList<Object> androidStyles = ActivityBattery.buildStyles();

                int[] batteryStyles =
                        new int[] {
                                0, 1, 4, 8, 10, 12, 14, 15, 16, 20, 24, 25, 27, 28, 32, 33, 34, 35, 46, 44, 41, 39
                        };

                removeLockedStyles(context, widgetType, batteryStyles);

                styleList = new MediaAdapter(androidStyles, isPreview, batteryStyles, this, 1);
            }
            default:
                break;
        }
    }

    @Override
    public void onResult(int style) {
        // selected starts true only when defaultStyle exists, and each non-null adapter then
        // overwrites it in turn. Since initStyles sets at most one of them, type 3 yields true,
        // type 11 uses extraStyleList and the other known types use styleList.
        boolean selected = (defaultStyle != null);
        if (styleList != null) {
            selected = styleList.isSelected(style);
        }

        if (extraStyleList != null) {
            selected = extraStyleList.isSelected(style);
        }
        final MainWidgetView activity = (MainWidgetView) host;
        // Forwards widgetType, the chosen style and the selection flag to the host, cast to
        // MainWidgetView.
        activity.addWidget(widgetType, style, selected);
    }
}
