package com.welnotix.widget.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemColorDefault;
import com.welnotix.widget.utils.OtherUtils;

import java.util.ArrayList;

import app.widget.GradientColor;

/**
 * The app's own helpers that have no counterpart in OtherUtils or the renderers.
 */
public final class AppHelpers {

    // Logs a screen_view event for the named screen.
    public static void logScreen(FirebaseAnalytics analytics, String screen) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    // Opens a mail app for feedback. Without one, nothing happens.
    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " - " + context.getString(R.string.feedback));
        start(context, intent);
    }

    // Opens the link in a browser. Without one, nothing happens.
    public static void openLink(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * OtherUtils.getArrBg as GradientColor entries: start, middle (0 for none) and end colour.
     */
    public static ArrayList gradientColors() {
        ArrayList<GradientColor> colors = new ArrayList<>();
        for (ItemColorDefault color : OtherUtils.getArrBg())
            colors.add(new GradientColor(color.cS, color.cC, color.cE));
        return colors;
    }

    /**
     * Draws a soft black shadow under the bitmap. shadowValue 0..100 sets the blur radius, up to a
     * tenth of the width, e.g. 50 on a 1000 px bitmap gives 50 px. The result is larger by the
     * radius on each side; 0 returns the bitmap unchanged.
     */
    public static Bitmap addShadow(Bitmap bitmap, int shadowValue) {
        int radius = bitmap.getWidth() * shadowValue / 1000;
        if (radius <= 0) return bitmap;
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + radius * 2, bitmap.getHeight() + radius * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        Bitmap shadow = bitmap.extractAlpha(paint, offset);
        paint.setMaskFilter(null);
        paint.setColor(Color.argb(120, 0, 0, 0));
        // The shadow sits a third of the radius lower than the image.
        canvas.drawBitmap(shadow, radius + offset[0], radius + offset[1] + radius / 3f, paint);
        shadow.recycle();
        canvas.drawBitmap(bitmap, radius, radius, null);
        return result;
    }
}
