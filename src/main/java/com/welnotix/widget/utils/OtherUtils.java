/*
 * Static helpers for a widget app: they build shaded or rounded drawables for widget backgrounds,
 * pick weather icon paths, gradient colours and labels from a weather condition id, and format
 * temperatures according to the Celsius setting in WidgetPrefs. They also check permissions and
 * connectivity, resolve coordinates to a short place name, load text and bitmaps from assets or a
 * remote URL, and start the periodic widget update. File paths under the app's external storage
 * are built by getStore and the makePath* methods, and those files are removed on background
 * threads. Nothing is cached between calls: each palette or list is rebuilt every time.
 */
package com.welnotix.widget.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemColorDefault;
import com.welnotix.widget.item.ItemColorWeather;
import com.welnotix.widget.service.MyService;
import com.welnotix.widget.service.MyTimerBroadcast;
import com.welnotix.widget.widget.weather.item_weather.Weather;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.widget.support.WidgetPrefs;
import me.drakeet.support.toast.ToastCompat;

public class OtherUtils {

    /**
     * Takes the smaller of the display width and height, so the value is the short side in either
     * orientation; a 1080 x 2340 display gives 1080 both upright and rotated. bgStyleIconWeather
     * sizes its corners and stroke from this value.
     */
    public static int getWidthScreen(Context ctx) {
        return Math.min(ctx.getResources().getDisplayMetrics().widthPixels, ctx.getResources().getDisplayMetrics().heightPixels);
    }

