package app.widget;

/**
 * One preview in a style grid: a drawable, the style id it opens, and whether the preview is
 * square. A preview that is not square is wide and takes two grid cells.
 */
public final class DayPreviewItem {
    public final int imageRes;
    public final int id;
    public final boolean square;

    public DayPreviewItem(int imageRes, int id, boolean square) {
        this.imageRes = imageRes;
        this.id = id;
        this.square = square;
    }
}
