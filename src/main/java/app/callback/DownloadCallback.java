package app.callback;

import app.home.CustomWidgetActivity;

import com.welnotix.widget.R;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.weather.item.ItemStyle;

/**
 * Reports of the icon style download, run on the main thread. The style picker dialog shows the
 * progress; on success the downloaded style replaces the remote entry with a local one built from
 * styleDir, so the next tap applies it instead of downloading again. Reports arriving after the
 * screen has closed or while it is recreated change nothing.
 */
public final class DownloadCallback {
    public final CustomWidgetActivity activity;
    public final String styleDir;
    public final int kind;

    public DownloadCallback(CustomWidgetActivity activity, String styleDir, int kind) {
        this.activity = activity;
        this.styleDir = styleDir;
        this.kind = kind;
    }

    private boolean isAlive() {
        return !activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations();
    }

    public void onStart() {
        if (isAlive()) activity.stylePicker.showMessage(R.string.download_theme);
    }

    public void onProgress(int percent) {
        if (isAlive()) activity.stylePicker.setPercent(percent);
    }

    public void onComplete() {
        if (!isAlive()) return;
        if (activity.stylePicker.isShowing()) activity.stylePicker.cancel();
        int position = activity.iconItems.indexOf(activity.selectedStyle);
        activity.iconItems.set(position, new ItemStyle(styleDir, activity.selectedStyle.getName()));
        activity.iconStyleAdapter.notifyItemChanged(position);
    }

    public void onError() {
        if (!isAlive()) return;
        if (activity.stylePicker.isShowing()) activity.stylePicker.cancel();
        OtherUtils.myToast(activity, R.string.error);
    }
}
