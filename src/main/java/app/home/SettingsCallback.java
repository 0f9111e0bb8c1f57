/*
 * Slider listener and confirm handler for CustomWidgetActivity, with behaviour chosen by action
 * code. onTick maps a slider value, kept between 0 and 100 by StepClickListener, to one widget
 * property per code: corner round, shadow, shadow alpha, border or photo step. onFinish redraws
 * the preview. onConfirm either downloads a weather style archive (code 6) or removes crop files
 * the widget does not keep and closes the editor.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;

import app.callback.DownloadCallback;
import app.download.FileDownloader;
import app.widget2.ParcelableEntry;

import com.welnotix.widget.utils.OtherUtils;

import java.io.File;
import java.io.IOException;

import ui.sticker.TimerListener;

public final class SettingsCallback implements TimerListener, app.dialog.ConfirmCallback {
    public final int action;
    public final CustomWidgetActivity activity;

    public SettingsCallback(CustomWidgetActivity customWidgetActivity, int i) {
        this.action = i;
        this.activity = customWidgetActivity;
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Resolves both paths canonically, so ".." segments and symlinks are followed, then requires
     * the target to start with the base plus a separator. For example, base /a/styles accepts
     * /a/styles/x.zip but rejects /a/styles2/x and /a/styles/../x. An IOException counts as
     * outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final void onConfirm() {
        int i2 = this.action;
        CustomWidgetActivity customWidgetActivity = this.activity;
        switch (i2) {
            case 6:
                String styleDir = OtherUtils.makePathStyleWeather(customWidgetActivity);
                // The style name comes from the style list, which can include JSON-loaded entries.
                // A name that resolves outside the style directory stops the download before
                // anything is shown or written.
                String zipPath = styleDir + "/" + customWidgetActivity.selectedStyle.getName() + ".zip";
                String stylePath = styleDir + "/" + customWidgetActivity.selectedStyle.getName();
                if (!isInsideDir(styleDir, zipPath) || !isInsideDir(styleDir, stylePath)) {
                    return;
                }
                customWidgetActivity.stylePicker.show();
                // The entry pairs the style link with the zip target. Its tag carries the style
                // folder path for later steps.
                ParcelableEntry parcelableEntry = new ParcelableEntry(customWidgetActivity.selectedStyle.getLink(), zipPath);
                parcelableEntry.visible = true;
                parcelableEntry.enabled = true;
                parcelableEntry.tag = stylePath;
                DownloadCallback downloadCallback = new DownloadCallback(customWidgetActivity, styleDir, 20);
                // The downloader reports through a main-looper handler. DownloadCallback code 20
                // receives the outcome along with the style directory.
                FileDownloader fileDownloader = new FileDownloader(new Handler(Looper.getMainLooper()));
                fileDownloader.entry = parcelableEntry;
                fileDownloader.callback = downloadCallback;
                fileDownloader.load(customWidgetActivity);
                return;
            default:
                String str = customWidgetActivity.tempFileName;
                // The cropped background is deleted when the widget has no background path or when
                // its path is that same file. A widget pointing at a different background keeps
                // the file.
                if (str != null && !str.isEmpty() && (customWidgetActivity.widget.getItemBackground() == null || customWidgetActivity.widget.getItemBackground().path == null || customWidgetActivity.widget.getItemBackground().path.isEmpty() || customWidgetActivity.widget.getItemBackground().path.equals(customWidgetActivity.tempFileName))) {
                    OtherUtils.deleteFile(OtherUtils.makePathBackground(customWidgetActivity) + "/" + customWidgetActivity.tempFileName);
                }
                String str2 = customWidgetActivity.pendingIconPath;
                // The same rule applies to the pending icon file and the widget's string value,
                // which holds the icon's full path.
                if (str2 != null && !str2.isEmpty() && (customWidgetActivity.widget.getStrValue() == null || customWidgetActivity.widget.getStrValue().isEmpty() || customWidgetActivity.widget.getStrValue().equals(OtherUtils.makePathSticker(customWidgetActivity) + "/" + customWidgetActivity.pendingIconPath))) {
                    OtherUtils.deleteFile(OtherUtils.makePathSticker(customWidgetActivity) + "/" + customWidgetActivity.pendingIconPath);
                }
                // The activity finishes after the cleanup, whatever was deleted.
                customWidgetActivity.finish();
                return;
        }
    }

    @Override
    public final void onFinish() {
        // Every code redraws, except code 1, which redraws only while the shadow is switched on.
        switch (this.action) {
            case 0:
                this.activity.refreshPreview();
                return;
            case 1:
                if (this.activity.widget.isShadow()) {
                    this.activity.refreshPreview();
                    return;
                }
                return;
            case 2:
                this.activity.refreshPreview();
                return;
            case 3:
                this.activity.refreshPreview();
                return;
            default:
                this.activity.refreshPreview();
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        int i = this.action;
        BaseWidgetActivity widgetActivity = this.activity;
        switch (i) {
            case 0:
                // The corner radius is half the slider value: 40 gives 20.0.
                widgetActivity.widget.setRound(j * 50.0f / 100.0f);
                return;
            case 1:
                widgetActivity.widget.setShadowValue((int) j);
                return;
            case 2:
                // Scales a percentage to 0-255 alpha with integer maths: 50 gives 127 and 100
                // gives 255. The cap keeps values above 100 within range.
                int i2 = (int) (j * 255L) / 100;
                if (i2 > 255) {
                    i2 = 255;
                }
                widgetActivity.widget.setAlphaShadow(i2);
                return;
            case 3:
                widgetActivity.widget.setBorder((int) j);
                return;
            default:
                // Any other code passes the value straight to setStepPhotoBounded.
                widgetActivity.widget.setStepPhotoBounded((int) j);
                return;
        }
    }
}
