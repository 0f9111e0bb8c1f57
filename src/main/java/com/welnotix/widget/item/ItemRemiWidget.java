/*
 * Gson-mapped settings for one widget: style, colors, fonts, photos, clock and contact lists,
 * border and background, shadow, timestamps and counters. Most members are plain accessors; a few
 * create or rebuild their lists on demand, and two color slots are filled at construction.
 * getArrClock returns a new empty list on null without keeping it, while getArrPhoto keeps the one
 * it creates, so only additions through the latter persist.
 */
package com.welnotix.widget.item;

import com.welnotix.widget.utils.icon.item.ItemPaths;

import com.google.gson.annotations.SerializedName;

import app.widget.GradientColor;
import app.widget.WidgetInfo;

import java.util.ArrayList;

public class ItemRemiWidget {

    /**
     * Only ever raised by one through setAdsNum; nothing here resets it.
     */
    @SerializedName("adsNum")
    private int adsNum;

    @SerializedName("alphaShadow")
    private int alphaShadow;

    @SerializedName("arrClock")
    private ArrayList<ItemTimeShow> arrClock;

    @SerializedName("arrContact")
    private ArrayList<WidgetInfo> arrContact;

    /**
     * Null until the first setFontAt, which makes two empty-string slots, so font indexes 0 and 1
     * are valid.
     */
    @SerializedName("arrFonts")
    private ArrayList<String> arrFonts = null;

    @SerializedName("arrIcon")
    private ArrayList<ItemPaths> arrIcon;

    @SerializedName("arrMask")
    private ArrayList<String> arrMask;

    @SerializedName("arrPhoto")
    private ArrayList<String> arrPhoto = null;

    @SerializedName("border")
    private int border;

    @SerializedName("arrBgWeather")
    private ArrayList<ItemBgWeather> arrBgWeather = null;

    /**
     * Read by getColorAt and compared in hasUniformColors; the constructor fills it with two
     * entries of -1.
     */
    @SerializedName("arrColors")
    private ArrayList<Integer> arrColors;

    @SerializedName("enbSound")
    private boolean enbSound;

    @SerializedName("gradient")
    private GradientColor gradient;

    @SerializedName("idWidget")
    private int idWidget;

    @SerializedName("itemBackground")
    private ItemBorder itemBackground;

    @SerializedName("itemBorder")
    private ItemBorder itemBorder;

    @SerializedName("link")
    private String link;

    @SerializedName("note")
    private String note;

    @SerializedName("round")
    private float round;

    @SerializedName("shadow")
    private boolean shadow;

    @SerializedName("shadowValue")
    private int shadowValue;

    /**
     * Zero by default; getSafeStepPhoto lifts values below 1 to 1, and setStepPhotoBounded refuses
     * values above 65.
     */
    @SerializedName("stepPhoto")
    private int stepPhoto;

    @SerializedName("str")
    private String str;

    @SerializedName("style")
    private int style;

    @SerializedName("time")
    private long time;

    @SerializedName("timeSave")
    private long timeSave;

    @SerializedName("type")
    private int type;


    /**
     * Gson calls a no-argument constructor when one exists, so these defaults hold for loaded
     * objects too: style -1, round 4.25, border 10 and two color slots of -1. Keys present in the
     * JSON overwrite them; absent keys keep them.
     */
    public ItemRemiWidget() {
        this.style = -1;
        this.round = 4.25f;
        this.border = 10;
        ArrayList<Integer> arrayList = new ArrayList<>();
        this.arrColors = arrayList;
        arrayList.add(-1);
        this.arrColors.add(-1);
    }

    /**
     * Example: stepPhoto 0 or -3 gives 1 and 4 gives 4, so the result is never below 1 and can
     * serve as a divisor or step.
     */
    public final int getSafeStepPhoto() {
        return Math.max(1, this.stepPhoto);
    }

    public final String getStr() {
        return this.str;
    }

    public final long getTime() {
        return this.time;
    }

