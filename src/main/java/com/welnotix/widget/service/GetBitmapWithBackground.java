/*
 * Loads a widget's bitmap on a background thread and returns it, paired with that widget's id,
 * through a callback on the main thread. doInBackground reads only the first widget passed to
 * execute, and onPostExecute forwards the result to the BitmapResult given to the constructor.
 */
package com.welnotix.widget.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.welnotix.widget.item.ItemGetBitmapBg;
import com.welnotix.widget.item.ItemRemiWidget;
import com.welnotix.widget.utils.BaseProvider;

public class GetBitmapWithBackground extends AsyncTask<ItemRemiWidget, Void, ItemGetBitmapBg> {
    private final BitmapResult bitmapResult;
    private final Context context;

    @Override
    protected ItemGetBitmapBg doInBackground(ItemRemiWidget... itemRemiWidgets) {
        ItemRemiWidget itemRemiWidget = itemRemiWidgets[0];
        Bitmap bitmap = BaseProvider.loadWidgetBitmap(context, itemRemiWidget);
        return new ItemGetBitmapBg(bitmap, itemRemiWidget.getIdWidget());
    }

    public GetBitmapWithBackground(Context context, BitmapResult bitmapResult) {
        this.context = context;
        this.bitmapResult = bitmapResult;
    }

    @Override
    protected void onPostExecute(ItemGetBitmapBg itemGetBitmapBg) {
        super.onPostExecute(itemGetBitmapBg);
        bitmapResult.onResult(itemGetBitmapBg);
    }

    /**
     * Implemented by the caller to receive the bitmap and widget id once loading finishes.
     */
    public interface BitmapResult {
        void onResult(ItemGetBitmapBg itemGetBitmapBg);
    }
}
