/*
 * AppWidgetProvider shared by all widget kinds, each drawn as one bitmap into the im_photo
 * ImageView of layout_photo. Widget settings are ItemRemiWidget records kept as one list through
 * WidgetPrefs and matched to placed widgets by widget id. onUpdate ties a newly placed widget to a
 * recently cached record, and onDeleted removes records together with their image files.
 * updateWidget picks a renderer by type 1 to 12. When isLockedStyle reports a locked style it lays
 * a premium prompt over the bitmap, adds an optional shadow and pushes the result through
 * AppWidgetManager. onEnabled and onDisabled start and stop MyTimerBroadcast's minute alarm chain.
 */
package com.welnotix.widget.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.widget.RemoteViews;

import com.welnotix.widget.widget.battery.utils.BatteryUtils;
import com.welnotix.widget.widget.calendar.utils.CalendarUtils;
import com.welnotix.widget.widget.clock.utils.ClockUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.countdown.utils.CountdownUtils;
import com.welnotix.widget.widget.day_counter.utils.DayCounterUtils;
import com.welnotix.widget.widget.note.utils.NoteUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;
import com.welnotix.widget.widget.photo_online.utils.PhotoOnlineUtils;
import com.welnotix.widget.widget.quotes.utils.QuotesUtils;
import com.welnotix.widget.widget.simple.utils.SimpleUtils;
import com.welnotix.widget.widget.weather.utils.WidgetWeatherUtils;
import com.google.gson.Gson;
import com.welnotix.widget.ActivityPreviewWidget;
import com.welnotix.widget.MainActivity;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBgWeather;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.item.ItemUnlockPremium;
import com.welnotix.widget.service.MyTimerBroadcast;
import com.welnotix.widget.widget.contact.ActivityShowContact;

import java.lang.reflect.Type;
import java.util.ArrayList;

import premium.PremiumChecker;

import app.widget.support.WidgetPrefs;

public class BaseProvider extends AppWidgetProvider {
    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // Runs when the last widget of this provider is removed. The saved record list is replaced
        // with an empty one, not filtered by id.
        MyTimerBroadcast.cancelAlarm(context);
        WidgetPrefs.saveWidgets(context, new ArrayList<>());
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // The first widget placed starts the minute alarm chain that keeps redrawing widgets.
        MyTimerBroadcast.scheduleAlarm(context);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // For each deleted id, only the first record with that id is cleaned up and removed.
        ArrayList<ItemRemiWidget> itemRemiWidgetArr = WidgetPrefs.loadWidgets(context);
        for (int appWidgetId : appWidgetIds) {
            for (ItemRemiWidget widget : itemRemiWidgetArr) {
                if (widget.getIdWidget() == appWidgetId) {
                    // Weather backgrounds are stored as file names under makePathBgWeather;
                    // entries without a name are skipped.
                    if (widget.getArrBgWeather() != null && widget.getArrBgWeather().size() > 0) {
                        for (ItemBgWeather itemBgWeather : widget.getArrBgWeather()) {
                            if (itemBgWeather.getName() != null) {
                                OtherUtils.deleteFile(OtherUtils.makePathBgWeather(context) + "/" + itemBgWeather.getName());
                            }
                        }
                    }

                    // Type 3 keeps its photos as file names under makePathPhoto.
                    if (widget.getType() == 3 && widget.getArrPhoto().size() > 0) {
                        for (String name : widget.getArrPhoto()) {
                            OtherUtils.deleteFile(OtherUtils.makePathPhoto(context) + "/" + name);
                        }
                    }

                    // For types 4 and 5 the value is a full path. It is deleted only when it
                    // contains the OtherUtils.makePathSticker folder.
                    if ((widget.getType() == 4 || widget.getType() == 5)
                            && widget.getStrValue() != null
                            && !widget.getStrValue().isEmpty()
                            && widget.getStrValue().contains(OtherUtils.makePathSticker(context))) {
                        OtherUtils.deleteFile(widget.getStrValue());
                    }

                    // The background path is a name relative to makePathBackground; a null or
                    // empty path means there is no file to delete.
                    if(widget.getItemBackground() != null && widget.getItemBackground().path != null && !widget.getItemBackground().path.isEmpty()){
                        OtherUtils.deleteFile(OtherUtils.makePathBackground(context) + "/" + widget.getItemBackground().path);
                    }
                    // The removal is followed at once by break, so the for-each iterator never
                    // advances over the changed list. Without the break this would throw
                    // ConcurrentModificationException.
                    itemRemiWidgetArr.remove(widget);
                    break;
                }
            }
        }
        // Saved once, after all ids are handled, and also when no id matched.
        WidgetPrefs.saveWidgets(context, itemRemiWidgetArr);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // A null id array means there is nothing to redraw.
        if (appWidgetIds == null) return;

