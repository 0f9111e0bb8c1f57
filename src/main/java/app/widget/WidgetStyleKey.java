package app.widget;

public final class WidgetStyleKey {
    public boolean isSingle;
    public int widgetType;
    public int styleId;
    public int sizeId;

    /**
     * Single keys leave styleId and sizeId at 0.
     */
    public WidgetStyleKey(int type) {
        this.widgetType = type;
        this.isSingle = true;
    }

    public WidgetStyleKey(int type, int styleId, int sizeId) {
        this.widgetType = type;
        this.styleId = styleId;
        this.sizeId = sizeId;
        this.isSingle = false;
    }

    /**
     * All fields default: type 0, style 0, size 0, not single.
     */
    public WidgetStyleKey() {
    }

    /**
     * Returns type and size, with the style in between when it is set.
     */
    public int[] toIntArray() {
        // A style of 0 counts as unset. For example, (2, 0, 5) gives [2, 5], while (2, 3, 5) gives
        // [2, 3, 5].
        if (styleId == 0) {
            return new int[] {widgetType, sizeId};
        } else {
            return new int[] {widgetType, styleId, sizeId};
        }
    }

    //数据相等
    public boolean matches(WidgetStyleKey key) {
        // All four fields must be equal. A null key throws NullPointerException.
        return (key.isSingle == isSingle && key.widgetType == widgetType && key.styleId == styleId
                && key.sizeId == sizeId);
    }
}
