/*
 * Lets the user edit a real name, a gender and a birthday, starting from a user bean passed in the
 * intent under "bean", and posts the edits with UpdateUserApi. The birthday uses three
 * RecyclerView wheels, each driven by a PickerLayoutManager and filled by a PickerAdapter. A
 * wheel's picked position is a zero-based offset, so the year is mStartYear plus the position, and
 * the month and day are the position plus one. Whenever a year or month is set or picked, a
 * coalesced post of run() rebuilds the day list to that month's length. On a successful save the
 * activity returns RESULT_OK and finishes.
 */
package com.ixbero.ixbero.ui.activity.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.app.AppAdapter;
import com.ixbero.ixbero.databinding.ChangePersonalDataActivityBinding;
import com.ixbero.ixbero.http.api.UpdateUserApi;
import com.ixbero.ixbero.http.api.UserAllDetailApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.manager.PickerLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * description: 资料
 */
public final class ChangePersonalDataActivity extends AppActivity implements Runnable, PickerLayoutManager.OnPickerListener {
    /**
     * User data passed in by the caller; it must be non-null, since initView reads its name,
     * gender and birthday fields directly.
     */
    UserAllDetailApi.Bean.UserBean bean;

    private ChangePersonalDataActivityBinding mBinding;
    /**
     * Gender code sent on save, 1 or 2, kept in step with the two gender buttons by
     * changeToGender1 and changeToGender2.
     */
    private int gender = 2;

    @Override
    protected int getLayoutId() {
        return com.ixbero.ixbero.R.layout.change_personal_data_activity;
    }

    @Override
    protected void initData() {

    }


    @Override
    @SingleClick
    public void onClick(View view) {
    }

    @Override
    protected void initView() {
        mBinding = ChangePersonalDataActivityBinding.bind(rootView);
        bean = (UserAllDetailApi.Bean.UserBean) getIntent().getSerializableExtra("bean");
        mBinding.realNameEt.setText(bean.realname);
        gender = bean.gender;
        // Any stored value other than 1, including 0, selects gender 2. Both change methods also
        // assign the gender field, so the value copied above is replaced in either branch.
        if (bean.gender == 1) {
            changeToGender1();
        } else {
            changeToGender2();
        }
        // The first button stands for gender 2 and the second for gender 1, matching how the
        // change methods style them.
        mBinding.genderLayout1.setOnClickListener(v -> changeToGender2());


        mBinding.genderLayout2.setOnClickListener(v -> changeToGender1());
        // Fills the wheels and scrolls them to today before the stored birthday is applied, so a
        // missing or unmatched birthday leaves today selected.
        initDate();
        // Any exception thrown while applying the birthday is swallowed so the screen still opens.
        try {
            if(!TextUtils.isEmpty(bean.birthday))
            setDate(bean.birthday);
        }catch (Exception e){

        }

        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }

    /**
     * Marks gender 1 as selected: the second button gets the theme colour and the checked icon
     * while the first is greyed out; changeToGender2 is the exact mirror.
     */
    private void changeToGender1() {
        gender = 1;
        mBinding.genderLayout1.setBackgroundResource(R.drawable.bg_stroke_grey_left);
        mBinding.genderIv1.setBackgroundResource(R.mipmap.login_uncheck_f);
        mBinding.genderTv1.setTextColor(getResources().getColor(R.color.color_grey_c4));

        mBinding.genderLayout2.setBackgroundResource(R.drawable.bg_blue_right);
        mBinding.genderIv2.setBackgroundResource(R.mipmap.login_check_m);
        mBinding.genderTv2.setTextColor(getResources().getColor(R.color.color_theme));
    }

    private void changeToGender2() {
        gender = 2;
        mBinding.genderLayout1.setBackgroundResource(R.drawable.bg_blue_left);
        mBinding.genderIv1.setBackgroundResource(R.mipmap.login_check_f);
        mBinding.genderTv1.setTextColor(getResources().getColor(R.color.color_theme));

        mBinding.genderLayout2.setBackgroundResource(R.drawable.bg_stroke_grey_right);
        mBinding.genderIv2.setBackgroundResource(R.mipmap.login_uncheck_m);
        mBinding.genderTv2.setTextColor(getResources().getColor(R.color.color_grey_c4));
    }


