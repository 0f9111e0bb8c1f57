package app.listener;

import com.welnotix.widget.ActivityPreviewWidget;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.photo.ActivityCustomPhoto;
import com.welnotix.widget.widget.photo.adapter.AdapterPhoto;
import com.welnotix.widget.widget.weather.ActivityCustomWeather;
import com.welnotix.widget.widget.weather.adapter.AdapterBgWeather;
import com.welnotix.widget.widget.contact.ActivityAllContact;

import app.dialog.ConfirmCallback;
import app.dialog.ListListener;
import app.home.PreviewCallback;
import app.widget.WidgetInfo;
import app.widget.support.IntResultCallback;
import belnobex.RewardedManager;
import widget.clock.BackgroundTask;
import popup.InterstitialDialog;

import java.util.ArrayList;

/**
 * Kind 16: "try again" of the no-ad error dialog on ActivityPreviewWidget; loads a rewarded ad
 * again behind the loading indicator.
 * Kind 20: taps on the photo list of ActivityCustomPhoto. Kind 21: taps on the background list of
 * ActivityCustomWeather. Kind 19: a tapped contact in ActivityAllContact's chosen row (IconAdapter
 * mode 1) opens the mask picker, and the picked mask becomes that contact's mask.
 */
public final class InterstitialListener implements ConfirmCallback, AdapterPhoto.PhotoResult, AdapterBgWeather.OnItemBgWeatherListen, IntResultCallback, ListListener {
    public final int kind;
    public final Object owner;

    public InterstitialListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        ActivityPreviewWidget activity = (ActivityPreviewWidget) owner;
        if (!activity.adHelper.isShowing()) activity.adHelper.show();
        RewardedManager.getInstance().loadRewardedAd(activity, new PreviewCallback(activity));
    }

    @Override
    public void onCancel() {
    }

    /**
     * Only the add slot (position 0) opens the gallery; code 11 marks the pick for the result.
     */
    @Override
    public void onPickPhoto(int pos) {
        if (pos != 0) return;
        ActivityCustomPhoto activity = (ActivityCustomPhoto) owner;
        activity.pendingRequestCode = 11;
        OtherUtils.pickPhoto(activity.galleryLauncher2);
    }

    /**
     * A photo added in this session loses its file at once; the files of photos the widget had
     * when opened are deleted on save.
     */
    @Override
    public void onDeletePhoto(int pos) {
        ActivityCustomPhoto activity = (ActivityCustomPhoto) owner;
        String name = (String) activity.photos.remove(pos);
        activity.photoAdapter.notifyItemRemoved(pos + 1);
        activity.refreshPreview();
        if (!activity.originalPhotos.contains(name)) new Thread(new BackgroundTask(this, 2, name)).start();
    }

    /**
     * Position 11 tells CustomWeatherCallbacks that the gallery result is to be cropped into the
     * background at selectedIndex.
     */
    @Override
    public void onItemClick(int pos) {
        ActivityCustomWeather activity = (ActivityCustomWeather) owner;
        activity.selectedIndex = pos;
        activity.position = 11;
        OtherUtils.pickPhoto(activity.cropLauncher);
    }

    @Override
    public void onDelClick(int pos) {
        ActivityCustomWeather activity = (ActivityCustomWeather) owner;
        activity.backgrounds.get(pos).setName(null);
        activity.adapter.notifyItemChanged(pos);
        activity.saveBackgroundChanges();
        activity.refreshPreview();
    }

    @Override
    public void onResult(int position) {
        ActivityAllContact activity = (ActivityAllContact) owner;
        activity.maskPosition = position;
        activity.maskDialog = new InterstitialDialog(activity, this);
        activity.maskDialog.show();
    }

    @Override
    public void onItems(ArrayList items) {
        // The first, empty entry gives null, which IconAdapter and ContactUtils draw as a circle.
        ActivityAllContact activity = (ActivityAllContact) owner;
        ((WidgetInfo) activity.contacts.get(activity.maskPosition)).entries = items;
        activity.categoryAdapter.notifyItemChanged(activity.maskPosition);
    }
}
