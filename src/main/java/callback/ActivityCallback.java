/*
 * Routes a tap on a picker's style grid to the matching settings screen, and separately runs the
 * interstitial step for InterstitialManager. Each instance serves one role, fixed by its
 * constructor: the grid form uses activity, list and position, and the interstitial form uses
 * manager and host. onResult stores the tapped position and style, then either opens the style
 * through open or hands itself to showUnlockDialog. onWidgetSaved later reads that stored position
 * back, so it relies on onResult having run first for the same tap. open and onWidgetSaved end
 * with the same per-kind opening method.
 */
package callback;

import android.app.Activity;

import adevents.AdEventListener;

import app.home.BaseWidgetActivity;
import app.home.HomeCallback;
import app.widget.DayPreviewItem;
import app.widget.PhotoItem;
import app.widget.support.IntResultCallback;

import belnobex.InterstitialManager;

import com.ironsource.mediationsdk.IronSource;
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

import java.util.ArrayList;

import ui.OnlinePhotoAdapter;

/**
 * Tap on a picker's style grid. kind names the screen: 13 battery, 14 calendar, 15 clock,
 * 16 contact, 17 countdown, 18 day counter, 19 note, 20 photo online, 21 quotes, 22 simple. list
 * is the grid's own list, so an adapter position indexes it. A locked style first shows the
 * unlock dialog, and onWidgetSaved opens it once unlocked.
 * Kind 8 is run by InterstitialManager's InterstitialDialog: it shows the IronSource interstitial,
 * or lets the waiting caller go on (MessageHandler type 0) when the ad is gone or the activity is
 * closing.
 */
public final class ActivityCallback implements IntResultCallback, HomeCallback, Runnable {
    /**
     * Null in the interstitial form; every grid method casts it to the screen type that kind
     * selects.
     */
    public final BaseWidgetActivity activity;
    public final int kind;
    /**
     * Null in the interstitial form; in the grid form an adapter position indexes it directly.
     */
    public final ArrayList list;
    /**
     * Written by onResult and read back by onWidgetSaved to find the same preset again after the
     * unlock dialog.
     */
    public int position;
    /**
     * Null in the grid form; run posts message 0 to its handler to let the waiting caller go on.
     */
    public final InterstitialManager manager;
    /**
     * Checked by run before the ad is shown; in the grid form it is the same object as activity.
     */
    public final Activity host;

    /**
     * Grid form: manager stays null, and this instance serves as the grid and unlock callback.
     */
    public ActivityCallback(BaseWidgetActivity activity, int kind, ArrayList list) {
        this.activity = activity;
        this.kind = kind;
        this.list = list;
        this.manager = null;
        this.host = activity;
    }

    /**
     * Interstitial form: activity and list stay null, so this instance is only run, never used as
     * a grid or unlock callback.
     */
    public ActivityCallback(InterstitialManager manager, int kind, Activity activity) {
        this.activity = null;
        this.kind = kind;
        this.list = null;
        this.manager = manager;
        this.host = activity;
    }

    @Override
    public void run() {
        // Any one of these conditions skips the ad; because of the destroyed and finishing checks,
        // the ad is never shown over a closing screen.
        if (host.isDestroyed() || host.isFinishing() || !IronSource.isInterstitialReady()) {
            manager.handler.sendEmptyMessage(0);
            return;
        }
        // Set again so the close reaches this manager even when another load set the listener.
        IronSource.setInterstitialListener(new AdEventListener(15, manager));
        // Runs only after the listener above is set, so that listener receives this show's events.
        IronSource.showInterstitial();
    }

