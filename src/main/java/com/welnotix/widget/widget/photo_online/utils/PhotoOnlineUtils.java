package com.welnotix.widget.widget.photo_online.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.welnotix.widget.item.ItemBorder;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.OtherUtils;
import com.welnotix.widget.widget.contact.utils.ContactUtils;
import com.welnotix.widget.widget.photo.utils.PhotoUtils;

public class PhotoOnlineUtils {

    /**
     * Draws the online photo widget: the downloaded image (the online11000+style.jpg background that
     * selectPhoto names) over the whole widget, with the corners and border as PhotoUtils draws
     * them. The widget takes the image's shape; until the download is there it is a white square.
     */
    public static Bitmap getBitmapPhotoOnline(Context context, ItemRemiWidget item) {
        int width = Math.max(1000, OtherUtils.getWidthScreen(context) * 7 / 10);
        int height = width;
        ItemBorder background = item.getItemBackground();
        if (background != null && background.path != null) {
            // Reads only the image's size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(OtherUtils.makePathBackgroundOnline(context) + "/" + background.path, options);
            if (options.outWidth > 0) height = width * options.outHeight / options.outWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ContactUtils.drawBg(context, width, height, canvas, item);
        PhotoUtils.drawBorder(context, width, height, canvas, item);
        return bitmap;
    }
}
