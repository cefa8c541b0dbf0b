package com.ixbero.ixbero.other;

import java.util.Calendar;

/**
 * Date helpers.
 */
public final class DateUtil {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The weekday of a date written as year-month-day, e.g. "2024-3-5" gives 星期二.
     */
    public static String date2Week(String date) {
        String[] parts = date.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, so "3" means March.
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEKS.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
