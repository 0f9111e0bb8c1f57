package app.picker;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.datepicker.CalendarDate;
import app.datepicker.DatePickerDialog;
import app.datepicker.DatePickerHost;
import app.datepicker.DateRange;
import app.datepicker.DayMonthView;
import app.datepicker.MonthView;
import app.datepicker.MonthViewHolder;
import app.datepicker.OnDayClickListener;
import app.gallery.PhotoHolder;
import app.home.CustomWidgetActivity;
import app.home.EditorCallback;
import app.photo.PhotoItemView;
import app.util.PathUtils;
import app.weather.WeatherHolder;
import app.widget.WidgetStyleConfigurator;
import app.widget3.WeatherItemView;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.uf1;
import com.welnotix.widget.R;
import com.welnotix.widget.custom.TextW;
import com.welnotix.widget.item.ItemBgWeather;
import com.welnotix.widget.item.ItemSticker;
import ui.sticker.ChoiceItemView;
import ui.sticker.MaskContainer;
import ui.sticker.QuoteCard;
import ui.sticker.SectionView;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;

import k1.h1_2;

/**
 * viewType (0 to 7) is fixed by the constructor and picks the holder, binding, count and ids. data
 * and state change type with it: a list, a String array, or a date host and CalendarDate for mode
 * 7.
 */
public final class ContentAdapter extends k1.i0_2 implements OnDayClickListener {
    public final int viewType;
    public Object state;
    public final Object data;

    public ContentAdapter(DatePickerHost data) {
        super();
        viewType = 7;
        this.data = data;
        // state first holds the current time in the dialog's time zone. setState then replaces it
        // with the dialog's selected day.
        long initDate = System.currentTimeMillis();
        CalendarDate state = new CalendarDate();
        state.timeZone = ((DatePickerDialog) data).getTimeZone();
        state.setTime(initDate);
        this.state = state;
        setState(((DatePickerDialog) data).getSelectedDay());
        h();
    }

    public ContentAdapter(OnItemsLoadedListener state) {
        super();
        viewType = 1;
        this.state = state;
        // A single null entry gives one row before any items arrive, and binding passes that null
        // to setMask.
        data = new ArrayList<>();
        ((ArrayList) data).add(null);
    }

    public ContentAdapter(Context context, OnPathSelectListener state) {
        super();
        viewType = 2;
        this.state = state;
        // The quotes come from a string-array resource, and the count is its length.
        data = context.getResources().getStringArray(R.array.arr_quote_sentence);
    }

    public ContentAdapter(ArrayList data, Object state, int viewType) {
        super();
        this.viewType = viewType;
        this.data = data;
        this.state = state;
    }

    public ContentAdapter(CustomWidgetActivity context, EditorCallback callback) {
        super();
        viewType = 4;
        this.state = callback;
        // There are three leading null slots: 0 and 2 show text labels and 1 shows the add icon.
        // Stickers follow from index 3.
        data = new ArrayList();
        ((ArrayList) data).add(null);
        ((ArrayList) data).add(null);
        ((ArrayList) data).add(null);
        String dirPath = uf1.w1(context);
        File directory = new File(dirPath);
        // File.list returns null when the path is not a readable directory, and then only the
        // three fixed slots exist.
        String[] fileNames = directory.list();
        if (fileNames != null && fileNames.length > 0) {
            for (String name : fileNames) {
                ItemSticker sticker = new ItemSticker();
                sticker.name = name;
                sticker.url = PathUtils.join(dirPath, "/", name);
                // Each sticker folder is expected to hold thumb.png as its preview.
                sticker.preview = PathUtils.append(new StringBuilder(), sticker.url, "/thumb.png");
                ((ArrayList) data).add(sticker);
            }
        }
    }

