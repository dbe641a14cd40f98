/*
 * Pages through months with a ViewPager: page START_OFFSET is the month current at construction,
 * and page p shows startMonth plus (p - START_OFFSET) months. selectedDate is the one selection,
 * reaching the pages in two ways: select pushes it to the pages the adapter holds, and addView
 * hands it to each page as it is attached. A tap arrives through onDateSelected and either selects
 * at once or turns the page first. Turning a page selects through the page change listener.
 */
package com.hikvision.hikconnect.library.view.ncalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.joda.time.LocalDate;
import org.joda.time.Months;

import java.util.Map;

import unnamed.BaseCalendarView;
import unnamed.CalendarListener;
import unnamed.MonthPagerAdapter;
import unnamed.OnDateClickListener;

/**
 * Month pages to swipe through, today's month in the middle. One date is selected: a tapped day,
 * or on turning the page the same day of the new month. Every selection goes to the
 * OnDateClickListener, the first as soon as the listener is set.
 */
public class MonthCalendar extends ViewPager implements CalendarListener {

    /**
     * 1200 pages leave 600 months, 50 years, on either side of the starting month.
     */
    private static final int PAGE_COUNT = 1200;
    private static final int START_OFFSET = PAGE_COUNT / 2;

    /**
     * Page offsets are counted from this first day of the month current at construction.
     */
    private final LocalDate startMonth = new LocalDate().withDayOfMonth(1);
    private final MonthPagerAdapter pagerAdapter;
    private LocalDate selectedDate = new LocalDate();
    private OnDateClickListener listener;
    private Map<String, Integer> attendStatus;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagerAdapter = new MonthPagerAdapter(context, PAGE_COUNT, START_OFFSET, startMonth, this);
        setAdapter(pagerAdapter);
        // This runs before the page change listener is added, so opening on the middle page
        // selects nothing and today stays selected.
        setCurrentItem(START_OFFSET, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LocalDate month = startMonth.plusMonths(position - START_OFFSET);
                // The day is held within the new month: with January 31 selected, turning to
                // February of a non-leap year selects February 28.
                int day = Math.min(selectedDate.getDayOfMonth(), month.dayOfMonth().getMaximumValue());
                select(month.withDayOfMonth(day));
            }
        });
    }

    public void setOnMonthCalendarChangedListener(OnDateClickListener listener) {
        this.listener = listener;
        if (listener != null) {
            // The current selection goes out at once, so a new listener starts in step with the
            // calendar.
            listener.onDateClick(selectedDate);
        }
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void previousMonth() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    /** The attendance state of each day, by yyyy-MM-dd, that the pages mark. */
    public void setAttendStatus(Map<String, Integer> attendStatus) {
        this.attendStatus = attendStatus;
        for (int i = 0; i < pagerAdapter.getPages().size(); i++) {
            pagerAdapter.getPages().valueAt(i).setAttendStatus(attendStatus);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Pages attached later get the current marks and selection here, since setAttendStatus and
        // select reach only the pages the adapter holds at that moment.
        if (child instanceof BaseCalendarView) {
            ((BaseCalendarView) child).setAttendStatus(attendStatus);
            ((BaseCalendarView) child).setSelectDate(selectedDate);
        }
        super.addView(child, index, params);
    }

    private void select(LocalDate date) {
        selectedDate = date;
        for (int i = 0; i < pagerAdapter.getPages().size(); i++) {
            pagerAdapter.getPages().valueAt(i).setSelectDate(date);
        }
        if (listener != null) {
            listener.onDateClick(date);
        }
    }

    @Override
    public void onDateSelected(LocalDate date) {
        // The tapped date's month, as a page: a day of a neighbouring month shown in the grid's
        // first or last week gives the page before or after.
        int page = START_OFFSET + Months.monthsBetween(startMonth, date.withDayOfMonth(1)).getMonths();
        if (page != getCurrentItem()) {
            // selectedDate is set before the page turns, so onPageSelected keeps this day in the
            // new month and selects it there.
            selectedDate = date;
            setCurrentItem(page, true);
        } else {
            select(date);
        }
    }

    @Override
    public void onDateDeselected(LocalDate date) {
    }

    @Override
    public void onMonthChanged(LocalDate startWeekDay) {
    }
}
