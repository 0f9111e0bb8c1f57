package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.welnotix.remiads.nativenew.ItemNative;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.ActivityStickerStore;
import com.welnotix.widget.help.ActivityHelpNew;
import com.welnotix.widget.rm.utils.RmUtils;
import com.welnotix.widget.widget.calendar.ActivityCustomCalendar;
import com.welnotix.widget.widget.clock.ActivityClockCustom;
import com.welnotix.widget.widget.clock.ActivityPickLocation;
import com.welnotix.widget.widget.contact.ActivityAllContact;
import com.welnotix.widget.widget.contact.ActivityCustomContact;

import java.util.ArrayList;

import app.dialog.EditTextDialog;
import app.dialog.GridDialog;
import app.home.CustomWidgetActivity;
import app.home.EditorCallback;
import app.home.MainWidgetView;
import app.model.AspectRatio;
import app.picker.CityHolder;
import app.picker.ColorAdapter;
import app.picker.ColorHolder;
import app.picker.FontHolder;
import app.picker.ImageHolder;
import app.picker.MaskHolder;
import app.picker.OnItemsLoadedListener;
import app.picker.OnPathSelectListener;
import app.picker.PickerAdapter;
import app.picker.SeeAllHolder;
import app.ui.picker.AddButtonHolder;
import app.ui.picker.PhotoHolder;
import app.ui.picker.StickerHolder;
import app.ui2.ScreenLayout;
import app.widget.DayPreviewItem;
import app.widget.PhotoItem;
import app.widget.WidgetStyleConfigurator;
import app.widget.GradientColor;
import premium.PremiumChecker;
import ui.sticker.HeaderLayout;
import ui.sticker.QuoteCard;
import ui.sticker.SearchBar;
import widget.permission.ActivityCallbackBinder;

