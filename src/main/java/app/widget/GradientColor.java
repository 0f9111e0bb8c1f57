package app.widget;

import com.google.gson.annotations.SerializedName;

/**
 * One colour, or a gradient from startColor through middleColor (0 for none) to endColor. The
 * stored JSON keeps the field names it was saved under.
 */
public final class GradientColor {
    public boolean isSingle;
    @SerializedName("widgetType")
    public int startColor;
    @SerializedName("styleId")
    public int middleColor;
    @SerializedName("sizeId")
    public int endColor;

    /**
     * Single colours leave middleColor and endColor at 0.
     */
    public GradientColor(int color) {
        this.startColor = color;
        this.isSingle = true;
    }

    public GradientColor(int startColor, int middleColor, int endColor) {
        this.startColor = startColor;
        this.middleColor = middleColor;
        this.endColor = endColor;
        this.isSingle = false;
    }

    /**
     * All fields default: colours 0, not single.
     */
    public GradientColor() {
    }

    /**
     * Returns start and end colour, with the middle one in between when it is set.
     */
    public int[] toIntArray() {
        // A middle colour of 0 counts as unset. For example, (2, 0, 5) gives [2, 5], while
        // (2, 3, 5) gives [2, 3, 5].
        if (middleColor == 0) {
            return new int[] {startColor, endColor};
        } else {
            return new int[] {startColor, middleColor, endColor};
        }
    }

    //数据相等
    public boolean matches(GradientColor key) {
        // All four fields must be equal. A null key throws NullPointerException.
        return (key.isSingle == isSingle && key.startColor == startColor && key.middleColor == middleColor
                && key.endColor == endColor);
    }
}