    /**
     * Posts name, birthday and gender together. The birthday is built from the wheel positions
     * without zero padding: year position 40, month position 2 and day position 4 give (mStartYear
     * + 40) + "-3-5". The day is read even when setIgnoreDay has hidden its wheel. Only success is
     * handled here, with a toast, RESULT_OK and finish.
     */
    private void saveData() {
        EasyHttp.post(this)
                .api(new UpdateUserApi()
                        .setRealname(mBinding.realNameEt.getText().toString().trim())
                        .setBirthday(mStartYear + mYearManager.getPickedPosition() + "-" + (mMonthManager.getPickedPosition() + 1) + "-" + (mDayManager.getPickedPosition() + 1))
                        .setGender(gender + ""))
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });

    }


    /**
     * The picked positions of these managers hold the chosen date and are read by run() and
     * saveData.
     */
    private PickerLayoutManager mYearManager, mMonthManager, mDayManager;
    private PickerAdapter mYearAdapter, mMonthAdapter, mDayAdapter;

    /**
     * First year on the year wheel, 100 years before the current year; endYear is the current
     * year, so the wheel has 101 entries.
     */
    private int mStartYear;
    private int endYear;

    private void initDate() {
        mStartYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100;
        endYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        mYearAdapter = new PickerAdapter(mContext);
        mMonthAdapter = new PickerAdapter(mContext);
        mDayAdapter = new PickerAdapter(mContext);

        // 10 is only the starting capacity; the list grows to hold all 101 years.
        List<String> yearData = new ArrayList<>(10);
        for (int i = mStartYear; i <= endYear; i++) {
            yearData.add(i + " " + getString(R.string.common_year));
        }

        List<String> monthData = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthData.add(i + " " + getString(R.string.common_month));
        }

        // The first day list has the current month's length; run() resizes it once a year and
        // month are picked.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int monthMaximumDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<String> dayData = new ArrayList<>(monthMaximumDay);
        for (int i = 1; i <= monthMaximumDay; i++) {
            dayData.add(i + " " + getString(R.string.common_day));
        }

        mYearAdapter.setData(yearData);
        mMonthAdapter.setData(monthData);
        mDayAdapter.setData(dayData);

        mYearManager = new PickerLayoutManager.Builder(mContext).build();
        mMonthManager = new PickerLayoutManager.Builder(mContext).build();
        mDayManager = new PickerLayoutManager.Builder(mContext).build();

        mBinding.mYearView.setLayoutManager(mYearManager);
        mBinding.mMonthView.setLayoutManager(mMonthManager);
        mBinding.mDayView.setLayoutManager(mDayManager);

        mBinding.mYearView.setAdapter(mYearAdapter);
        mBinding.mMonthView.setAdapter(mMonthAdapter);
        mBinding.mDayView.setAdapter(mDayAdapter);

        // The default selection is today's date.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        setYear(year);
        setMonth(month);
        setDay(day);

        // Only year and month changes can alter the month length, so the day wheel gets no
        // listener.
        mYearManager.setOnPickerListener(this);
        mMonthManager.setOnPickerListener(this);
    }

    /**
     * 不显示日
     */
    public void setIgnoreDay() {
        // Hides the wheel only; saveData still uses the day's picked position.
        mBinding.mDayView.setVisibility(View.GONE);
    }

    /**
     * 设置日期
     *
     * @param date yyyyMMdd || yyyy-MM-dd
     */
    public void setDate(String date) {
        // 判断是否为八位数的
        if (date.matches("\\d{8}")) {
            // 年
            setYear(date.substring(0, 4));
            // 月
            setMonth(date.substring(4, 6));
            // 日
            setDay(date.substring(6, 8));
        } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            // 年
            setYear(date.substring(0, 4));
            // 月
            setMonth(date.substring(5, 7));
            // 日
            setDay(date.substring(8, 10));
        }
    }

    /**
     * Integer.parseInt throws on non-digit text; setDate only passes four-digit substrings.
     */
    public void setYear(String year) {
        setYear(Integer.parseInt(year));
    }

    /**
     * Clamps to the wheel's range. With 101 entries, a year before mStartYear maps to position 0
     * and a year after endYear maps to 100; a year 30 after mStartYear maps to position 30.
     */
    public void setYear(int year) {
        int position = year - mStartYear;
        if (position < 0) {
            position = 0;
        } else if (position > mYearAdapter.getCount() - 1) {
            position = mYearAdapter.getCount() - 1;
        }
        mBinding.mYearView.scrollToPosition(position);
        // 刷新月份最大天数
        refreshMonthMaximumDay();
    }

    public void setMonth(String month) {
        setMonth(Integer.parseInt(month));
    }

    /**
     * Months 1 to 12 map to positions 0 to 11; 0 and below clamp to 0, and 13 and above clamp to
     * 11.
     */
    public void setMonth(int month) {
        int position = month - 1;
        if (position < 0) {
            position = 0;
        } else if (position > mMonthAdapter.getCount() - 1) {
            position = mMonthAdapter.getCount() - 1;
        }
        mBinding.mMonthView.scrollToPosition(position);
        // 刷新月份最大天数
        refreshMonthMaximumDay();
    }

    public void setDay(String day) {
        setDay(Integer.parseInt(day));
    }

    public void setDay(int day) {
        // The list is first sized for the picked year and month, then a day past its length is
        // clamped to the last day.
        run();
        // With a 30-entry list, day 31 becomes position 29.
        int position = day - 1;
        if (position < 0) {
            position = 0;
        } else if (position > mDayAdapter.getCount() - 1) {
            position = mDayAdapter.getCount() - 1;
        }

        mBinding.mDayView.scrollToPosition(position);
        // 刷新月份最大天数
        refreshMonthMaximumDay();
    }

    /**
     * Fires only for the year and month wheels, the only ones given this listener.
     */
    @Override
    public void onPicked(RecyclerView recyclerView, int position) {
        // 刷新月份最大天数
        refreshMonthMaximumDay();
    }

    /**
     * Rebuilds the day list only when its length differs from the picked month's. The month
     * position is zero-based like Calendar's month field, so position 1 gives 29 days in a leap
     * year and 28 otherwise. Setting the day to 1 keeps the calendar from rolling into the next
     * month when today's day is past the picked month's end.
     */
    @Override
    public void run() {
        // 更新月份最大天数
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(mStartYear + mYearManager.getPickedPosition(), mMonthManager.getPickedPosition(), 1);
        int monthMaximumDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mDayAdapter.getCount() != monthMaximumDay) {
            // 如果不相同，那么就重新设置
            List<String> dayData = new ArrayList<>(monthMaximumDay);
            for (int i = 1; i <= monthMaximumDay; i++) {
                dayData.add(i + " " + getString(R.string.common_day));
            }
            mDayAdapter.setData(dayData);
        }
    }

    /**
     * Drops any pending run before posting a new one, so the several calls made while setting a
     * whole date lead to a single rebuild on a later pass of the view's message queue.
     */
    private void refreshMonthMaximumDay() {
        // 刷新月份最大天数
        mBinding.mYearView.removeCallbacks(this);
        mBinding.mYearView.post(this);
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // 初始化沉浸式状态栏
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.color_theme);
    }

    /**
     * Shows each string item as one row of picker_item; one adapter class serves the year, month
     * and day wheels.
     */
    private final static class PickerAdapter extends AppAdapter<String> {

        private PickerAdapter(Context context) {
            super(context);
        }

        @Override
        public PickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PickerAdapter.ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView mPickerView;

            ViewHolder() {
                super(R.layout.picker_item);
                mPickerView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                mPickerView.setText(getItem(position));
            }
        }
    }

}
