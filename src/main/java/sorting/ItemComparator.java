package sorting;

import app.widget.WidgetInfo;

import java.util.Comparator;

/**
 * Kind 3 (ContactLoader): contacts by name (subtitle); a missing name compares equal.
 */
public final class ItemComparator implements Comparator<WidgetInfo> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(WidgetInfo o1, WidgetInfo o2) {
        return o1.subtitle != null && o2.subtitle != null ? o1.subtitle.compareTo(o2.subtitle) : 0;
    }
}
