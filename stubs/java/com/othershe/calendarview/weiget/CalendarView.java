/* Replacement for com.othershe.calendarview.weiget.CalendarView (not served): a month grid of day
   cells, Sunday first, with the days of the months around it greyed. It pages a month at a time
   within its start and end, marks the days setClockInStatus names, and reports a tapped day. */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private static final int TEXT = 0xFF333333, GREY = 0xFFBBBBBB, ACCENT = 0xFF2E7CF6;

    private final TextView[] mCells = new TextView[42];
    private final LinearLayout[] mRows = new LinearLayout[6];
    private String mStartText = "1900.1", mEndText = "2100.12";
    private String mDisableStartText = mStartText, mDisableEndText = mEndText;
    private String mInitText, mSingleText;
    /** Months are counted as year * 12 + month - 1. */
    private int mStart, mEnd, mDisableStart, mDisableEnd, mShown;
    private int[] mSelected;
    private Map<String, String> mMarks = new HashMap<>();
    private OnPagerChangeListener mPagerListener;
    private OnSingleChooseListener mChooseListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(row("日一二三四五六".split(""), GREY, -1));
        for (int r = 0; r < 6; r++) {
            mRows[r] = row(new String[7], TEXT, r);
            addView(mRows[r]);
        }
        int[] today = CalendarUtil.getCurrentDate();
        mInitText = today[0] + "." + today[1];
        init();
    }

    /** A row of seven cells; rowIndex >= 0 makes them day cells. */
    private LinearLayout row(String[] texts, int color, int rowIndex) {
        LinearLayout row = new LinearLayout(getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                rowIndex < 0 ? 32 : 46, getResources().getDisplayMetrics());
        for (int c = 0; c < 7; c++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(texts[c]);
            cell.setTextColor(color);
            row.addView(cell, new LayoutParams(0, height, 1));
            if (rowIndex >= 0) {
                mCells[rowIndex * 7 + c] = cell;
                cell.setOnClickListener(this::onCellClick);
            }
        }
        return row;
    }

    /** Months that can be shown, as "yyyy.M". */
    public CalendarView setStartEndDate(String start, String end) {
        mStartText = start;
        mEndText = end;
        return this;
    }

    /** Months whose days can be tapped, as "yyyy.M". */
    public CalendarView setDisableStartEndDate(String start, String end) {
        mDisableStartText = start;
        mDisableEndText = end;
        return this;
    }

    /** The month shown by init, as "yyyy.M". */
    public CalendarView setInitDate(String date) {
        mInitText = date;
        return this;
    }

    /** The day chosen by init, as "yyyy.M.d". */
    public CalendarView setSingleDate(String date) {
        mSingleText = date;
        return this;
    }

    /** Applies the dates set; a date that doesn't parse throws and leaves the calendar as it was. */
    public void init() {
        int start = month(CalendarUtil.strToArray(mStartText));
        int end = month(CalendarUtil.strToArray(mEndText));
        int disableStart = month(CalendarUtil.strToArray(mDisableStartText));
        int disableEnd = month(CalendarUtil.strToArray(mDisableEndText));
        int shown = month(CalendarUtil.strToArray(mInitText));
        int[] selected = mSingleText == null ? null : CalendarUtil.strToArray(mSingleText);
        mStart = start;
        mEnd = end;
        mDisableStart = disableStart;
        mDisableEnd = disableEnd;
        mShown = Math.max(start, Math.min(end, shown));
        mSelected = selected;
        render();
    }

    private static int month(int[] date) {
        return date[0] * 12 + date[1] - 1;
    }

    /** Marks the days named by the keys, as "yyyy.M.d". */
    public void setClockInStatus(Map<String, String> status) {
        mMarks = status;
        render();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mPagerListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mChooseListener = listener;
    }

    public void lastMonth() {
        show(mShown - 1);
    }

    public void nextMonth() {
        show(mShown + 1);
    }

    /** Shows this month with today chosen. */
    public void today() {
        mSelected = CalendarUtil.getCurrentDate();
        if (!show(month(mSelected))) {
            render();
        }
    }

    /** Pages to the month if it is in range and not shown yet, and reports it. */
    private boolean show(int month) {
        if (month == mShown || month < mStart || month > mEnd) {
            return false;
        }
        mShown = month;
        render();
        if (mPagerListener != null) {
            mPagerListener.onPagerChanged(new int[]{month / 12, month % 12 + 1, 1});
        }
        return true;
    }

    private void render() {
        int year = mShown / 12, month = mShown % 12 + 1;
        int first = CalendarUtil.getFirstWeekDay(year, month);
        int days = CalendarUtil.getMonthDays(year, month);
        int[] today = CalendarUtil.getCurrentDate();
        for (int i = 0; i < 42; i++) {
            int offset = i - first;
            int type = offset < 0 ? DateBean.LAST_MONTH : offset < days ? DateBean.THIS_MONTH : DateBean.NEXT_MONTH;
            int m = mShown + type - 1;
            int day = type == DateBean.LAST_MONTH ? CalendarUtil.getMonthDays(m / 12, m % 12 + 1) + offset + 1
                    : type == DateBean.THIS_MONTH ? offset + 1 : offset - days + 1;
            DateBean bean = new DateBean(m / 12, m % 12 + 1, day, type);
            String key = bean.getSolar()[0] + "." + bean.getSolar()[1] + "." + day;
            boolean enabled = m >= mDisableStart && m <= mDisableEnd;
            boolean selected = type == DateBean.THIS_MONTH && mSelected != null
                    && mSelected[0] == m / 12 && mSelected[1] == m % 12 + 1 && mSelected[2] == day;
            TextView cell = mCells[i];
            cell.setTag(bean);
            cell.setEnabled(enabled);
            cell.setText(mMarks.containsKey(key) ? day + "\n•" : String.valueOf(day));
            cell.setTextColor(selected ? Color.WHITE : type != DateBean.THIS_MONTH || !enabled ? GREY
                    : today[0] == m / 12 && today[1] == m % 12 + 1 && today[2] == day ? ACCENT : TEXT);
            GradientDrawable background = null;
            if (selected) {
                background = new GradientDrawable();
                background.setColor(ACCENT);
                background.setCornerRadius(cell.getResources().getDisplayMetrics().density * 8);
            }
            cell.setBackground(background);
        }
        // The last row is hidden when it holds only days of the next month.
        mRows[5].setVisibility(35 - first >= days ? GONE : VISIBLE);
    }

    /** A day of this month is chosen; a day of the month around pages there. Both are reported. */
    private void onCellClick(View cell) {
        DateBean bean = (DateBean) cell.getTag();
        if (bean.getType() == DateBean.THIS_MONTH) {
            mSelected = bean.getSolar();
            render();
        }
        if (mChooseListener != null) {
            mChooseListener.onSingleChoose(cell, bean);
        }
        if (bean.getType() != DateBean.THIS_MONTH) {
            show(month(bean.getSolar()));
        }
    }
}
