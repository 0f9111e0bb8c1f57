package app.widget;

/**
 * One online photo style: its style id, the thumbnail URL, and whether the thumbnail is small
 * (square). A photo that is not small is wide and takes two grid cells.
 */
public final class PhotoItem {
    public final int id;
    public final String url;
    public final boolean small;

    public PhotoItem(int id, String url, boolean small) {
        this.id = id;
        this.url = url;
        this.small = small;
    }
}
