/*
 * Shows heart records on a calendar. Paging to a month calls getData with a yyyyMM key and marks
 * the days that have records. Picking a day calls heartRecordLists with a yyyyMMdd key and fills
 * the RecyclerView, or shows the empty view instead. initView starts both requests from today's
 * date in cDate. getData re-initialises the calendar with clickDate so the marked days don't drop
 * the current selection. Tapping a list item opens HeartReportDetailActivity with that record's
 * id.
 */
package com.ixbero.ixbero.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.TitleBarFragment;
import com.ixbero.ixbero.databinding.RecordFragmentBinding;
import com.ixbero.ixbero.http.api.HeartRecordDayListsApi;
import com.ixbero.ixbero.http.api.HeartRecordListsApi;
import com.ixbero.ixbero.http.model.ListHttpData;
import com.ixbero.ixbero.other.DateUtil;
import com.ixbero.ixbero.ui.activity.HomeActivity;
import com.ixbero.ixbero.ui.activity.heartport.HeartReportDetailActivity;
import com.ixbero.ixbero.ui.adapter.RecordHeartPortListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public final class RecordFragment extends TitleBarFragment<HomeActivity>
        implements BaseAdapter.OnItemClickListener {

    private RecordFragmentBinding mBinding;
    private RecordHeartPortListAdapter mAdapter;
    /**
     * Holds year, month and day, read once when the fragment is created; initView and the
     * title-bar right button build their requests from it.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    /**
     * Unpadded "year.month.day" form, the same format passed to setSingleDate and used for the
     * keys of the marked-days map.
     */
    private String clickDate;

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_fragment;
    }

    @Override
    protected void initView() {
        mBinding = RecordFragmentBinding.bind(getView());
        mAdapter = new RecordHeartPortListAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rv.setAdapter(mAdapter);
        setOnClickListener(R.id.lastMonth, R.id.nextMonth);
        // Builder calls set the range, the disabled range, the shown month and the selected day;
        // init() comes last to apply them.
        mBinding.calendar.
                setStartEndDate("2000.1", "2050.12")
                .setDisableStartEndDate("2000.1", "2051.1")
                .setInitDate(cDate[0] + "." + cDate[1])
                .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                .init();
        mBinding.titleDate.setText(cDate[0] + "年" + cDate[1] + "月");
        mBinding.chooseDateTv.setText(cDate[1] + "-" + cDate[2] + " " + DateUtil.date2Week(cDate[0] + "-" + cDate[1] + "-" + cDate[2]));
        clickDate = cDate[0] + "." + cDate[1] + "." + cDate[2];

        // Pads the month to two digits for the yyyyMM key; for example year 2024, month 3 gives
        // "202403".
        String month = cDate[1] + "";
        if (cDate[1] < 10) {
            month = "0" + cDate[1];
        }
        getData(cDate[0] + month);

        // Pads the day the same way; 2024, 3, 5 gives "20240305" for the day's record list.
        String day = cDate[2] + "";
        if (cDate[2] < 10) {
            day = "0" + cDate[2];
        }
        heartRecordLists(cDate[0] + month + day);

        // Paging only reloads the record marks for the new month; the list below keeps the
        // selected day's records.
        mBinding.calendar.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                mBinding.titleDate.setText(date[0] + "年" + date[1] + "月");
                String month = date[1] + "";
                if (date[1] < 10) {
                    month = "0" + date[1];
                }
                getData(date[0] + month);
            }
        });

        mBinding.calendar.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {

                mBinding.titleDate.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");

                // Only dates whose getType() is 1 update the selected-day text, clickDate and the
                // list; other taps change just the title.
                if (date.getType() == 1) {
                    mBinding.chooseDateTv.setText(date.getSolar()[1] + "-" + date.getSolar()[2] + " " + DateUtil.date2Week(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]));
                    clickDate = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];

                    String month = date.getSolar()[1] + "";
                    if (date.getSolar()[1] < 10) {
                        month = "0" + date.getSolar()[1];
                    }
                    String day = date.getSolar()[2] + "";
                    if (date.getSolar()[2] < 10) {
                        day = "0" + date.getSolar()[2];
                    }
                    heartRecordLists(date.getSolar()[0] + month + day);
                }
            }
        });

    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lastMonth) {
            mBinding.calendar.lastMonth();
        }

        if (view.getId() == R.id.nextMonth) {
            mBinding.calendar.nextMonth();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getActivity(), HeartReportDetailActivity.class);
        // The detail screen receives the record id under the "id" extra key.
        intent.putExtra("id", mAdapter.getItem(position).id);
        startActivity(intent);
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // The title bar's right button jumps back to today and reloads today's list with the same
        // padded yyyyMMdd key.
        mBinding.calendar.today();

        mBinding.chooseDateTv.setText(cDate[1] + "-" + cDate[2] + " " + DateUtil.date2Week(cDate[0] + "-" + cDate[1] + "-" + cDate[2]));
        String month = cDate[1] + "";
        if (cDate[1] < 10) {
            month = "0" + cDate[1];
        }
        String day = cDate[2] + "";
        if (cDate[2] < 10) {
            day = "0" + cDate[2];
        }
        heartRecordLists(cDate[0] + month + day);
    }

    /**
     * Takes a yyyyMM string and marks every returned day on the calendar.
     */
    private void getData(String month) {
        EasyHttp.get(this)
                .api(new HeartRecordDayListsApi().setMonth(month))
                .request(new HttpCallback<ListHttpData<HeartRecordDayListsApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(ListHttpData<HeartRecordDayListsApi.Bean> result) {
                        try {
                            Map<String, String> hashMap = new HashMap<>();

                            String y = "";
                            String m = "";
                            for (HeartRecordDayListsApi.Bean bean : result.getData()) {
                                // Only 8-character yyyyMMdd values are used, and a leading zero is
                                // dropped from month and day to match the unpadded keys;
                                // "20240305" becomes "2024.3.5" and "20241110" becomes
                                // "2024.11.10".
                                if (bean.day.length() == 8) {
                                    y = bean.day.substring(0, 4);
                                    if (String.valueOf(bean.day.charAt(4)).equals("0")) {
                                        m = bean.day.substring(5, 6);
                                    } else {
                                        m = bean.day.substring(4, 6);
                                    }
                                    String d;
                                    if (String.valueOf(bean.day.charAt(6)).equals("0")) {
                                        d = bean.day.substring(7, 8);
                                    } else {
                                        d = bean.day.substring(6, 8);
                                    }
                                    // A "true" value marks that day as having a record.
                                    hashMap.put(y + "." + m + "." + d, "true");
                                }
                            }
                            mBinding.calendar.setClockInStatus(hashMap);
                            // Re-initialising shows the month of the last parsed entry and
                            // re-applies clickDate, so the highlighted day survives the reload.
                            mBinding.calendar.setStartEndDate("2000.1", "2050.12")
                                    .setDisableStartEndDate("2000.1", "2051.1")
                                    .setInitDate(y + "." + m)
                                    .setSingleDate(clickDate)
                                    .init();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Takes a yyyyMMdd string and replaces the list with that day's records.
     */
    private void heartRecordLists(String day) {
        EasyHttp.get(this)
                .api(new HeartRecordListsApi().setDay(day))
                .request(new HttpCallback<ListHttpData<HeartRecordListsApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(ListHttpData<HeartRecordListsApi.Bean> result) {
                        try {
                            // A non-empty result shows the list. An empty result or an exception
                            // clears the adapter and shows the empty view, so the previous day's
                            // records never stay on screen.
                            if (result.getData().size() > 0) {
                                mAdapter.setData(result.getData());
                                mBinding.empTyView.setVisibility(View.GONE);
                                mBinding.rv.setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.setData(new ArrayList<>());
                                mBinding.empTyView.setVisibility(View.VISIBLE);
                                mBinding.rv.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            mAdapter.setData(new ArrayList<>());
                            mBinding.empTyView.setVisibility(View.VISIBLE);
                            mBinding.rv.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

}