    @Override
    public final h1_2 g(RecyclerView recyclerView, int viewType) {
        switch (this.viewType) {
            case 0 -> {
                return new SeeAllHolder(this, new SectionView(recyclerView.getContext()));
            }
            case 1 -> {
                return new MaskHolder(this, new MaskContainer(recyclerView.getContext()));
            }
            case 2 -> {
                return new CopyHolder(this, new QuoteCard(recyclerView.getContext()));
            }
            case 3 -> {
                return new ImageHolder(this, new ImageItemView(recyclerView.getContext()));
            }
            case 4 -> {
                // Row type 1 (positions 0 and 1, see c) gets margins from m = uf1.c1 value / 50:
                // left 2m, top m/2, right and bottom m. For m = 20 that gives 40, 10, 20, 20.
                if (viewType == 1) {
                    ChoiceItemView view = new ChoiceItemView(recyclerView.getContext(), 0);
                    CityItemHolder holder = new CityItemHolder(this, view);
                    View container = view.container;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                    int margin = uf1.c1(view.getContext()) / 50;
                    params.setMargins(2 * margin, margin / 2, margin, margin);
                    container.setLayoutParams(params);
                    return holder;
                } else {
                    return new CityHolder(this, new ChoiceItemView(recyclerView.getContext(), 0));
                }
            }
            case 5 -> {
                return new PhotoHolder(this, new PhotoItemView(recyclerView.getContext()));
            }
            case 6 -> {
                return new WeatherHolder(this, new WeatherItemView(recyclerView.getContext()));
            }
            default -> {
                Context context = recyclerView.getContext();
                DayMonthView dayView = new DayMonthView(context, (DatePickerHost) data);
                // -1 is MATCH_PARENT for both width and height.
                dayView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
                dayView.setClickable(true);
                dayView.setOnDayClickListener(this);
                return new MonthViewHolder(dayView);
            }
        }
    }

