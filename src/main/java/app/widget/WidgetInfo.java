/*
 * Mutable holder for three strings and a raw ArrayList of entries, with no logic.
 */
package app.widget;

import java.util.ArrayList;

public final class WidgetInfo {
    public String title;
    public String subtitle;
    public String summary;
    public ArrayList entries;
}
