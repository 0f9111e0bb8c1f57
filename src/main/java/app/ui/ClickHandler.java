/*
 * Handles taps for several picker lists and a city clock strip through one listener, with `kind`
 * choosing the branch and `target` and `payload` cast to that branch's types. The list branches
 * read the entry at the tapped position. A null entry opens the color-wheel dialog built by
 * showColorPicker. A gradient entry opens ColorGradientDialog. Any other entry is applied, and the
 * selection moves to it, with the old and new rows redrawn. The other branches clear a city slot
 * or report an option row's value to a callback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.picker.BorderColorItem;
import app.picker.BorderList;
import app.picker.ClickHolder;
import app.picker.ColorDialogOk;
import app.picker.ColorItemHolder;
import app.picker.ColorPickerAdapter;
import app.picker.GradientOkListener;
import app.picker.GradientView;
import app.picker.ImageItem;
import app.picker.ImageList;
import app.picker.ImageOkListener;
import app.picker.PickerAdapter;

import app.home.CustomWidgetActivity;
import app.home.EditorCallback;
import app.home.SettingsCallback;

import app.dialog.ColorGradientDialog;
import app.dialog.OptionRow;

import app.widget.GradientColor;
import app.widget.support.IntResultCallback;

import ui.sticker.BorderPreview;
import ui.sticker.CityTimeBar;
import ui.sticker.ClockView;
import ui.sticker.DeleteListener;
import ui.sticker.LocationCallback;

import widget.clock.LocationPickerListener;

import actions.ActionRunnable;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemTimeShow;
import com.welnotix.widget.widget.clock.ActivityPickLocation;

import java.util.Iterator;

/**
 * Shared click listener; {@code kind} selects which action runs for the given target and payload.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Cases 2 to 6 each cast target and payload to fixed types and throw ClassCastException on a
     * mismatch. Any other value falls to the default branch, which behaves the same as 7.
     */
    public final int kind;
    /**
     * The tapped holder, view or row; each case casts it to the type that case expects.
     */
    public final Object target;
    /**
     * The second object: a view used only for its Context in cases 2 to 5, the delete listener in
     * case 6, and the result callback in case 7.
     */
    public final Object payload;

    /**
     * Parameter order is target, kind, payload, which differs from the order the fields are
     * declared in.
     */
    public ClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // Border-color list branch: a null entry picks a plain color, `angle` 1 picks a
                // photo, `angle` 2 picks a gradient, and any other entry becomes the widget
                // background.
                BorderColorItem borderColorItem = (BorderColorItem) target;
                BorderPreview borderPreview = (BorderPreview) payload;
                BorderList borderList = borderColorItem.list;
                // The entry is looked up by the item's current position, so it reflects the list
                // as it stands at tap time.
                ItemBorder border = borderList.items.get(borderColorItem.getPosition());
                // A null slot picks a custom color; ColorDialogOk receives the color when OK is
                // pressed.
                if (border == null) {
                    showColorPicker(borderPreview.getContext(), new ColorDialogOk(borderColorItem));
                } else {
                    int angle = border.angle;
                    SettingsCallback callback = borderList.callback;
                    // `angle` is used here as a type code for the entry rather than as a geometric
                    // angle.
                    if (angle == 1) {
                        OtherUtils.pickPhoto(callback.activity.galleryLauncher);
                    } else if (angle == 2) {
                        ColorGradientDialog dialog = new ColorGradientDialog(borderPreview.getContext(), new ColorDialogOk(borderColorItem));
                        dialog.show();
                    } else {
                        // Fetches the same entry again before applying it as the widget
                        // background, then redraws the preview.
                        ItemBorder clicked = borderList.items.get(borderColorItem.getPosition());
                        CustomWidgetActivity activity = callback.activity;
                        activity.widget.setItemBackground(clicked);
                        activity.refreshPreview();
                        // Position of the previously selected border, -1 if none
                        int previousIndex = -1;
                        // Finds the row of the old selection by identity, so the row can be
                        // redrawn without its highlight; it stays -1 if nothing was selected or
                        // the old item is no longer in the list.
                        Iterator<ItemBorder> iterator = borderList.items.iterator();
                        while (iterator.hasNext()) {
                            ItemBorder item = iterator.next();
                            if (borderList.selectedItem == item) {
                                // indexOf returns the first element equal to the item, which is
                                // the matched row unless an earlier element compares equal.
                                previousIndex = borderList.items.indexOf(item);
                                break;
                            }
                        }
                        borderList.selectedItem = borderList.items.get(borderColorItem.getPosition());
                        // With no old selection found, only the tapped row is redrawn; if the tap
                        // is on the row already selected, that row is notified twice.
                        if (previousIndex != -1) {
                            borderList.notifyItemChanged(previousIndex);
                        }
                        borderList.notifyItemChanged(borderColorItem.getPosition());
                    }
                }
                break;
            }
            case 3: {
                ClickHolder holder = (ClickHolder) target;
                GradientView gradientView = (GradientView) payload;
                PickerAdapter adapter = holder.owner;
                // Border-picker branch: entries are matched by their `path` string, and the
                // selection is held as a path rather than as an item.
                ItemBorder border = (ItemBorder) adapter.items.get(holder.getPosition());
                if (border != null) {
                    // The "border_default" entry removes the widget border by passing null, and
                    // records the sentinel path as the selection.
                    if (border.path.equals("border_default")) {
                        CustomWidgetActivity activity = ((EditorCallback) adapter.source).activity;
                        activity.widget.setItemBorder(null);
                        activity.refreshPreview();
                        int previousIndex = -1;
                        Iterator<ItemBorder> iterator = adapter.items.iterator();
                        while (iterator.hasNext()) {
                            ItemBorder item = iterator.next();
                            // Null entries are skipped so that the `path` comparison with the
                            // stored selection cannot dereference null.
                            if (item != null && item.path.equals((String) adapter.selectedPath)) {
                                previousIndex = adapter.items.indexOf(item);
                                break;
                            }
                        }
                        adapter.selectedPath = "border_default";
                        if (previousIndex != -1) {
                            adapter.notifyItemChanged(previousIndex);
                        }
                        adapter.notifyItemChanged(holder.getPosition());
                    } else if (border.path.equals("border_gradient")) {
                        ColorGradientDialog dialog = new ColorGradientDialog(gradientView.getContext(), new GradientOkListener(holder));
                        dialog.show();
                    } else {
                        CustomWidgetActivity activity = ((EditorCallback) adapter.source).activity;
                        activity.widget.setItemBorder(border);
                        activity.refreshPreview();
                        int previousIndex = -1;
                        Iterator<ItemBorder> iterator = adapter.items.iterator();
                        while (iterator.hasNext()) {
                            ItemBorder item = iterator.next();
                            if (item != null && item.path.equals((String) adapter.selectedPath)) {
                                previousIndex = adapter.items.indexOf(item);
                                break;
                            }
                        }
                        // Any other border is applied as is, and its own path becomes the stored
                        // selection.
                        adapter.selectedPath = border.path;
                        if (previousIndex != -1) {
                            adapter.notifyItemChanged(previousIndex);
                        }
                        adapter.notifyItemChanged(holder.getPosition());
                    }
                } else {
                    // A null entry opens the plain color picker; GradientOkListener handles the OK
                    // result.
                    showColorPicker(gradientView.getContext(), new GradientOkListener(holder));
                }
                break;
            }
            case 4: {
                ColorItemHolder holder = (ColorItemHolder) target;
                BorderPreview borderPreview = (BorderPreview) payload;
                ColorPickerAdapter pickerAdapter = holder.adapter;
                // Color list branch: a non-null color is selected directly, and a null one opens
                // the picker.
                GradientColor color = (GradientColor) pickerAdapter.colors.get(holder.getPosition());
                if (color != null) {
                    // Search starts at index 1; index 0 is used when no later entry matches
                    int selectedIndex = 0;
                    // Example: with colors [X, A, B] and selectedColor matching B, the search
                    // yields 2, so tapping row 1 selects A, redraws rows 2 and 1, and notifies the
                    // listener.
                    for (int index = 1; index < pickerAdapter.colors.size(); index++) {
                        if (((GradientColor) pickerAdapter.colors.get(index)).matches(pickerAdapter.selectedColor)) {
                            selectedIndex = index;
                            break;
                        }
                    }
                    // A tap on the row already found as selected does nothing. If no entry after 0
                    // matches, a tap on row 0 also does nothing.
                    if (selectedIndex != holder.getPosition()) {
                        pickerAdapter.selectedColor = color;
                        pickerAdapter.notifyItemChanged(selectedIndex);
                        pickerAdapter.notifyItemChanged(holder.getPosition());
                        GradientColor selectedColor = pickerAdapter.selectedColor;
                        pickerAdapter.listener.onColorSelect(selectedColor);
                    }
                } else {
                    // ActionRunnable with code 21 acts as the OK listener for the custom color.
                    showColorPicker(borderPreview.getContext(), new ActionRunnable(21, holder));
                }
                break;
            }
            case 5: {
                ImageItem imageItem = (ImageItem) target;
                BorderPreview borderPreview = (BorderPreview) payload;
                ImageList imageList = imageItem.list;
                ItemBorder border = imageList.items.get(imageItem.getPosition());
                // Image list branch: the same as the border-color branch, but without the photo
                // option.
                if (border == null) {
                    showColorPicker(borderPreview.getContext(), new ImageOkListener(imageItem));
                } else {
                    // `angle` 2 marks the gradient entry, which opens the gradient dialog and
                    // leaves the selection unchanged.
                    if (border.angle == 2) {
                        ColorGradientDialog dialog = new ColorGradientDialog(borderPreview.getContext(), new ImageOkListener(imageItem));
                        dialog.show();
                    } else {
                        ItemBorder clicked = imageList.items.get(imageItem.getPosition());
                        // The callback applies the border, and then the selection moves as in the
                        // border-color branch.
                        imageList.callback.applyBorder(clicked);
                        int previousIndex = -1;
                        Iterator<ItemBorder> iterator = imageList.items.iterator();
                        while (iterator.hasNext()) {
                            ItemBorder item = iterator.next();
                            if (imageList.selectedItem == item) {
                                previousIndex = imageList.items.indexOf(item);
                                break;
                            }
                        }
                        imageList.selectedItem = imageList.items.get(imageItem.getPosition());
                        if (previousIndex != -1) {
                            imageList.notifyItemChanged(previousIndex);
                        }
                        imageList.notifyItemChanged(imageItem.getPosition());
                    }
                }
                break;
            }
            case 6: {
                ClockView clockView = (ClockView) target;
                DeleteListener deleteListener = (DeleteListener) payload;
                int flag = ClockView.FLAG;
                // The payload must be a CityTimeBar; the DeleteListener cast alone is not enough
                // for the cast that follows.
                CityTimeBar cityTimeBar = (CityTimeBar) deleteListener;
                int index = 0;
                // Finds the tapped clock's slot by identity, clears the city at the same index and
                // passes the array back to setCity. This relies on `cities` and `itemViews`
                // sharing indexes. If the clock is not found, nothing changes.
                while (true) {
                    ClockView[] itemViews = cityTimeBar.itemViews;
                    if (index >= itemViews.length) {
                        break;
                    }
                    if (itemViews[index] == clockView) {
                        ItemTimeShow[] cities = cityTimeBar.cities;
                        cities[index] = null;
                        cityTimeBar.setCity(cities);
                        break;
                    }
                    index++;
                }
                // After a removal attempt, the picker screen's done button is refreshed when a
                // listener is attached.
                LocationCallback locationCallback = cityTimeBar.deleteListener;
                if (locationCallback != null) {
                    LocationPickerListener pickerListener = (LocationPickerListener) locationCallback;
                    int defaultIndex = ActivityPickLocation.DEFAULT_INDEX;
                    pickerListener.activity.updateDoneButton();
                }
                break;
            }
            case 7: {
                OptionRow row = (OptionRow) target;
                // Option row branch: the row's value is delivered to the callback from the
                // payload.
                IntResultCallback resultCallback = (IntResultCallback) payload;
                // Both branches report row.value, so the result does not depend on row.kind.
                if (row.kind != 0) {
                    resultCallback.onResult(row.value);
                } else {
                    resultCallback.onResult(row.value);
                }
                break;
            }
            default: {
                OptionRow row = (OptionRow) target;
                IntResultCallback resultCallback = (IntResultCallback) payload;
                if (row.kind != 0) {
                    resultCallback.onResult(row.value);
                } else {
                    resultCallback.onResult(row.value);
                }
                break;
            }
        }
    }

    /**
     * Builds a flower-wheel color dialog with density 12 and labels from resources. Live selection
     * changes and Cancel do nothing, so only OK passes the chosen color to `okListener`.
     */
    private static void showColorPicker(Context context, ColorPickerClickListener okListener) {
        ColorPickerDialogBuilder.with(context)
                .setTitle(context.getString(R.string.choose_color))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton(context.getString(R.string.ok), okListener)
                .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
                })
                .build()
                .show();
    }
}