        ArrayList<ItemRemiWidget> itemRemiWidgetArr = WidgetPrefs.loadWidgets(context);

        // Only a single-id update can attach a freshly placed widget to a cached record. The
        // record is JSON under "widget_cache_1" in the "SharedPreferences" file; unreadable JSON
        // leaves the cache null.
        if (appWidgetIds.length == 1) {
            ItemRemiWidget widgetFrameCache = null;
            String json = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getString("widget_cache_1", "");
            if (!json.isEmpty()) {
                try {
                    Type type = new WidgetTypeToken().type;
                    Gson gson = new Gson();
                    widgetFrameCache = gson.fromJson(json, type);
                } catch (Exception ignored) {
                }
            }
            // A widget saved less than a minute ago is the one just being placed
            if (widgetFrameCache != null && (System.currentTimeMillis() - widgetFrameCache.getTimeSave() < 60000)) {
                // Example: a record saved at time t and seen at t+45000 ms gives 45000 < 60000, so
                // it takes this widget's id. At t+61000 it is ignored and the normal lookup below
                // runs.
                widgetFrameCache.setIdWidget(appWidgetIds[0]);
                itemRemiWidgetArr.add(widgetFrameCache);
                // The list is saved before drawing, so later updates find this widget's record by
                // its new id.
                WidgetPrefs.saveWidgets(context, itemRemiWidgetArr);
                WidgetPrefs.saveWidgetCache(context, null);
                updateWidget(context, appWidgetManager, widgetFrameCache);
                return;
            }
        }

        // Ids with no saved record are skipped and keep whatever the launcher last showed.
        for (int appWidgetId : appWidgetIds) {
            for (ItemRemiWidget widget : itemRemiWidgetArr) {
                if (appWidgetId == widget.getIdWidget()) {
                    updateWidget(context, appWidgetManager, widget);
                    break;
                }
            }
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE straight to this provider, so the ids reach onUpdate. Called
     * with no ids, the array is empty and onUpdate redraws nothing.
     */
    public static void requestWidgetUpdate(Context context, int... widgetIds) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, BaseProvider.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        context.sendBroadcast(intent);
    }

