/* Replacement for CalendarView's OnPagerChangeListener (not served): the month shown changed. */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {

    /** date is year, month (1-12) and day 1 of the month now shown. */
    void onPagerChanged(int[] date);
}