    public static boolean checkPer(Context ctx,String per) {
        return ActivityCompat.checkSelfPermission(ctx, per)
                == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Uses the non-short-circuit &=, so every permission is checked even after one fails. An empty
     * array returns true.
     */
    public static boolean checkPer(Context ctx, String[] per) {
        boolean g = true;
        for (String p : per) {
            g &= checkPer(ctx, p);
        }
        return g;
    }

    /**
     * From Android Q on this returns true without any permission check. On older versions it needs
     * WRITE_EXTERNAL_STORAGE to be granted.
     */
    public static boolean canWriteInMediaStore(Context ctx) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !(ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
    }

    /**
     * ToastCompat is used only when the device runs exactly API 25 (N_MR1); every other version
     * uses the platform Toast. The int overload below follows the same rule for string resources.
     */
    public static void myToast(Context ctx,String s) {
        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.N_MR1){
            ToastCompat.makeText(ctx,s,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(ctx,s,Toast.LENGTH_SHORT).show();
        }
    }
    public static void myToast(Context ctx, int res) {
        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.N_MR1){
            ToastCompat.makeText(ctx,res,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(ctx,res,Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fills a square-cornered rectangle with the given colours through setColors, so the
     * drawable's default gradient orientation applies. The arrays from getColorBg or
     * changeColorGradient can be passed in directly.
     */
    public static GradientDrawable bgLayoutNoRound(int[]color){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColors(color);
        return shape;
    }

    public static GradientDrawable bgLayout(Context ctx,int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The cast binds to widthPixels before the arithmetic, so the division is done in float.
        // The result is width / 20 of the current orientation's width, not the short side: 1080 px
        // gives a 54 px radius.
        shape.setCornerRadius((float) ctx.getResources().getDisplayMetrics().widthPixels*4/80);
        shape.setColor(color);
        return shape;
    }

    public static GradientDrawable bgOval(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        return shape;
    }

    public static GradientDrawable bgLayout(int color, int size) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Half the given size rounds the short ends fully, giving a pill or a circle; a size of
        // 100 gives a radius of 50.
        shape.setCornerRadius((float) size / 2);
        shape.setColor(color);
        return shape;
    }

    public static GradientDrawable bgStyleIconWeather(Context ctx, int color, boolean isStroke) {
        int width = OtherUtils.getWidthScreen(ctx);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // On a 1080 px short side the radius is 1080 * 5 / 100 = 54 px. The fill keeps the
        // colour's RGB but uses alpha 95 of 255, so it is mostly transparent.
        shape.setCornerRadius((float) (width * 5) / 100);
        shape.setColor(Color.argb(95, Color.red(color), Color.green(color), Color.blue(color)));
        if (isStroke)
            shape.setStroke(width / 200, color);

        return shape;
    }

    public static StateListDrawable bgSel(int color, float scValue) {
        GradientDrawable shapeClick = new GradientDrawable();
        shapeClick.setShape(GradientDrawable.RECTANGLE);
        // Both states share the radius scValue * 11 / 45; a scValue of 90 gives 22. The pressed
        // shape is the same colour at alpha 200, so it shows slightly see-through while touched.
        shapeClick.setCornerRadius(scValue * 11 / 45);
        shapeClick.setColor(Color.argb(200, Color.red(color), Color.green(color), Color.blue(color)));

        GradientDrawable shapeNormal = new GradientDrawable();
        shapeNormal.setShape(GradientDrawable.RECTANGLE);
        shapeNormal.setCornerRadius(scValue * 11 / 45);
        shapeNormal.setColor(color);

        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(150);
        // StateListDrawable uses the first state set that matches, and the empty set added next
        // matches every state. The pressed entry must therefore be added first, or it would never
        // be shown.
        drawable.addState(new int[]{android.R.attr.state_pressed}, shapeClick);

        // default (not pressed) state
        drawable.addState(new int[]{}, shapeNormal);

        return drawable;
    }

    public static boolean checkLocation(Context ctx) {
        boolean gps_enabled = false;
        boolean network_enabled = false;

        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // Each provider is queried in its own try block, so a failure on one still lets the other
        // be read. If the location service is null, the NullPointerException is caught and that
        // provider counts as disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {}
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {}
        return gps_enabled || network_enabled;
    }

    /**
     * Geocoder.getFromLocation is a blocking call, and here it asks for at most one result. A
     * missing geocoder backend, an I/O error, an empty or null list, or a null first entry all
     * produce "".
     */
    public static String getAddress(Context ctx, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses==null||addresses.size() == 0)
                return "";

            if (addresses.get(0) != null) {
                return getAddress(addresses.get(0));
            } else {
                return "";
            }
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Falls back from the most specific field to the widest: thoroughfare, then sub-admin area,
     * then admin area. The first one that is non-null and non-empty wins, and "" is returned when
     * none is set.
     */
    public static String getAddress(Address address) {
        String street = address.getThoroughfare();

        if(street!=null&&!street.isEmpty()){
            return street;
        }

        street = address.getSubAdminArea();
        if(street!=null&&!street.isEmpty()){
            return street;
        }

        street = address.getAdminArea();
        if(street!=null&&!street.isEmpty()){
            return street;
        }
        return "";
    }

    public static boolean checkZero(double num) {
        // Compares the string form of the double. Only positive zero matches, as
        // Double.toString(0.0) is "0.0"; -0.0 prints as "-0.0" and tiny values such as 1.0E-5
        // print differently, so both give false.
        return "0.0".equals("" + num) || "0".equals("" + num);
    }

    public static boolean isInternetAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when there is no active network at all. Otherwise the answer comes from
        // NetworkInfo.isConnected on the active network.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Fetches the text behind the link after hostLink has remapped its host, and joins the lines
     * with their line breaks removed. Any failure, including Android's
     * NetworkOnMainThreadException when called on the main thread, is swallowed and gives "";
     * partly read text is never returned.
     */
    public static String getText(String nameAssetFile) {
        StringBuilder buf = new StringBuilder();
        try {
            URL json = new URL(hostLink(nameAssetFile));
            try (BufferedReader in =
                    new BufferedReader(new InputStreamReader(json.openStream()))) {
                String str;
                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }
            }
            return buf.toString();
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * A missing or unreadable asset triggers an IOException, and the bundled R.drawable.ic_menu is
     * decoded instead. A file that exists but is not an image makes decodeStream return null
     * without throwing, so the result can still be null.
     */
    public static Bitmap getBitmapFromAsset(Context ctx, String strName) {
        AssetManager assetManager = ctx.getAssets();
        Bitmap bitmap;
        try {

            InputStream istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            bitmap = BitmapFactory.decodeResource(ctx.getResources(),
                    R.drawable.ic_menu);
        }

        return bitmap;

    }

    public static String getTemp(Context ctx,float tem){
        // When WidgetPrefs.isCelsius(ctx) is true the value is only rounded; otherwise it is converted
        // with the Fahrenheit formula, e.g. 20 gives round(20 * 1.8 + 32) = 68.
        return WidgetPrefs.isCelsius(ctx) ? Math.round(tem) + "°": Math.round((tem * (1.8f)) + 32) + "°";
    }

    /**
     * Same conversion as getTemp but with no degree sign: 21.3 gives "21" in Celsius mode, and
     * round(21.3 * 1.8 + 32) = round(70.34) gives "70" otherwise.
     */
    public static String getTempNotEnd(Context ctx,float tem){
        return WidgetPrefs.isCelsius(ctx) ? Math.round(tem) + "":Math.round((tem * (1.8f)) + 32) + "";
    }

    /**
     * Any value below 10 gets a "0" prefix, so 7 gives "07"; 10 and above are returned as they
     * are.
     */
    public static String setNum(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return "" + num;
    }

    public static String getPathIconWeather(String src, Weather weather) {
        // The condition id is checked first; only ids not returned by this switch fall through to
        // the icon-code switch below.
        switch (weather.getId()) {
            case 200:
            case 201:
            case 202:
                return src + "/11dn.png";

            case 500:
            case 501:
                try {
                    // Appends the icon code without its first two characters, so icon "10d" gives
                    // "10dd.png". If the code is shorter than two characters, substring throws,
                    // and the break exits this switch to try the icon-code mapping.
                    return src + "/" + weather.getIcon() + weather.getIcon().substring(2) + ".png";
                } catch (Exception ignored) {
                    break;
                }

            case 231:
            case 230:
            case 232:
                return src + "/11dn.png";

            case 612:
            case 613:
            case 615:
            case 616:
            case 620:
                return src + "/13dn.png";

            case 731:
            case 751:
            case 781:
            case 761:
            case 762:
                return src + "/51d.png";

            default:
                break;
        }

        // Day and night variants of these icon codes share one file, mostly the "d" one. Codes not
        // listed here, such as "01n", fall through to a file named after the code itself.
        switch (weather.getIcon()) {
            case "09n":
            case "09d":
                return src + "/09d.png";

            case "10d":
            case "10n":
                return src + "/10d.png";

            case "04d":
            case "04n":
                return src + "/04d.png";

            case "03d":
            case "03n":
                return src + "/03d.png";

            case "50d":
            case "50n":
                return src + "/50d.png";

            case "11d":
            case "11n":
                return src + "/11d.png";

            case "13d":
            case "13n":
                return src + "/13d.png";
        }

        return src + "/" + weather.getIcon() + ".png";
    }

    /**
     * The thresholds rise strictly from -70 to 46, so a caller can walk the list in order to find
     * the band for a temperature. A new list is built on every call.
     */
    public static ArrayList<ItemColorWeather> getArrColorTemp(){
        ArrayList<ItemColorWeather> itemColorTemps = new ArrayList<>();
        itemColorTemps.add(new ItemColorWeather("#83c9d8", -70));
        itemColorTemps.add(new ItemColorWeather("#69c0d1", -65));
        itemColorTemps.add(new ItemColorWeather("#69c0d1", -60));
        itemColorTemps.add(new ItemColorWeather("#5f9cb6", -55));
        itemColorTemps.add(new ItemColorWeather("#5e8caa", -50));
        itemColorTemps.add(new ItemColorWeather("#5a7a9e", -45));        itemColorTemps.add(new ItemColorWeather("#5a7a9e", -40));
        itemColorTemps.add(new ItemColorWeather("#5a7a9e", -35));
        itemColorTemps.add(new ItemColorWeather("#593e6e", -32));
        itemColorTemps.add(new ItemColorWeather("#593e6e", -30));
        itemColorTemps.add(new ItemColorWeather("#884593", -28));
        itemColorTemps.add(new ItemColorWeather("#985198", -26));
        itemColorTemps.add(new ItemColorWeather("#a05a9d", -24));
        itemColorTemps.add(new ItemColorWeather("#8e579d", -22));
        itemColorTemps.add(new ItemColorWeather("#7d569d", -20));
        itemColorTemps.add(new ItemColorWeather("#6b549e", -18));
        itemColorTemps.add(new ItemColorWeather("#51559f", -16));
        itemColorTemps.add(new ItemColorWeather("#5562a8", -14));
        itemColorTemps.add(new ItemColorWeather("#617bb8", -12));
        itemColorTemps.add(new ItemColorWeather("#759fd1", -10));
        itemColorTemps.add(new ItemColorWeather("#84bde6", -8));
        itemColorTemps.add(new ItemColorWeather("#8dd0f3", -6));
        itemColorTemps.add(new ItemColorWeather("#addbef", -4));
        itemColorTemps.add(new ItemColorWeather("#c0e2f0", -2));
        itemColorTemps.add(new ItemColorWeather("#83c18c", 0));
        itemColorTemps.add(new ItemColorWeather("#7dbc74", 2));
        itemColorTemps.add(new ItemColorWeather("#71b973", 4));
        itemColorTemps.add(new ItemColorWeather("#6dbb95", 6));
        itemColorTemps.add(new ItemColorWeather("#65947f", 8));
        itemColorTemps.add(new ItemColorWeather("#4e8d59", 10));
        itemColorTemps.add(new ItemColorWeather("#75b360", 12));
        itemColorTemps.add(new ItemColorWeather("#a2c96b", 14));
        itemColorTemps.add(new ItemColorWeather("#c9d968", 16));
        itemColorTemps.add(new ItemColorWeather("#e1eab8", 18));
        itemColorTemps.add(new ItemColorWeather("#f5ee61", 20));
        itemColorTemps.add(new ItemColorWeather("#f4e75f", 22));
        itemColorTemps.add(new ItemColorWeather("#f4e75f", 24));
        itemColorTemps.add(new ItemColorWeather("#f3bf54", 26));
        itemColorTemps.add(new ItemColorWeather("#eda84f", 28));
        itemColorTemps.add(new ItemColorWeather("#e68b4b", 30));
        itemColorTemps.add(new ItemColorWeather("#e37947", 32));
        itemColorTemps.add(new ItemColorWeather("#dc4b42", 34));
        itemColorTemps.add(new ItemColorWeather("#dd573f", 36));
        itemColorTemps.add(new ItemColorWeather("#dc5581", 38));
        itemColorTemps.add(new ItemColorWeather("#c0609e", 40));
        itemColorTemps.add(new ItemColorWeather("#c75197", 42));
        itemColorTemps.add(new ItemColorWeather("#b54479", 44));
        itemColorTemps.add(new ItemColorWeather("#9d3e4f", 46));

        return itemColorTemps;
    }

    /**
     * A null weather gives id 800 in the day variant. Otherwise night is chosen when the icon code
     * contains the letter "n".
     */
    public static int[] getColorBg(Weather weather) {
        int code = 800;
        boolean isNight = false;
        if(weather!=null){
            code = weather.getId();
            isNight = weather.getIcon().contains("n");
        }

        return getColorBg(code,isNight);
    }

    /**
     * The checks run in order, and the specific ids come before the hundreds-digit groups that
     * would also match them. 800, 801, 802 and 600 get the clear-sky colours, 601 joins the 8xx
     * grey colours, and 721 is caught before the general 7xx case. Array lengths vary: 3 for most
     * groups, 2 for 6xx and 7xx, and 4 for the daytime fallback. changeColorGradient expands only
     * the 2- and 3-colour cases.
     */
    public static int[] getColorBg(int code,boolean isNight){
        if (code == 800) {
            if (isNight)
                return new int[]{
                Color.parseColor("#173150"),Color.parseColor("#23263e"),Color.parseColor("#080718")
            };
            return new int[]{Color.parseColor("#5895e3"),Color.parseColor("#60a2f7"),Color.parseColor("#76b2ff")};
        }

        if (code == 801 || code == 802 ||code == 600) {
            if (isNight)
                return new int[]{Color.parseColor("#173150"),Color.parseColor("#23263e"),Color.parseColor("#080718")};
            return new int[]{Color.parseColor("#5895e3"),Color.parseColor("#60a2f7"),Color.parseColor("#76b2ff")};
        }


        // The integer division takes the hundreds digit, so 803 gives 8. Ids 800, 801 and 802 were
        // already returned above, so they never reach this branch.
        if ((code / 100) == 8 || (code == 601)) {
            if (isNight)
                return new int[]{Color.parseColor("#515151"),Color.parseColor("#343d47"),Color.parseColor("#232e3a")};
            return new int[]{Color.parseColor("#5e6671"),Color.parseColor("#6d7683"),Color.parseColor("#747f8e")};
        }

        if ((code / 100) == 2) {
            if (isNight)
                return new int[]{Color.parseColor("#1e2e42"), Color.parseColor("#3a4859"), Color.parseColor("#3a4859")};
            return new int[]{Color.parseColor("#324D6D"), Color.parseColor("#3C5370"), Color.parseColor("#5D738D")};
        }

        if ((code / 100) == 3) {
            if (isNight)
                return new int[]{Color.parseColor("#25364b"),   Color.parseColor("#22374f"), Color.parseColor("#344f6e")};
            return new int[]{Color.parseColor("#5C89BF"),Color.parseColor("#5383BB"), Color.parseColor("#5C8BC2")};
        }


        if ((code / 100) == 5) {
            if (isNight)
                return new int[]{Color.parseColor("#36393c"), Color.parseColor("#37414c"), Color.parseColor("#333c47")};
            return new int[]{Color.parseColor("#626f7e"), Color.parseColor("#606c79"), Color.parseColor("#808c9a")};
        }

        if ((code / 100) == 6) {
            if (isNight)
                return new int[]{Color.parseColor("#1c2429"),  Color.parseColor("#424452")};
            return new int[]{Color.parseColor("#6d94b7"),Color.parseColor("#79aed5")};
        }

        if ((code == 721)) {
            if (isNight)
                return new int[]{Color.parseColor("#171614"), Color.parseColor("#2d2b28")};
            return new int[]{Color.parseColor("#4c4a44"), Color.parseColor("#7b7871")};
        }

        if ((code / 100) == 7) {
            if (isNight)
                return new int[]{Color.parseColor("#373a3c"), Color.parseColor("#1a1d1f")};
            return new int[]{Color.parseColor("#637481"), Color.parseColor("#505d6b")};
        }

        if (isNight)
            return new int[]{Color.parseColor("#1C3B5F"), Color.parseColor("#3B5777"), Color.parseColor("#173150")};
        return new int[]{Color.parseColor("#89C6FF"), Color.parseColor("#4FB5FF"), Color.parseColor("#61BCFE"),Color.parseColor("#C1E5FF")};
    }

    public static boolean isNotificationServiceRunning(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // The secure setting holds the flattened names of enabled notification listeners. The app
        // counts as enabled when its package name occurs anywhere in that string, and a missing
        // setting gives false.
        String enabledNotificationListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
        String packageName = context.getPackageName();
        return enabledNotificationListeners != null && enabledNotificationListeners.contains(packageName);
    }

    /**
     * From Android O on, no service is started here. The alarm is always cancelled first, then
     * rescheduled only while the notification listener is not enabled, so enabling the listener
     * leaves no alarm running. Older versions start MyService directly. Any exception is
     * swallowed, so a caller cannot tell whether scheduling succeeded.
     */
    public static void startServiceWidget(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MyTimerBroadcast.cancelAlarm(ctx);

                if(!OtherUtils.isNotificationServiceRunning(ctx))
                    MyTimerBroadcast.scheduleAlarm(ctx);
                return;
            }
            ctx.startService(new Intent(ctx, MyService.class));
        } catch (Exception ignored) {
        }
    }




    public static String codeToStringWeather(Context ctx,int code){
        // Groups ids by their hundreds digit. Within 8xx only 800 maps to the sun label and the
        // rest map to cloud; 7xx and any unlisted group fall to the atmosphere label.
        switch (code / 100){
            case 3:
                return ctx.getString(R.string.drizzle);

            case 2:
                return ctx.getString(R.string.thunderstorm);

            case 5:
                return ctx.getString(R.string.rain);

            case 6:
                return ctx.getString(R.string.snow);

            case 8:
                if(code==800){
                    return ctx.getString(R.string.sun);
                }
                return ctx.getString(R.string.cloud);

            default:
                return ctx.getString(R.string.atmosphere);
        }

    }

    /**
     * On Q and later the app-specific external files directory is used, with a fixed path built
     * from the package name if that directory is unavailable. Older versions build the path from
     * the external storage root. The makePath* methods below all build on this base.
     */
    public static String getStore(Context ctx){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File s = ctx.getExternalFilesDir(null);
            if(s!=null){
                return s.getAbsolutePath();
            }
            return "/storage/emulated/0/Android/data/"+ctx.getPackageName();
        }

        return Environment.getExternalStorageDirectory() + "/Android/data/"+ctx.getPackageName();
    }

    /**
     * The subfolder is created if it is missing, and the result of mkdirs is not checked, so the
     * path is returned even if creation failed. The other makePath* methods follow the same
     * pattern with their own folder names.
     */
    public static String makePathStyleWeather(Context ctx) {
        String pathStore = getStore(ctx)+"/icon_weather";
        File dir = new File(pathStore);
        if (!dir.exists())
            dir.mkdirs();
        return pathStore;
    }
    public static String makePathBgWeather(Context ctx) {
        String pathStore = getStore(ctx)+"/bg_weather";
        File dir = new File(pathStore);
        if (!dir.exists())
            dir.mkdirs();
        return pathStore;
    }

    public static String makePathPhoto(Context ctx) {
        String pathStore = getStore(ctx)+"/photo";
        File dir = new File(pathStore);
        if (!dir.exists())
            dir.mkdirs();
        return pathStore;
    }

    public static String makePathBackground(Context ctx) {
        String pathStore = getStore(ctx)+"/background";
        File dir = new File(pathStore);
        if (!dir.exists())
            dir.mkdirs();

        return pathStore;
    }
    public static String makePathBackgroundOnline(Context ctx) {
        String pathStore = getStore(ctx)+"/background_online";
        File dir = new File(pathStore);
        if (!dir.exists())
            dir.mkdirs();
        return pathStore;
    }

    public static String makePathSticker(Context ctx) {
        String pathStore = getStore(ctx)+"/sticker";
        File dir = new File(pathStore);
        if (!dir.exists())
            dir.mkdirs();
        return pathStore;
    }

    public static String makePathPackSticker(Context ctx) {
        String pathStore = getStore(ctx)+"/packsticker";
        File dir = new File(pathStore);
        if (!dir.exists())
            dir.mkdirs();
        return pathStore;
    }

    public static void pickPhoto(ActivityResultLauncher<Intent>intentActivityResultLauncher){
        String[] mimeTypes = { "image/jpeg",
                "image/png" };
        Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes);
        intentActivityResultLauncher.launch(Intent.createChooser(i, "Example App"));
    }

