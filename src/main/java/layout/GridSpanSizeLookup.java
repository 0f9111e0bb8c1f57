package layout;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.widget.DayPreviewItem;
import app.widget.PhotoItem;

import com.welnotix.widget.widget.battery.ActivityBattery;
import com.welnotix.widget.widget.calendar.ActivityCalendar;
import com.welnotix.widget.widget.clock.ActivityClock;
import com.welnotix.widget.widget.contact.ActivityContact;
import com.welnotix.widget.widget.countdown.ActivityCountdown;
import com.welnotix.widget.widget.day_counter.ActivityDayCounter;
import com.welnotix.widget.widget.note.ActivityNote;
import com.welnotix.widget.widget.photo_online.ActivityPhotoOnline;
import com.welnotix.widget.widget.quotes.ActivityQuotes;
import com.welnotix.widget.widget.simple.ActivitySimple;

import ui.OnlinePhotoAdapter;

/**
 * Span sizes of the picker grids. kind names the screen: 0 battery, 1 calendar, 2 clock,
 * 3 contact, 4 countdown, 5 day counter, 6 note, 7 photo, 8 photo online, 9 quotes, 10 simple,
 * 11 weather. The header and spacer rows (positions 0 and 1) fill a whole row, a square preview
 * takes one cell and a wide one two.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Activity activity;
    public final int kind;

    public GridSpanSizeLookup(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        OnlinePhotoAdapter adapter;
        int columns = 3;
        switch (kind) {
            case 0:
                adapter = ((ActivityBattery) activity).styleAdapter;
                break;
            case 1:
                adapter = ((ActivityCalendar) activity).adapter;
                break;
            case 2:
                adapter = ((ActivityClock) activity).adapter;
                break;
            case 3:
                adapter = ((ActivityContact) activity).styleAdapter;
                columns = 2;
                break;
            case 4:
                adapter = ((ActivityCountdown) activity).styleAdapter;
                break;
            case 5:
                adapter = ((ActivityDayCounter) activity).adapter;
                break;
            case 6:
                adapter = ((ActivityNote) activity).adapter;
                break;
            case 7:
                // Aspect ratio tiles are all one cell.
                return position < 2 ? 3 : 1;
            case 8:
                adapter = ((ActivityPhotoOnline) activity).adapter;
                break;
            case 9:
                adapter = ((ActivityQuotes) activity).adapter;
                break;
            case 10:
                adapter = ((ActivitySimple) activity).widgetAdapter;
                break;
            default:
                // Weather previews are drawn live, one cell each in two columns.
                return position < 2 ? 2 : 1;
        }
        if (position < 2) return columns;
        Object item = adapter.items.get(position);
        boolean square = item instanceof PhotoItem ? ((PhotoItem) item).small : ((DayPreviewItem) item).square;
        return square ? 1 : 2;
    }
}
