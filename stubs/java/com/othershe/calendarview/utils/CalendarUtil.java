/* Replacement for CalendarView's com.othershe.calendarview.utils.CalendarUtil (not served): dates
   as int arrays of year, month (1-12) and day. */
package com.othershe.calendarview.utils;

import java.util.Calendar;

public class CalendarUtil {

    /** Today as year, month and day. */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** "2024.3" or "2024.3.5" as {2024, 3, 1} or {2024, 3, 5}. */
    public static int[] strToArray(String date) {
        String[] parts = date.split("\\.");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                parts.length > 2 ? Integer.parseInt(parts[2]) : 1};
    }

    /** Number of days in the month (1-12) of the year. */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Day of the week of the month's first day, 0 for Sunday. */
    public static int getFirstWeekDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