    public final long getTimeSave() {
        return this.timeSave;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isEnbSound() {
        return this.enbSound;
    }

    public final boolean isShadow() {
        return this.shadow;
    }

    // increments the ads counter by one
    public final void setAdsNum() {
        this.adsNum++;
    }

    public final int getAdsNum() {
        return this.adsNum;
    }

    public final void setAlphaShadow(int alpha) {
        this.alphaShadow = alpha;
    }

    public final int getAlphaShadow() {
        return this.alphaShadow;
    }

    public final void setArrBgWeather(ArrayList<ItemBgWeather> arrBgWeather) {
        this.arrBgWeather = arrBgWeather;
    }

    public final ArrayList<ItemBgWeather> getArrBgWeather() {
        return this.arrBgWeather;
    }

    public final void setArrClock(ArrayList<ItemTimeShow> arrClock) {
        this.arrClock = arrClock;
    }

    public final ArrayList<ItemTimeShow> getArrClock() {
        // A new empty list is returned on null without being kept, so items added to it are lost;
        // setArrClock stores a list.
        ArrayList<ItemTimeShow> arrayList = this.arrClock;
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public final ArrayList<Integer> getArrColors() {
        return this.arrColors;
    }

    /**
     * Copies the items into this object's own list, so later changes to the argument do not reach
     * it; a null argument makes addAll throw.
     */
    public final void setArrContact(ArrayList<WidgetInfo> arrayList) {
        ArrayList<WidgetInfo> arrayList1 = this.arrContact;
        if (arrayList1 == null) {
            this.arrContact = new ArrayList<>();
        } else {
            arrayList1.clear();
        }
        this.arrContact.addAll(arrayList);
    }

    public final ArrayList<WidgetInfo> getArrContact() {
        return this.arrContact;
    }

    public final void setArrIcon(ArrayList<ItemPaths> arrayList) {
        this.arrIcon = arrayList;
    }

    public final ArrayList<ItemPaths> getArrIcon() {
        return this.arrIcon;
    }

    public final void setArrMask(ArrayList<String> arrayList) {
        this.arrMask = arrayList;
    }

    public final ArrayList<String> getArrMask() {
        return this.arrMask;
    }

    public final ArrayList<String> getArrPhoto() {
        // Unlike getArrClock, keeps the list it creates, so photos added to the returned list stay
        // in this object.
        if (this.arrPhoto == null) {
            this.arrPhoto = new ArrayList<>();
        }
        return this.arrPhoto;
    }

    public final void setBorder(int border) {
        this.border = border;
    }

    public final int getBorder() {
        return this.border;
    }

    /**
     * ArrayList.set does not grow the list, so index must be below its current size: 2 after
     * construction or setColors, any size after loading from JSON.
     */
    public final void setColorAt(int index, int color) {
        this.arrColors.set(index, color);
    }

    public final int getColorAt(int index) {
        return this.arrColors.get(index);
    }

    public final void setEnbSound(boolean sound) {
        this.enbSound = sound;
    }

    public final void setFontAt(int index, String font) {
        // two font slots, created on first use
        if (this.arrFonts == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            this.arrFonts = arrayList;
            arrayList.add("");
            this.arrFonts.add("");
        }
        // With a list created just above, only 0 and 1 are valid; a list loaded from JSON may have
        // another size.
        this.arrFonts.set(index, font);
    }

    public final String getFontAt(int index) {
        ArrayList<String> arrayList = this.arrFonts;
        // Returns null when no list exists or it is empty; an untouched slot gives the empty
        // string, and an index out of range on a non-empty list still throws.
        return (arrayList == null || arrayList.size() == 0) ? null : this.arrFonts.get(index);
    }

    public final void setGradient(GradientColor gradient) {
        this.gradient = gradient;
    }

    public final GradientColor getGradient() {
        return this.gradient;
    }

    public final void setIdWidget(int idWidget) {
        this.idWidget = idWidget;
    }

    public final int getIdWidget() {
        return this.idWidget;
    }

    public final void setItemBackground(ItemBorder itemBackground) {
        this.itemBackground = itemBackground;
    }

    public final ItemBorder getItemBackground() {
        return this.itemBackground;
    }

    public final void setItemBorder(ItemBorder itemBorder) {
        this.itemBorder = itemBorder;
    }

    public final ItemBorder getItemBorder() {
        return this.itemBorder;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * Clears and refills an existing list in place, so it always holds exactly two entries
     * afterwards and every holder of the old reference sees the new colors.
     */
    public final void setColors(int first, int second) {
        ArrayList<Integer> arrayList = this.arrColors;
        if (arrayList == null) {
            this.arrColors = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        this.arrColors.add(first);
        this.arrColors.add(second);
    }


    public final void setRound(float round) {
        this.round = round;
    }

    public final float getRound() {
        return this.round;
    }

    public final void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public final void setShadowValue(int shadowValue) {
        this.shadowValue = shadowValue;
    }

    public final int getShadowValue() {
        return this.shadowValue;
    }

    public final void setStepPhoto(int stepPhoto) {
        this.stepPhoto = stepPhoto;
    }

    public final int getStepPhoto() {
        return this.stepPhoto;
    }

    // ignores values above 65
    public final void setStepPhotoBounded(int stepPhotoBounded) {
        // The check runs on a float copy: setStepPhotoBounded(40) stores 40, 66 leaves the old
        // value, and negative values are stored.
        float f = (float) stepPhotoBounded;
        if (f <= 65.0f) {
            this.stepPhoto = stepPhotoBounded;
        }
    }

    /**
     * setStr and setStrValue, like getStr and getStrValue, share the one str field.
     */
    public final void setStr(String str) {
        this.str = str;
    }

    public final void setStrValue(String str) {
        this.str = str;
    }

    public final String getStrValue() {
        return this.str;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final int getStyle() {
        return this.style;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTimeSave(long timeSave) {
        this.timeSave = timeSave;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * True only with at least two colors whose first two are equal; later entries are ignored. The
     * int casts unbox both values so they compare by value, not by Integer identity. Example: the
     * constructor's -1, -1 gives true; -1, 5 gives false.
     */
    public final boolean hasUniformColors() {
        ArrayList<Integer> arrayList = this.arrColors;
        return arrayList != null && arrayList.size() >= 2 && ((int) this.arrColors.get(0)) == ((int) this.arrColors.get(1));
    }
}
