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
    public final BaseWidgetActivity activity;
    public final int kind;
    public final ArrayList list;
    public int position;
    public final InterstitialManager manager;
    public final Activity host;

    public ActivityCallback(BaseWidgetActivity activity, int kind, ArrayList list) {
        this.activity = activity;
        this.kind = kind;
        this.list = list;
        this.manager = null;
        this.host = activity;
    }

    public ActivityCallback(InterstitialManager manager, int kind, Activity activity) {
        this.activity = null;
        this.kind = kind;
        this.list = null;
        this.manager = manager;
        this.host = activity;
    }

    @Override
    public void run() {
        if (host.isDestroyed() || host.isFinishing() || !IronSource.isInterstitialReady()) {
            manager.handler.sendEmptyMessage(0);
            return;
        }
        // Set again so the close reaches this manager even when another load set the listener.
        IronSource.setInterstitialListener(new AdEventListener(15, manager));
        IronSource.showInterstitial();
    }

    @Override
    public void onResult(int position) {
        this.position = position;
        Object item = list.get(position);
        DayPreviewItem dayItem = item instanceof DayPreviewItem ? (DayPreviewItem) item : null;
        PhotoItem photoItem = item instanceof PhotoItem ? (PhotoItem) item : null;
        int style = dayItem != null ? dayItem.id : photoItem.id;
        // The style is stored before the unlock check, so a rating unlocks this one.
        activity.widget.setStyle(style);
        if (!activity.showUnlockDialog(style, dayItem, photoItem, this)) open(style);
    }

    /**
     * After the unlock the locked ids are filtered again (a rating clears this style), the badges
     * are redrawn, and the style opens without the interstitial.
     */
    @Override
    public void onWidgetSaved() {
        OnlinePhotoAdapter adapter;
        switch (kind) {
            case 13: adapter = ((ActivityBattery) activity).styleAdapter; break;
            case 14: adapter = ((ActivityCalendar) activity).adapter; break;
            case 15: adapter = ((ActivityClock) activity).adapter; break;
            case 16: adapter = ((ActivityContact) activity).styleAdapter; break;
            case 17: adapter = ((ActivityCountdown) activity).styleAdapter; break;
            case 18: adapter = ((ActivityDayCounter) activity).adapter; break;
            case 19: adapter = ((ActivityNote) activity).adapter; break;
            case 20: adapter = ((ActivityPhotoOnline) activity).adapter; break;
            case 21: adapter = ((ActivityQuotes) activity).adapter; break;
            default: adapter = ((ActivitySimple) activity).widgetAdapter; break;
        }
        activity.filterLockedStyles(adapter.lockedStyles);
        adapter.setLockedStyles(adapter.lockedStyles);
        activity.hasSavedWidget = true;
        open(adapter.getStyle(position));
    }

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
