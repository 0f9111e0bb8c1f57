/*
 * Gson-mapped description of a border or background, given either as an image path or as a color
 * list with the angle, radian and radianPer settings.
 */
package com.welnotix.widget.item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemBorder {

    @SerializedName("angle")
    public int angle;

    @SerializedName("arrColor")
    public ArrayList<Integer> arrColor;

    @SerializedName("path")
    public String path;

    @SerializedName("radian")
    public boolean radian;

    @SerializedName("radianPer")
    public int radianPer;



    public ItemBorder() {

    }

    /**
     * Clears an existing list in place rather than replacing it, so every holder of that list sees
     * the new colors; calling it with no arguments leaves the list empty.
     */
    public final void setArrColor(int... iArr) {
        ArrayList<Integer> arrayList = this.arrColor;
        if (arrayList == null) {
            this.arrColor = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        for (int i : iArr) {
            this.arrColor.add(i);
        }
    }

    public final void buildPath(int p1, int p2) {
        // Example: p1 = 3 and p2 = 42 give 3 * 1000 + 42, so the path is online3042.jpg.
        this.path = "online" + ((p1 * 1000) + p2) + ".jpg";
    }

    public ItemBorder(int i) {
        // arrColor has no initializer, so in a new object it is always null and this creates a
        // fresh list holding the single color.
        ArrayList<Integer> arrayList = this.arrColor;
        if (arrayList == null) {
            this.arrColor = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        this.arrColor.add(i);
    }

    public ItemBorder(String str) {
        this.path = str;
    }
}