    /**
     * The deletion runs on a new thread and this method returns at once, so the file may still
     * exist when the caller continues.
     */
    public static void deleteFile(String srcFile){
        new Thread(()->{
            File delF = new File(srcFile);
            if (delF.exists()) {
                delF.delete();
            }
        }).start();
    }

    /**
     * The contents are removed first, because File.delete fails on a directory that is not empty.
     * The folder itself is deleted afterwards only when isDelFolder is set. All of this runs on a
     * new thread, with nothing to wait on and no result reported.
     */
    public static void deleteAllFileInFolder(String srcFolder,boolean isDelFolder){
        new Thread(()->{
            deleteFolder(srcFolder);
            if(isDelFolder){
                File delF = new File(srcFolder);
                delF.delete();
            }
        }).start();
    }

    /**
     * Works depth first: each subdirectory is emptied by recursion before its own delete call. A
     * null listing (not a directory, or an I/O error) or an empty folder ends the call at once.
     */
    private static void deleteFolder(String srcFolder){
        File delF = new File(srcFolder);
        File[] files = delF.listFiles();
        if(files==null||files.length==0)
            return;
        for(File file:files){
            if(file.isDirectory()){
                deleteFolder(file.getPath());
            }
            file.delete();
        }
    }

    /**
     * Each entry passes a parsed colour as its first and last arguments, and either 0 or a third
     * colour as its second. A new list is built on every call.
     */
    public static ArrayList<ItemColorDefault>getArrBg(){
        ArrayList<ItemColorDefault> itemColorBgs = new ArrayList<>();
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#1CD6FF"), 0, Color.parseColor("#26E3AB")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#1CFF69"), 0, Color.parseColor("#26E372")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#fe5f75"), 0, Color.parseColor("#fc9842")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#f5e3e6"), 0, Color.parseColor("#d9e4f5")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#f67062"), 0, Color.parseColor("#fc5296")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#d5d0e5"), 0, Color.parseColor("#f3e6e8")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#55d284"), 0, Color.parseColor("#f2cf07")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#eb6b9d"), 0, Color.parseColor("#ee8c68")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#e975a8"), 0, Color.parseColor("#726cf8")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#E73333"), 0, Color.parseColor("#FF9A9A")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#fcfa67"), Color.parseColor("#8cfc6b"), Color.parseColor("#54d169")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#feb16d"), Color.parseColor("#e33981"), Color.parseColor("#ba3a69")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#ffa3d5"), Color.parseColor("#d76aff"), Color.parseColor("#7d17a2")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#5ff9ff"), Color.parseColor("#34e3af"), Color.parseColor("#29b58b")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#b9c3ff"), Color.parseColor("#14c1e0"), Color.parseColor("#009fd5")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#e1ff7e"), Color.parseColor("#ff9d00"), Color.parseColor("#e58f52")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#74276c"), Color.parseColor("#c53364"), Color.parseColor("#fd8263")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e863fd")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#6CC6F3"), 0, Color.parseColor("#F29BF5")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#80ff72"), 0, Color.parseColor("#7ee8fa")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#b279a7"), 0, Color.parseColor("#d387ab")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#d387ab"), 0, Color.parseColor("#e899dc")));


        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#a7acd9"), 0, Color.parseColor("#9e8fb2")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#e7a977"), 0, Color.parseColor("#ebbe9b")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#ff928b"), 0, Color.parseColor("#ffac81")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#233329"), 0, Color.parseColor("#63d471")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#fc575e"), 0, Color.parseColor("#90d5ec")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#fb8085"), 0, Color.parseColor("#f9c1b1")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#3eadcf"), 0, Color.parseColor("#abe9cd")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#a88beb"), 0, Color.parseColor("#f8ceec")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#f1a7f1"), 0, Color.parseColor("#fad0c4")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#ff8489"), 0, Color.parseColor("#d5adc8")));


        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#f9d976"), 0, Color.parseColor("#f39f86")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#fb7ba2"), 0, Color.parseColor("#fce043")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#b58ecc"), 0, Color.parseColor("#5de6de")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#d99ec9"), 0, Color.parseColor("#f6f0c4")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#0bab64"), 0, Color.parseColor("#3bb78f")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#6782b4"), 0, Color.parseColor("#b1bfd8")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#9795ef"), 0, Color.parseColor("#f9c5d1")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#f53803"), 0, Color.parseColor("#f5d020")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#dad2f3"), 0, Color.parseColor("#fba8a4")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#574bcd"), Color.parseColor("#2999ad"), Color.parseColor("#41e975")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#363553"), Color.parseColor("#903775"), Color.parseColor("#e8458b")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#5c2774"), Color.parseColor("#335cc5"), Color.parseColor("#637ffd")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#ea5a6f"), Color.parseColor("#de791e"), Color.parseColor("#fccf3a")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#f17b41"), Color.parseColor("#e05ba2"), Color.parseColor("#cd4bc9")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#8929ad"), Color.parseColor("#436aac"), Color.parseColor("#43b7b8")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#276174"), Color.parseColor("#33c58e"), Color.parseColor("#63fd88")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e963fd")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#879af2"), Color.parseColor("#d3208b"), Color.parseColor("#fda000")));

        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#07a3b2"), 0, Color.parseColor("#d9ecc7")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#849b5c"), 0, Color.parseColor("#bfffc7")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#eae5c9"), 0, Color.parseColor("#6cc6cb")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#eef3d2"), 0, Color.parseColor("#fc8884")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#50d5b7"), 0, Color.parseColor("#067d68")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#b51f1a"), 0, Color.parseColor("#f98ef6")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#9fa5d5"), 0, Color.parseColor("#e8f5c8")));
        itemColorBgs.add(new ItemColorDefault(Color.parseColor("#014871"), 0, Color.parseColor("#a0ebcf")));

        return itemColorBgs;
    }

