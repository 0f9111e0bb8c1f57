/*
 * One listener object for CustomWidgetActivity that implements several dialog, picker, ad and
 * activity-result interfaces. Each instance is built with an action code. Only onActivityResult
 * and onColorSelect branch on that code; the other callbacks ignore it. Almost every path changes
 * the shared widget held by the activity and then calls refreshPreview. Image picks are passed to
 * UCrop with a timestamped output name stored on the activity. The crop result comes back to the
 * activity by request code, and later steps rely on that stored name: onItems uses it, and
 * SettingsCallback uses it to clean up.
 */
package app.home;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.dialog.ErrorDialog;
import app.widget.GradientColor;
import app.picker.ContentAdapter;
import app.style.StyleAdapter;
import app.text.PathUtils;

import com.welnotix.widget.rm.utils.RmUtils;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemSticker;
import com.welnotix.widget.premium.ActivityGoPremium2;
import com.welnotix.widget.widget.weather.item.ItemStyle;
import com.welnotix.widget.widget.weather.item_weather.ItemWeather;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class EditorCallback implements app.dialog.ListListener, androidx.activity.result.ActivityResultCallback, app.widget.support.IntResultCallback, adlisteners.AdFinishedListener, app.picker.OnColorSelectListener, app.widget.support.ItemCallback, app.dialog.OnFinishListener, app.dialog.TextEntryCallback {
    /**
     * In onActivityResult, 4 handles a background pick, 5 an icon pick, and any other code rescans
     * sticker packs. In onColorSelect, 9 sets one colour slot and any other code sets the full
     * gradient.
     */
    public final int action;
    public final CustomWidgetActivity activity;

    public EditorCallback(CustomWidgetActivity customWidgetActivity, int i) {
        this.action = i;
        this.activity = customWidgetActivity;
    }

    /**
     * Turns a border preset into the widget's gradient. One colour gives a single colour, two set
     * start and end, and three add a middle. For example, [red, blue] gives start red and end
     * blue. A null preset or a null colour list does nothing.
     */
    public final void applyBorder(ItemBorder itemBorder) {
        CustomWidgetActivity customWidgetActivity = this.activity;
        customWidgetActivity.getClass();
        if (itemBorder != null) {
            ArrayList<Integer> arrayList = itemBorder.arrColor;
            if (arrayList != null) {
                ItemRemiWidget itemRemiWidget = customWidgetActivity.widget;
                GradientColor gradientColor = new GradientColor();
                // get(0) needs at least one entry, so an empty colour list throws
                // IndexOutOfBoundsException.
                gradientColor.startColor = arrayList.get(0).intValue();
                if (arrayList.size() == 2) {
                    gradientColor.endColor = arrayList.get(1);
                } else if (arrayList.size() == 3) {
                    gradientColor.middleColor = arrayList.get(1).intValue();
                    gradientColor.endColor = arrayList.get(2);
                }
                // isSingle is true only for a one-entry list. Lists longer than three set only the
                // start colour.
                gradientColor.isSingle = arrayList.size() == 1;
                itemRemiWidget.setGradient(gradientColor);
                // The preset's angle value is passed to setAlphaShadow unchanged, before the
                // redraw.
                customWidgetActivity.widget.setAlphaShadow(itemBorder.angle);
                customWidgetActivity.refreshPreview();
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri;
        int i = this.action;
        int i2 = 0;
        CustomWidgetActivity customWidgetActivity = this.activity;
        switch (i) {
            case 4:
                androidx.activity.result.ActivityResult backgroundResult = (androidx.activity.result.ActivityResult) obj;
                customWidgetActivity.getClass();
                // -1 is the platform's RESULT_OK. A cancelled pick returns without any message.
                if (backgroundResult.getResultCode() == -1) {
                    Intent intent = backgroundResult.getData();
                    if (intent == null) {
                        OtherUtils.myToast(customWidgetActivity, R.string.error);
                        return;
                    }
                    Uri data = intent.getData();
                    // A millisecond timestamp names the crop output. tempFileName keeps that name
                    // so SettingsCallback can delete the file if the editor is abandoned.
                    customWidgetActivity.tempFileName = System.currentTimeMillis() + ".jpg";
                    String str2 = OtherUtils.makePathBackground(customWidgetActivity) + "/" + customWidgetActivity.tempFileName;
                    try {
                        uri = Uri.fromFile(new File(str2));
                        // UCrop writes to the file URI, keeps the bgFirstColor:bgSecondColor
                        // aspect ratio and caps the output at 1500 by 1500 pixels. The crop
                        // returns to the activity with request code 12.
                        UCrop.of(data, uri).withAspectRatio(customWidgetActivity.bgFirstColor, customWidgetActivity.bgSecondColor).withMaxResultSize(1500, 1500).start(customWidgetActivity, 12);
                        return;
                    } catch (Exception unused2) {
                        // Fall back to the media store URI of the picked image
                        String[] strArr = {"_id"};
                        // Only the _id column is read. The first row's id is appended to the
                        // external images URI, and the crop is retried with that URI and the same
                        // settings.
                        Cursor query = customWidgetActivity.getContentResolver().query(data, strArr, null, null, null);
                        query.moveToFirst();
                        uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getLong(0));
                        query.close();
                        UCrop.of(uri, Uri.fromFile(new File(str2))).withAspectRatio(customWidgetActivity.bgFirstColor, customWidgetActivity.bgSecondColor).withMaxResultSize(1500, 1500).start(customWidgetActivity, 12);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                androidx.activity.result.ActivityResult iconResult = (androidx.activity.result.ActivityResult) obj;
                customWidgetActivity.getClass();
                if (iconResult.getResultCode() == -1) {
                    Intent intent2 = iconResult.getData();
                    if (intent2 == null) {
                        OtherUtils.myToast(customWidgetActivity, R.string.error);
                        return;
                    }
                    Uri data2 = intent2.getData();
                    // The icon crop is named the same way but stored in pendingIconPath. onItems
                    // later joins it to the sticker directory to set the widget string.
                    customWidgetActivity.pendingIconPath = System.currentTimeMillis() + ".jpg";
                    String str3 = OtherUtils.makePathSticker(customWidgetActivity) + "/" + customWidgetActivity.pendingIconPath;
                    try {
                        // Icons are cropped square and capped at 512 by 512 pixels, returning with
                        // request code 13.
                        UCrop.of(data2, Uri.fromFile(new File(str3))).withAspectRatio(1.0f, 1.0f).withMaxResultSize(512, 512).start(customWidgetActivity, 13);
                        return;
                    } catch (Exception unused3) {
                        String[] strArr2 = {"_id"};
                        Cursor query2 = customWidgetActivity.getContentResolver().query(data2, strArr2, null, null, null);
                        query2.moveToFirst();
                        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query2.getLong(0));
                        query2.close();
                        UCrop.of(withAppendedId, Uri.fromFile(new File(str3))).withAspectRatio(1.0f, 1.0f).withMaxResultSize(512, 512).start(customWidgetActivity, 13);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any other code ignores the result contents. It rescans the sticker pack
                // directory and adds folders the adapter does not yet list. A null adapter or an
                // empty directory changes nothing.
                androidx.activity.result.ActivityResult stickerResult = (androidx.activity.result.ActivityResult) obj;
                ContentAdapter contentAdapter = customWidgetActivity.stickerAdapter;
                if (contentAdapter != null) {
                    String stickerDir = OtherUtils.makePathPackSticker(customWidgetActivity);
                    String[] list = new File(stickerDir).list();
                    if (list != null && list.length > 0) {
                        int length = list.length;
                        while (i2 < length) {
                            String str4 = list[i2];
                            // The adapter's data list is cast and changed in place, so additions
                            // land in the list the adapter already holds.
                            ArrayList arrayList = (ArrayList) contentAdapter.data;
                            Iterator it = arrayList.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    ItemSticker itemSticker = (ItemSticker) it.next();
                                    // A name match means the folder is already listed, so the
                                    // inner loop stops and nothing is added. Null entries are
                                    // skipped.
                                    if (itemSticker != null && itemSticker.name.equals(str4)) {
                                        break;
                                    }
                                } else {
                                    // Reaching the end without a match appends a sticker whose url
                                    // joins the directory and folder name, and whose preview is
                                    // that url plus /thumb.png.
                                    ItemSticker itemSticker2 = new ItemSticker();
                                    itemSticker2.name = str4;
                                    itemSticker2.url = PathUtils.join(stickerDir, "/", str4);
                                    itemSticker2.preview = PathUtils.concat(new StringBuilder(), itemSticker2.url, "/thumb.png");
                                    arrayList.add(itemSticker2);
                                    int size = arrayList.size() - 1;
                                    // Only the new last position is reported to the adapter, not a
                                    // full data change.
                                    contentAdapter.notifyItemInserted(size);
                                    break;
                                }
                            }
                            i2++;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        int[] iArr = new int[2];
        CustomWidgetActivity customWidgetActivity = this.activity;
        iArr[0] = customWidgetActivity.widget.getType();
        iArr[1] = customWidgetActivity.widget.getStyle();
        app.widget.support.WidgetPrefs.saveWidgetTypeStyle(customWidgetActivity, iArr);
        RmUtils.ratePkg(customWidgetActivity, customWidgetActivity.getPackageName());
        customWidgetActivity.needsRefresh = true;
    }

    @Override
    public final void onColorSelect(GradientColor gradientColor) {
        int i = this.action;
        CustomWidgetActivity customWidgetActivity = this.activity;
        switch (i) {
            case 9:
                // Case 9 changes only colour slot 1, taking the colour from the key's startColor
                // field.
                customWidgetActivity.widget.setColorAt(1, gradientColor.startColor);
                customWidgetActivity.refreshPreview();
                return;
            default:
                // Every code other than 9 replaces the whole gradient, including its single-colour
                // flag.
                customWidgetActivity.widget.setGradient(gradientColor);
                customWidgetActivity.refreshPreview();
                return;
        }
    }

    @Override
    public final void onItems(ArrayList arrayList) {
        CustomWidgetActivity customWidgetActivity = this.activity;
        customWidgetActivity.widget.setArrMask(arrayList);
        customWidgetActivity.widget.setStr(OtherUtils.makePathSticker(customWidgetActivity) + "/" + customWidgetActivity.pendingIconPath);
        customWidgetActivity.refreshPreview();
    }

    @Override
    public final void onResult(int i) {
        CustomWidgetActivity customWidgetActivity = this.activity;
        customWidgetActivity.selectedStyle = (ItemStyle) customWidgetActivity.iconItems.get(i);
        StyleAdapter styleAdapter = customWidgetActivity.iconStyleAdapter;
        if (customWidgetActivity.selectedStyle == null) {
            customWidgetActivity.widget.setStrValue(null);
            styleAdapter.setSelected(null);
            customWidgetActivity.refreshPreview();
        } else if (customWidgetActivity.selectedStyle.getLink() != null) {
            // A style whose price is not 0 sends non-premium users to the upgrade screen, and the
            // selection stays unapplied. Free styles and premium users get a dialog whose confirm
            // runs SettingsCallback code 6, which downloads the style.
            if (!(customWidgetActivity.selectedStyle.getPrice() == 0 || premium.PremiumChecker.isPremium(customWidgetActivity))) {
                customWidgetActivity.startActivity(new Intent(customWidgetActivity, ActivityGoPremium2.class));
                return;
            }
            new ErrorDialog(customWidgetActivity, customWidgetActivity.selectedStyle.getName(), R.string.download_theme, new SettingsCallback(customWidgetActivity, 6)).show();
        } else {
            customWidgetActivity.widget.setStrValue(customWidgetActivity.selectedStyle.getName());
            customWidgetActivity.iconStyleAdapter.setSelected(customWidgetActivity.selectedStyle.getName());
            customWidgetActivity.refreshPreview();
        }
    }

    @Override
    public final void onSubmit(String str) {
        CustomWidgetActivity customWidgetActivity = this.activity;
        customWidgetActivity.widget.setStr(str);
        customWidgetActivity.refreshPreview();
    }

    @Override
    public final void onItemSelected(ItemWeather itemWeather) {
        // Any weather item choice only redraws the preview; the item itself is not read.
        this.activity.refreshPreview();
    }

    @Override
    public final void onFinished() {
        Activity activity = this.activity;
        activity.getClass();
        // Posts the finish to the UI thread so the activity is only touched there.
        activity.runOnUiThread(activity::finish);
    }
}
