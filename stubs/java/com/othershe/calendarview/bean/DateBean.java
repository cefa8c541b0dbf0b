/* Replacement for CalendarView's com.othershe.calendarview.bean.DateBean (not served): one day
   cell of the month grid. */
package com.othershe.calendarview.bean;

public class DateBean {

    /** A day of the month before, of the month shown, of the month after. */
    public static final int LAST_MONTH = 0, THIS_MONTH = 1, NEXT_MONTH = 2;

    private final int[] solar;
    private final int type;

    public DateBean(int year, int month, int day, int type) {
        this.solar = new int[]{year, month, day};
        this.type = type;
    }

    /** Year, month (1-12) and day. */
    public int[] getSolar() {
        return solar;
    }

    /** LAST_MONTH, THIS_MONTH or NEXT_MONTH, as seen from the month shown. */
    public int getType() {
        return type;
    }
}
