package app.model;

/**
 * A width:height pair in whole numbers, such as 16:9, offered for photo widgets.
 */
public final class AspectRatio {
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