/**
 * App click listener shared by several views (not Material's); kind picks the action and how
 * target is cast, so the two must match.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                // Cross-promo button: opens the promoted app's store page and records the click,
                // so loadExcludedPackages leaves that app out next time.
                Context context = ((ScreenLayout) target).getContext();
                ItemNative item = (ItemNative) ((ScreenLayout) target).host;
                RmUtils.ratePkg(context, item.pkg);
                ArrayList<String> clicked = PremiumChecker.loadExcludedPackages(context);
                if (!clicked.contains(item.pkg)) {
                    clicked.add(item.pkg);
                    context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("app_click", new Gson().toJson(clicked)).apply();
                }
                return;
            }
            case 5: {
                // A colour swatch: the tapped colour becomes the selection and goes to the
                // listener; tapping the selected one does nothing.
                ColorHolder holder = (ColorHolder) target;
                ColorAdapter adapter = holder.adapter;
                int position = holder.getAdapterPosition();
                int last = -1;
                for (int i = 0; i < adapter.colors.size() && adapter.selectedColor != null; i++) {
                    if (((GradientColor) adapter.colors.get(i)).matches(adapter.selectedColor)) {
                        last = i;
                        break;
                    }
                }
                if (last != position) {
                    adapter.selectedColor = (GradientColor) adapter.colors.get(position);
                    if (last != -1) adapter.notifyItemChanged(last);
                    adapter.notifyItemChanged(position);
                    adapter.listener.onColorSelect(adapter.selectedColor);
                }
                return;
            }
            case 6: {
                // A font row: the tapped font becomes the selection and goes to the adapter's
                // SelectionCallback; tapping the selected one does nothing.
                FontHolder holder = (FontHolder) target;
                PickerAdapter adapter = holder.adapter;
                if (holder.view.enabled) return;
                int last = Math.max(0, adapter.items.indexOf(adapter.selectedPath));
                adapter.selectedPath = adapter.items.get(holder.getAdapterPosition());
                adapter.notifyItemChanged(last);
                adapter.notifyItemChanged(holder.getAdapterPosition());
                ((OnPathSelectListener) adapter.source).onPathSelect((String) adapter.selectedPath);
                return;
            }
            case 9: {
                // "See all" on a home row opens that widget type's own screen with its full list.
                SeeAllHolder holder = (SeeAllHolder) target;
                WidgetStyleConfigurator row = (WidgetStyleConfigurator) ((ArrayList) holder.adapter.data).get(holder.getAdapterPosition());
                ((MainWidgetView) holder.adapter.state).activity.openWidgetActivity(row.widgetType);
                return;
            }
            case 10: {
                // A mask; the first, empty entry passes null.
                MaskHolder holder = (MaskHolder) target;
                ((OnItemsLoadedListener) holder.adapter.state).onItemsLoaded((ArrayList) ((ArrayList) holder.adapter.data).get(holder.getAdapterPosition()));
                return;
            }
            case 11: {
                // A sticker image of GridDialog: its path goes to the grid's listener.
                ImageHolder holder = (ImageHolder) target;
                ((OnPathSelectListener) holder.adapter.state).onPathSelect((String) ((ArrayList) holder.adapter.data).get(holder.getAdapterPosition()));
                return;
            }
            case 12: {
                // The editor's sticker row: 0 clears the sticker, 1 picks a photo for the icon
                // crop, 2 opens the sticker store (the list is rescanned on return), and a pack
                // opens its stickers.
                CityHolder holder = (CityHolder) target;
                int position = holder.getAdapterPosition();
                EditorCallback callback = (EditorCallback) holder.adapter.state;
                CustomWidgetActivity activity = callback.activity;
                ItemSticker sticker = (ItemSticker) ((ArrayList) holder.adapter.data).get(position);
                if (sticker != null) {
                    new GridDialog(activity, sticker.name, callback).show();
                } else if (position == 0) {
                    activity.widget.setStr(null);
                    activity.refreshPreview();
                } else if (position == 1) {
                    OtherUtils.pickPhoto(activity.cameraLauncher);
                } else {
                    activity.fileLauncher.launch(new Intent(activity, ActivityStickerStore.class));
                }
                return;
            }
            case 13: {
                // A pack of the sticker store: its position goes to the store (views.PromoViews).
                app.picker.StickerHolder holder = (app.picker.StickerHolder) target;
                holder.adapter.listener.onResult(holder.getAdapterPosition());
                return;
            }
            case 14: {
                // A ratio tile of the photo row: its ratio goes to the adapter's SizeListener.
                AddButtonHolder holder = (AddButtonHolder) target;
                holder.adapter.listener.onSizeChanged((AspectRatio) holder.adapter.ratios.get(holder.getAdapterPosition()));
                return;
            }
            case 15: {
                // An online photo style: its style id goes to the adapter's callback.
                PhotoHolder holder = (PhotoHolder) target;
                holder.mediaAdapter.style.onResult(((PhotoItem) holder.mediaAdapter.items.get(holder.getAdapterPosition())).id);
                return;
            }
            case 16: {
                // A drawable style preview. Previews built without a callback (ActivityGoPremium2)
                // only show.
                StickerHolder holder = (StickerHolder) target;
                if (holder.mediaAdapter.style != null) {
                    holder.mediaAdapter.style.onResult(((DayPreviewItem) holder.mediaAdapter.items.get(holder.getAdapterPosition())).id);
                }
                return;
            }
            case 17:
                ((QuoteCard) target).actionListener.onPickerRequested();
                return;
            case 18:
                // HeaderLayout's back icon; its context is the hosting activity.
                ((Activity) target).onBackPressed();
                return;
            case 19: {
                Context context = ((HeaderLayout) target).getContext();
                context.startActivity(new Intent(context, ActivityHelpNew.class));
                return;
            }
            case 20:
                // The icon shows close while there is text, so a tap clears the search.
                ((SearchBar) target).input.setText("");
                return;
            case 21:
                ((ScreenLayout) target).goBack();
                return;
            case 23:
                // The battery note button (style 45): the typed text becomes the widget's note.
                new ClickAction(23, (CustomWidgetActivity) target).onClick(view);
                return;
            case 28: {
                // Done on the contact chooser: the chosen contacts go back to ResultListener as
                // JSON.
                ActivityAllContact activity = (ActivityAllContact) target;
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data_contact", new Gson().toJson(activity.contacts)));
                activity.finish();
                return;
            }
            case 29:
                ((ActivityCustomContact) target).openContactPicker();
                return;
            case 24: {
                // The calendar note button: the typed text becomes the widget's note.
                ActivityCustomCalendar activity = (ActivityCustomCalendar) target;
                new EditTextDialog(activity, activity.widget.getNote(), new ActivityCallbackBinder(activity, 2)).show();
                return;
            }
            case 25: {
                // The clock's world button opens the city picker with the chosen cities; styles 1
                // and 9 show four cities, the others one.
                ActivityClockCustom activity = (ActivityClockCustom) target;
                int style = activity.widget.getStyle();
                Intent intent = new Intent(activity, ActivityPickLocation.class);
                intent.putExtra("data_num", style == 1 || style == 9 ? 4 : 1);
                intent.putExtra("data_contact", new Gson().toJson(activity.widget.getArrClock()));
                activity.pickLocationLauncher.launch(intent);
                return;
            }
            case 26: {
                // Done on the city picker: the slots, empty ones as null, go back to
                // ClockSettingsListener as JSON.
                ActivityPickLocation activity = (ActivityPickLocation) target;
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data_contact", new Gson().toJson(activity.selectedItems)));
                activity.finish();
                return;
            }
        }
    }
}
