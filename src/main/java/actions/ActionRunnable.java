package actions;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import adlisteners.AdFinishedListener;
import app.dialog.GridDialog;
import app.dialog.PickerDialog;
import app.home.MainWidgetView;
import app.picker.ColorItemHolder;
import app.picker.ColorPickerAdapter;
import app.picker.CopyHolder;
import app.picker.OnPathSelectListener;
import app.widget.GradientColor;
import app.widget.support.IntResultCallback;
import belnobex.RewardedManager;
import settings.PickerClickListener;
import ui.sticker.ActionListener;

/**
 * Kind 18: RewardedManager's reward listener. Kind 20: after the interstitial that follows a photo
 * size pick (WidgetStyleConfigurator), opens the photo editor (type 3) from MainWidgetView.
 * Kinds 23 and 25: a PickerDialog row's pick, which the dialog stores. Kinds 27 and 28: the
 * stored pick, shown by the settings row that opened the dialog. Kind 21: a colour confirmed in
 * ColorPickerAdapter's colour picker. Kind 22: a quote card's button in the quote list, which
 * picks that quote. Kind 24: a sticker picked in GridDialog.
 */
public final class ActionRunnable implements OnUserEarnedRewardListener, AdFinishedListener, IntResultCallback,
        ColorPickerClickListener, ActionListener, OnPathSelectListener {
    public final int kind;
    public final Object owner;

    public ActionRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Read back by FullScreenCallback when the ad is dismissed.
        ((RewardedManager) owner).showing = true;
    }

    @Override
    public void onFinished() {
        ((MainWidgetView) owner).activity.openWidgetActivity(3);
    }

    @Override
    public void onResult(int i) {
        switch (kind) {
            case 23, 25 -> ((PickerDialog) owner).savePreference(i);
            case 27, 28 -> ((PickerClickListener) owner).updateText(i);
        }
    }

    /**
     * The listener hears the colour first; then the row holding that colour, if any, is redrawn
     * as selected, and the row selected before, if any, is redrawn as not selected.
     */
    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        ColorPickerAdapter adapter = ((ColorItemHolder) owner).adapter;
        GradientColor color = new GradientColor(selectedColor);
        adapter.listener.onColorSelect(color);
        int row = -1;
        for (int i = 1; i < adapter.colors.size(); i++) {
            if (((GradientColor) adapter.colors.get(i)).matches(color)) {
                row = i;
                break;
            }
        }
        int previous = -1;
        for (int i = 1; i < adapter.colors.size() && adapter.selectedColor != null; i++) {
            if (((GradientColor) adapter.colors.get(i)).matches(adapter.selectedColor)) {
                previous = i;
                break;
            }
        }
        adapter.selectedColor = color;
        if (previous != -1 && previous != row) adapter.notifyItemChanged(previous);
        if (row != -1) adapter.notifyItemChanged(row);
    }

    @Override
    public void onPickerRequested() {
        CopyHolder holder = (CopyHolder) owner;
        ((OnPathSelectListener) holder.adapter.state).onPathSelect(((String[]) holder.adapter.data)[holder.getAdapterPosition()]);
    }

    @Override
    public void onPathSelect(String path) {
        GridDialog dialog = (GridDialog) owner;
        dialog.listener.onSubmit(path);
        dialog.dismiss();
    }
}
