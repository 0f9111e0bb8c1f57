/*
 * Pairs a bitmap with a widget id; the Gson SerializedName annotations keep the JSON keys "bm" and
 * "idWidget" even if the fields are renamed.
 */
package com.welnotix.widget.item;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class ItemGetBitmapBg {
    @SerializedName("bm")
    private final Bitmap bm;
    @SerializedName("idWidget")
    private final int idWidget;

    public ItemGetBitmapBg(Bitmap bm, int idWidget) {
        this.bm = bm;
        this.idWidget = idWidget;
    }

    public Bitmap getBm() {
        return bm;
    }

    public int getIdWidget() {
        return idWidget;
    }
}
