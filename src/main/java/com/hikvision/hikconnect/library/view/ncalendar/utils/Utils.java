package com.hikvision.hikconnect.library.view.ncalendar.utils;

import android.content.Context;
import android.util.TypedValue;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/** Date grid and size helpers of the calendar pages. */
public final class Utils {

    private Utils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** The holidays to mark, as yyyy-MM-dd; the app ships no holiday table, so none are marked. */
    public static List<String> getHolidayList() {
        return new ArrayList<>();
    }

    /** The lunar feast days to name, as yyyy-MM-dd; the app shows no lunar dates. */
    public static List<String> getLunarDateList() {
        return new ArrayList<>();
    }

    /**
     * The six weeks, Sunday first, that show the month of the given date: the days of the month and
     * the days of the months before and after that fill its first and last week.
     */
    public static List<LocalDate> getMonthDates(LocalDate date) {
        LocalDate first = date.withDayOfMonth(1);
        // Joda's getDayOfWeek is 1 (Monday) to 7 (Sunday); % 7 gives the days since Sunday
        LocalDate start = first.minusDays(first.getDayOfWeek() % 7);
        List<LocalDate> dates = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }
}