    @Override
    public void onResult(int position) {
        // Stored before anything else so onWidgetSaved can reread the same entry if the unlock
        // dialog is shown.
        this.position = position;
        Object item = list.get(position);
        DayPreviewItem dayItem = item instanceof DayPreviewItem ? (DayPreviewItem) item : null;
        PhotoItem photoItem = item instanceof PhotoItem ? (PhotoItem) item : null;
        // The entry is either a DayPreviewItem or a PhotoItem, and its id becomes the style; for
        // example, a PhotoItem with id 7 leaves dayItem null and gives style 7.
        int style = dayItem != null ? dayItem.id : photoItem.id;
        // The style is stored before the unlock check, so a rating unlocks this one.
        activity.widget.setStyle(style);
        // A false result opens the style at once through open; otherwise opening waits until the
        // dialog calls onWidgetSaved on this callback.
        if (!activity.showUnlockDialog(style, dayItem, photoItem, this)) open(style);
    }

    /**
     * After the unlock the screen's locked ids are filtered again (a rating clears this style),
     * the badges are redrawn, and the style opens without the interstitial.
     */
    @Override
    public void onWidgetSaved() {
        // Kinds 13 to 21 each handle one picker screen. Any other kind falls to the default branch
        // and casts activity to ActivitySimple.
        switch (kind) {
            // Each case below takes the same steps: cast activity, fetch the tapped preset from
            // list at the stored position, push the screen's locked ids to the activity and its
            // adapter, mark the selection, set hasSavedWidget and open the preset.
            case 13: {
                final ActivityBattery settings = (ActivityBattery) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.styleAdapter;
                // Each case builds its own array, so each screen's locked ids are kept apart; the
                // battery screen lists twenty-two.
                int[] lockedStyleIds = new int[] {
                        0, 1, 4, 8, 10,
                        12, 14, 15, 16, 20,
                        24, 25, 27, 28, 32,
                        33, 34, 35, 46, 44, 41, 39
                };
                // The same locked-id array goes to the activity and to its adapter, so both see
                // identical ids. hasSavedWidget is set before the style is opened, so the open
                // call already sees it as true.
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                // If the preset is not in the list, indexOf returns -1 and that becomes the
                // selected position.
                settings.styleAdapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.applyStyle(preset.id);
                break;
            }
            // Calendar screen: the same steps, with its adapter field and openCustomCalendar as
            // the opener.
            case 14: {
                final ActivityCalendar settings = (ActivityCalendar) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.adapter;
                int[] lockedStyleIds = new int[] {
                        1, 5, 6, 10, 11, 12, 17, 18, 19, 21, 23,
                        26, 27, 28, 30, 35, 36, 38, 39, 40,
                        41, 46, 48, 49, 51, 59,
                        62, 69, 75, 76, 77, 79, 80
                };
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                // The preset was read from this same list, so indexOf finds it at the stored
                // position or at an earlier equal entry.
                settings.adapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.openCustomCalendar(preset.id);
                break;
            }
            // Clock screen, opened through openCustomize.
            case 15: {
                final ActivityClock settings = (ActivityClock) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.adapter;
                int[] lockedStyleIds = new int[] {
                        7, 2, 6, 11, 21, 27, 29, 30, 32, 36, 41, 33,
                        80, 81, 43, 51, 53, 54, 55, 56, 57, 60, 62,
                        63, 66, 70, 74, 77, 83, 87, 88, 85, 90
                };
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.adapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.openCustomize(preset.id);
                break;
            }
            // Contact screen: six locked ids, opened through openCustomizer.
            case 16: {
                final ActivityContact settings = (ActivityContact) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.styleAdapter;
                int[] lockedStyleIds = new int[] {11, 12, 10, 9, 6, 13};
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.styleAdapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.openCustomizer(preset.id);
                break;
            }
            // Countdown screen, opened through openStyleEditor.
            case 17: {
                final ActivityCountdown settings = (ActivityCountdown) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.styleAdapter;
                int[] lockedStyleIds = new int[] {
                        1, 3, 5, 6, 8, 11,
                        14, 15, 17, 18, 25,
                        34, 35, 32, 30, 29
                };
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.styleAdapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.openStyleEditor(preset.id);
                break;
            }
            // Day counter screen, opened through applyStyle.
            case 18: {
                final ActivityDayCounter settings = (ActivityDayCounter) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.adapter;
                int[] lockedStyleIds = new int[] {
                        15, 2, 19, 5, 8, 13, 14, 16, 4
                };
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.adapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.applyStyle(preset.id);
                break;
            }
            // Note screen, opened through applyStyle.
            case 19: {
                final ActivityNote settings = (ActivityNote) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.adapter;
                int[] lockedStyleIds = new int[] {1, 2, 4, 5, 7, 9, 13, 15};
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.adapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.applyStyle(preset.id);
                break;
            }
            // Online photo screen; its locked ids run past 100, up to 153.
            case 20: {
                final ActivityPhotoOnline settings = (ActivityPhotoOnline) activity;
                final ArrayList presets = list;
                // This case takes a PhotoItem rather than a DayPreviewItem and opens it by its
                // id.
                final PhotoItem preset = (PhotoItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.adapter;
                int[] lockedStyleIds = new int[] {
                        1, 2, 4, 5, 7, 9, 10, 13, 15, 17, 19, 20, 22, 24,
                        25, 29, 30, 35, 36, 38, 41, 43, 45, 48, 50, 52, 55,
                        56, 58, 59, 64, 65, 54, 61, 66, 69, 109, 110, 76,
                        80, 82, 86, 91, 95, 113, 115, 119, 122, 128, 132,
                        135, 139, 140, 145, 148, 150, 153
                };
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.adapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.selectPhoto(preset.id);
                break;
            }
            // Quotes screen, opened through applyStyle.
            case 21: {
                final ActivityQuotes settings = (ActivityQuotes) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.adapter;
                int[] lockedStyleIds = new int[] {21, 1, 2, 3, 4, 7, 10, 12, 18, 29, 16};
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.adapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.applyStyle(preset.id);
                break;
            }
            // Kind 22 lands here, as does any value without its own case; the preset is opened
            // through applyPreset.
            default: {
                final ActivitySimple settings = (ActivitySimple) activity;
                final ArrayList presets = list;
                final DayPreviewItem preset = (DayPreviewItem) list.get(position);
                OnlinePhotoAdapter adapter = settings.widgetAdapter;
                int[] lockedStyleIds = new int[] {
                        1, 2, 3, 4, 6, 18, 8, 14, 26, 19, 15, 16,
                        17, 22, 27, 29, 32, 31, 35, 36, 41, 44, 37, 42
                };
                settings.filterLockedStyles(lockedStyleIds);
                adapter.setLockedStyles(lockedStyleIds);
                settings.widgetAdapter.setSelectedPosition(presets.indexOf(preset));
                settings.hasSavedWidget = true;
                settings.applyPreset(preset.id);
                break;
            }
        }
    }

    /**
     * Opens a style that needs no unlock with the same method onWidgetSaved ends with for that
     * kind, but leaves the locked ids, the adapter selection and hasSavedWidget as they are.
     */
    private void open(int style) {
        switch (kind) {
            case 13: ((ActivityBattery) activity).applyStyle(style); break;
            case 14: ((ActivityCalendar) activity).openCustomCalendar(style); break;
            case 15: ((ActivityClock) activity).openCustomize(style); break;
            case 16: ((ActivityContact) activity).openCustomizer(style); break;
            case 17: ((ActivityCountdown) activity).openStyleEditor(style); break;
            case 18: ((ActivityDayCounter) activity).applyStyle(style); break;
            case 19: ((ActivityNote) activity).applyStyle(style); break;
            case 20: ((ActivityPhotoOnline) activity).selectPhoto(style); break;
            case 21: ((ActivityQuotes) activity).applyStyle(style); break;
            default: ((ActivitySimple) activity).applyPreset(style); break;
        }
    }
}