    @Override
    public final void f(h1_2 holder, int position) {
        switch (viewType) {
            case 0 -> {
                SeeAllHolder sah = (SeeAllHolder) holder;
                WidgetStyleConfigurator item = (WidgetStyleConfigurator) ((ArrayList) data).get(position);
                sah.view.setItemMain(item);
            }
            case 1 -> {
                MaskHolder mh = (MaskHolder) holder;
                ArrayList d = (ArrayList) ((ArrayList) data).get(position);
                mh.view.setMask(d);
            }
            case 2 -> {
                CopyHolder ch = (CopyHolder) holder;
                ch.view.setQuotes(((String[]) data)[position]);
            }
            case 3 -> {
                ImageHolder ih = (ImageHolder) holder;
                ImageItemView iv = ih.view;
                String path = (String) ((ArrayList) data).get(position);
                Glide.with(iv.getContext()).load(path).into(iv.image);
            }
            case 4 -> {
                CityHolder ch = (CityHolder) holder;
                ChoiceItemView cv = ch.view;
                TextW titleView = cv.titleView;
                ImageView iconView = cv.iconView;
                Object obj = ((ArrayList) data).get(position);
                if (obj == null) {
                    if (position == 0 || position == 2) {
                        titleView.setVisibility(View.VISIBLE);
                        iconView.setVisibility(View.GONE);
                        titleView.setText(position == 0 ? "Default" : "Store");
                    } else {
                        titleView.setVisibility(View.GONE);
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_add_sticker);
                    }
                } else {
                    titleView.setVisibility(View.GONE);
                    iconView.setVisibility(View.VISIBLE);
                    ItemSticker d = (ItemSticker) ((ArrayList) data).get(position);
                    Glide.with(cv.getContext())
                            .load(d.preview)
                            .into(iconView);
                }
            }
            case 5 -> {
                PhotoHolder ph = (PhotoHolder) holder;
                // Position 0 is an extra empty-photo cell, so the list index is position - 1, and
                // the count adds one for it.
                if (position == 0)
                    ph.view.setPhoto(null);
                else
                    ph.view.setPhoto((String) ((ArrayList) data).get(position - 1));
            }
            case 6 -> {
                WeatherHolder wh = (WeatherHolder) holder;
                ItemBgWeather b = (ItemBgWeather) ((ArrayList) data).get(position);
                wh.view.setBg(b);
            }
            default -> {
                MonthViewHolder dayHolder = (MonthViewHolder) holder;
                DatePickerHost host = (DatePickerHost) data;
                CalendarDate selectedDay = (CalendarDate) state;
                DatePickerDialog dateDialog = (DatePickerDialog) host;
                // Pages count months from the start date's 0-based Calendar.MONTH. With start
                // month 10 and position 3, 13 % 12 = 1 and yearOffset = 1, so the page is month 1
                // of getMinYear() + 1.
                int month = (((DateRange) dateDialog.limiter).getStartDate().get(2) + position) % 12;
                int yearOffset = (((DateRange) dateDialog.limiter).getStartDate().get(2) + position) / 12;
                int year = dateDialog.getMinYear() + yearOffset;
                // The selected day is -1 unless this page is the selected day's own month and
                // year.
                int selectedDate = selectedDay.year == year && selectedDay.month == month ? selectedDay.day : -1;
                View view = dayHolder.a;
                MonthView monthView = (MonthView) view;
                int weekStart = dateDialog.weekStart;
                if (month == -1 && year == -1) {
                    throw new InvalidParameterException("You must specify month and year for this view");
                }
                monthView.selectedDay = selectedDate;
                monthView.month = month;
                monthView.year = year;
                DatePickerDialog controller = (DatePickerDialog) monthView.controller;
                Calendar today = Calendar.getInstance(controller.getTimeZone(), controller.locale);
                monthView.hasToday = false;
                monthView.todayDay = -1;
                Calendar calendar = monthView.calendar;
                // Fields 2, 1 and 5 are Calendar.MONTH, YEAR and DAY_OF_MONTH. Moving to the 1st
                // lets DAY_OF_WEEK (7) give the weekday the month starts on.
                calendar.set(2, monthView.month);
                calendar.set(1, monthView.year);
                calendar.set(5, 1);
                monthView.firstDayOfMonth = calendar.get(7);
                // A weekStart of -1 falls back to the calendar's locale default.
                monthView.weekStart = weekStart == -1 ? calendar.getFirstDayOfWeek() : weekStart;
                monthView.daysInMonth = calendar.getActualMaximum(5);
                // mark today's cell when the shown month is the current one
                int day = 0;
                // Days 1 to daysInMonth are all checked, and at most one can match. todayDay
                // therefore ends as today's day or -1.
                while (day < monthView.daysInMonth) {
                    day++;
                    if (monthView.year == today.get(1) && monthView.month == today.get(2) && day == today.get(5)) {
                        monthView.hasToday = true;
                        monthView.todayDay = day;
                    }
                }
                int cells = monthView.findDayOffset() + monthView.daysInMonth;
                int daysPerWeek = monthView.daysPerWeek;
                // Partial weeks round up. An offset of 3 plus 31 days is 34 cells, and 34 / 7 is 4
                // with a remainder, so 5 rows.
                monthView.rowCount = cells / daysPerWeek + (cells % daysPerWeek > 0 ? 1 : 0);
                monthView.touchHelper.refresh();
                view.invalidate();
            }
        }
    }

    @Override
    public final long b(int position) {
        // Only month pages have stable ids, equal to their position. All other modes return -1.
        switch (viewType) {
            default -> {
                return -1;
            }
            case 7 -> {
                return position;
            }
        }
    }

    @Override
    public final int c(int position) {
        switch (viewType) {
            default -> {
                return 0;
            }
            case 4 -> {
                // In mode 4, positions 0 and 1 are row type 1 and the rest are type 0.
                return position < 2 ? 1 : 0;
            }
        }
    }

    @Override
    public final int a() {
        return switch (viewType) {
            default -> ((ArrayList) data).size();
            case 2 -> ((String[]) data).length;
            case 7 -> {
                DatePickerDialog dateDialog = (DatePickerDialog) (DatePickerHost) data;
                Calendar endDate = ((DateRange) dateDialog.limiter).getEndDate();
                Calendar startDate = ((DateRange) dateDialog.limiter).getStartDate();
                // The month count is inclusive. Start month 10 and end month 1 of the next year
                // give (12 + 1) - 10 + 1 = 4 pages.
                yield (endDate.get(1) * 12 + endDate.get(2)) - (startDate.get(1) * 12 + startDate.get(2)) + 1;
            }
            case 5 -> ((ArrayList) data).size() + 1;
        };
    }

    /**
     * Month pages read state only when bound, so a new selection shows on a page only after it is
     * bound again.
     */
    public final void setState(CalendarDate state) {
        this.state = state;
        d();
    }
}