    /**
     * Returns true only when the type has a lock list, the user is not premium, fewer than 3 ads
     * were watched, and the style is still in the list after unlocked styles are removed. Types 3
     * and unknown types never lock. Each call builds fresh arrays, so the -1 marks never carry
     * over to the next call. The method relies on no real style being -1.
     */
    public static boolean isLockedStyle(Context context, ItemRemiWidget widget, boolean isPremiumPackage) {
        int[] arrLockStyle;
        switch (widget.getType()) {
            case 1:
                arrLockStyle = new int[]{0, 2, 4, 5, 6, 8, 9, 15, 16, 17};
                break;
            case 2:
                arrLockStyle = new int[]{7, 2, 6, 11, 21, 27, 29, 30, 32, 36, 41, 33, 80, 81, 43, 51, 53, 54, 55, 56, 57, 60, 62, 63, 66, 70, 74, 77, 83, 87, 88, 85, 90};
                break;
            case 3:
                arrLockStyle = null;
                break;
            case 4:
                arrLockStyle = new int[]{1, 5, 6, 10, 11, 12, 17, 18, 19, 21, 23, 26, 27, 28, 30, 35, 36, 38, 39, 40, 41, 46, 48, 49, 51, 59, 62, 69, 75, 76, 77, 79, 80};
                break;
            case 5:
                arrLockStyle = new int[]{1, 2, 4, 5, 7, 9, 13, 15};
                break;
            case 6:
                arrLockStyle = new int[]{0, 1, 4, 8, 10, 12, 14, 15, 16, 20, 24, 25, 27, 28, 32, 33, 34, 35, 46, 44, 41, 39};
                break;
            case 7:
                arrLockStyle = new int[]{11, 12, 10, 9, 6, 13};
                break;
            case 8:
                arrLockStyle = new int[]{1, 3, 5, 6, 8, 11, 14, 15, 17, 18, 25, 34, 35, 32, 30, 29};
                break;
            case 9:
                arrLockStyle = new int[]{21, 1, 2, 3, 4, 7, 10, 12, 18, 29, 16};
                break;
            case 10:
                arrLockStyle = new int[]{15, 2, 19, 5, 8, 13, 14, 16, 4};
                break;
            case 11:
                arrLockStyle = new int[]{1, 2, 4, 5, 7, 9, 10, 13, 15, 17, 19, 20, 22, 24, 25, 29, 30, 35, 36, 38, 41, 43, 45, 48, 50, 52,
                        55, 56, 58, 59, 64, 65, 54, 61, 66, 69, 109, 110, 76, 80, 82, 86, 91, 95, 113, 115, 119, 122, 128, 132,
                        135, 139, 140, 145, 148, 150, 153};
                break;
            case 12:
                arrLockStyle = new int[]{1, 2, 3, 4, 6, 18, 8, 14, 26, 19, 15, 16, 17, 22, 27, 29, 32, 31, 35, 36, 41, 44, 37, 42};
                break;
            default:
                arrLockStyle = null;
        }
        if (arrLockStyle != null && !isPremiumPackage && widget.getAdsNum() < 3) {
            int[] arrTypeLocked = WidgetPrefs.loadWidgetTypeStyle(context);
            // If the widget's type and style equal the stored pair from loadWidgetTypeStyle, the
            // style counts as unlocked at once.
            if (arrTypeLocked[0] != widget.getType() || arrTypeLocked[1] != widget.getStyle()) {
                int type = widget.getType();
                int sIndex;
                int[] arrTypeUnlocked = WidgetPrefs.loadWidgetTypeStyle(context);
                // Example: stored pair [2, 11] and a widget of type 2, style 7. Style 11 is set to
                // -1, but 7 is still listed, so the widget is locked.
                if (arrTypeUnlocked[0] == type) {
                    for (sIndex = 0; sIndex < arrLockStyle.length; sIndex++) {
                        if (arrLockStyle[sIndex] == arrTypeUnlocked[1]) {
                            arrLockStyle[sIndex] = -1;
                        }
                    }
                }
                ArrayList<ItemUnlockPremium> arrUnlockPremium = WidgetPrefs.loadUnlockPremium(context);
                // Each unlock entry for this type sets its style to -1 in the list.
                for (ItemUnlockPremium itemUnlockPremium : arrUnlockPremium) {
                    if (itemUnlockPremium.type == type) {
                        for (sIndex = 0; sIndex < arrLockStyle.length; sIndex++) {
                            if (arrLockStyle[sIndex] == itemUnlockPremium.style) {
                                arrLockStyle[sIndex] = -1;
                            }
                        }
                    }
                }
                for (int i : arrLockStyle) {
                    if (i == widget.getStyle()) {
                        //Is lock style
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The tap target is ActivityPreviewWidget for a locked style, ActivityShowContact for type 7,
     * and MainActivity otherwise. The widget id goes along as the "data_widget" extra.
     * isLockedStyle is evaluated twice, here and before drawing the overlay, and reads the prefs
     * each time.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, ItemRemiWidget widget) {
        boolean isPremiumPackage = PremiumChecker.isPremium(context);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_photo);
        Intent intent = new Intent();
        intent.setClass(context, isLockedStyle(context, widget, isPremiumPackage) ? ActivityPreviewWidget.class
                : widget.getType() == 7 ? ActivityShowContact.class : MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data_widget", widget.getIdWidget());
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Using the widget id as request code gives each widget its own PendingIntent. With
            // one shared code, FLAG_UPDATE_CURRENT would let the last widget's extras overwrite
            // all the others.
            pendingIntent = PendingIntent.getActivity(context
                    , widget.getIdWidget()
                    , intent
                    , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context
                    , widget.getIdWidget()
                    , intent
                    , PendingIntent.FLAG_UPDATE_CURRENT);
        }
        rv.setOnClickPendingIntent(R.id.im_photo, pendingIntent);

        Bitmap bitmap;
        // This switch is the same as in loadWidgetBitmap; a new widget type must be added to both.
        switch (widget.getType()) {
            case 1:
                bitmap = WidgetWeatherUtils.getWidgetWeather(context, WidgetPrefs.loadWeather(context), widget.getStyle(), widget);
                break;
            case 2:
                bitmap = ClockUtils.getBitmapClock(context, widget);
                break;
            case 3:
                bitmap = PhotoUtils.makePhoto(context, widget);
                break;
            case 4:
                bitmap = CalendarUtils.getBitmapCalendar(context, widget);
                break;
            case 5:
                bitmap = NoteUtils.getBitmapNote(context, widget);
                break;
            case 6:
                bitmap = BatteryUtils.getBgBattery(context, widget);
                break;
            case 7:
                bitmap = ContactUtils.getBmContact(context, widget);
                break;
            case 8:
                bitmap = CountdownUtils.getBitmapNote(context, widget);
                break;
            case 9:
                bitmap = QuotesUtils.getBitmapQuotes(context, widget);
                break;
            case 10:
                bitmap = DayCounterUtils.getBitmapDayCounter(context, widget);
                break;
            case 11:
                bitmap = PhotoOnlineUtils.getBitmapPhotoOnline(context, widget);
                break;
            case 12:
                bitmap = SimpleUtils.getBitmapSimple(context, widget);
                break;
            default:
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.im_logo);
                break;
        }

        boolean isLockedStyle = isLockedStyle(context, widget, isPremiumPackage);
        Bitmap bmLock = null;
        if (isLockedStyle) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // The overlay is drawn on an ARGB_8888 copy because the renderer's bitmap may not be
            // mutable.
            bmLock = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            Canvas canvas = new Canvas(bmLock);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            // The source is recycled here and must not be used after this line; from now on only
            // bmLock is used.
            bitmap.recycle();

            // The mostly opaque black tint dims the widget under the prompt.
            canvas.drawColor(Color.parseColor("#ca000000"));
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // Positions are in 240ths of the height. Example: height 240 puts the title box at y
            // 93 to 106 with a 24 px side margin, "or" at baseline 127 and "watch ads" at 150.
            ContactUtils.drawRectTextFit(canvas, paint, context.getString(R.string.go_premium), height / 10f, 93f * height / 240f, width - height / 10f, height - height * 134 / 240f);
            canvas.drawText(context.getString(R.string.or), width / 2f, height - height * 113f / 240f, paint);
            canvas.drawText(context.getString(R.string.watch_ads), width / 2f, height - height * 90 / 240f, paint);
        }

        boolean isShadow = widget.isShadow();
        if (bmLock == null) {
            if (isShadow) {
                // The shadow goes on the final bitmap, whether the plain render or the locked
                // copy.
                bitmap = AppHelpers.addShadow(bitmap, widget.getShadowValue());
            }
        } else {
            if (isShadow) {
                bitmap = AppHelpers.addShadow(bmLock, widget.getShadowValue());
            } else {
                bitmap = bmLock;
            }
        }

        rv.setImageViewBitmap(R.id.im_photo, bitmap);
        try {
            // If updateAppWidget throws a RuntimeException, the update is dropped and the widget
            // keeps its previous image.
            appWidgetManager.updateAppWidget(widget.getIdWidget(), rv);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Renders the same bitmap as updateWidget, shadow included, but without the lock overlay or
     * click intent.
     */
    public static Bitmap loadWidgetBitmap(Context context, ItemRemiWidget widget) {
        Bitmap bitmap;
        switch (widget.getType()) {
            case 1:
                bitmap = WidgetWeatherUtils.getWidgetWeather(context, WidgetPrefs.loadWeather(context), widget.getStyle(), widget);
                break;
            case 2:
                bitmap = ClockUtils.getBitmapClock(context, widget);
                break;
            case 3:
                bitmap = PhotoUtils.makePhoto(context, widget);
                break;
            case 4:
                bitmap = CalendarUtils.getBitmapCalendar(context, widget);
                break;
            case 5:
                bitmap = NoteUtils.getBitmapNote(context, widget);
                break;
            case 6:
                bitmap = BatteryUtils.getBgBattery(context, widget);
                break;
            case 7:
                bitmap = ContactUtils.getBmContact(context, widget);
                break;
            case 8:
                bitmap = CountdownUtils.getBitmapNote(context, widget);
                break;
            case 9:
                bitmap = QuotesUtils.getBitmapQuotes(context, widget);
                break;
            case 10:
                bitmap = DayCounterUtils.getBitmapDayCounter(context, widget);
                break;
            case 11:
                bitmap = PhotoOnlineUtils.getBitmapPhotoOnline(context, widget);
                break;
            case 12:
                bitmap = SimpleUtils.getBitmapSimple(context, widget);
                break;
            default:
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.im_logo);
                break;
        }
        if (widget.isShadow()) {
            bitmap = AppHelpers.addShadow(bitmap, widget.getShadowValue());
        }
        return bitmap;
    }

}