    /**
     * The buffer is sized from available() and filled by a single read call. The bytes are decoded
     * with the platform default charset, and an IOException gives "".
     */
    public static String getTextInAssets(Context ctx,String nameFile){
        String text = "";
        try {
            InputStream inputStream = ctx.getAssets().open(nameFile);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            text = new String(buffer);
        } catch (IOException ignored) {
        }
        return text;
    }

    /**
     * Takes the first character of up to two space-separated words and upper-cases them, so "red
     * green blue" gives "RG". Runs of spaces leave empty words, which are skipped. Null, empty or
     * all-space input such as " " gives "#", because " ".split(" ") yields an empty array.
     */
    public static String getFist(String s){
        if(s==null||s.isEmpty())
            return "#";

        String[] words = s.split(" ");
        if(words.length==0)
            return "#";

        StringBuilder initials = new StringBuilder();
        for(String word:words){
            if(word!=null&&!word.isEmpty()){
                initials.append(word.charAt(0));
            }
            if(initials.length()==2)
                break;
        }

        if(initials.length()==0)
            return "#";

        return initials.toString().toUpperCase();
    }

    /**
     * Opens the contacts entry whose id is appended to the contacts content URI with ACTION_VIEW.
     * Only ActivityNotFoundException is caught, and it shows the error toast.
     */
    public static void actionCall(Context ctx,String id){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id)));
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(ctx, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeats the colours so the gradient bands back and forth and ends on the first colour again.
     * Two colours become 12 entries and three become 14; any other length, such as getColorBg's
     * 4-colour fallback, is returned as the same array.
     */
    public static int[] changeColorGradient(int[]color){
        if(color.length==2){
            return new int[]{
                    color[0],color[1],color[1],
                    color[0],color[0],color[1],color[1],color[0],
                    color[0],color[1],color[1],color[0]
            };
        }

        if(color.length==3){
            return new int[]{
                    color[0],color[1],color[1],color[2],
                    color[2],color[1],color[1],color[0],color[0],color[1],color[1],color[2],color[2],color[0]
            };
        }

        return color;
    }

    /**
     * The link with its scheme and host replaced by the base URL that the system property
     * "host.<host>" names (a local stand-in for runs and tests); without it, the link as it stands.
     */
    public static String hostLink(String link) {
        try {
            // The property key is "host." followed by the URL's host, so only links whose host has
            // a property set are changed; a malformed link comes back unchanged.
            String mapped = System.getProperty("host." + new URL(link).getHost());
            // The pattern replaces only the scheme and host, up to the first slash, so the path
            // and query stay as they are. The mapped value is used as a regex replacement string,
            // so any '$' or '\' in it is treated as special.
            return mapped == null ? link : link.replaceFirst("^https?://[^/]+", mapped);
        } catch (java.net.MalformedURLException e) {
            return link;
        }
    }

}
