/*
 * Hosts four heart report lists in a view pager, one per status value "", "1", "2" and "3", with a
 * tab strip above whose labels carry report counts. Tabs and pages are matched by index: picking a
 * tab moves the pager, and swiping the pager moves the tab highlight. Each resume fetches the
 * counts and rebuilds the four tab labels in the same order as the pages.
 */
package com.ixbero.ixbero.ui.activity.heartport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.app.AppFragment;
import com.ixbero.ixbero.http.api.HeartReportCountApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.adapter.TabAdapter;

import okhttp3.Call;

/**
 * 心电列表
 */
public final class HeartPortListActivity extends AppActivity
        implements TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    private RecyclerView mTabView;
    private ViewPager mViewPager;
    private TabAdapter mTabAdapter;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_activity;
    }

    @Override
    protected void initView() {
        mTabView = findViewById(R.id.rv_home_tab);
        mViewPager = findViewById(R.id.vp_home_pager);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftTitle("心电报告");
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // The empty status is paired with the "all" label, and statuses 1 to 3 with the not
        // interpreted, interpreting and interpreted labels. Adding them in this order fixes page
        // indexes 0 to 3.
        mPagerAdapter.addFragment(HeartPortFragment.newInstance(""), "全部(0)");
        mPagerAdapter.addFragment(HeartPortFragment.newInstance("1"), "未解读(0)");
        mPagerAdapter.addFragment(HeartPortFragment.newInstance("2"), "解读中(0)");
        mPagerAdapter.addFragment(HeartPortFragment.newInstance("3"), "已解读(0)");
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTabAdapter = new TabAdapter(this);
        mTabView.setAdapter(mTabAdapter);
    }

    @Override
    protected void initData() {
        // Labels with zero counts show until the count request returns. They follow the pager's
        // page order, so tab index i selects page i.
        mTabAdapter.addItem("全部(0)");
        mTabAdapter.addItem("未解读(0)");
        mTabAdapter.addItem("解读中(0)");
        mTabAdapter.addItem("已解读(0)");
        mTabAdapter.setOnTabListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts reload on every resume, including a return from a report detail screen, so the
        // labels follow the latest server totals.
        getData();
    }
    private void getData()  {
        EasyHttp.get(this)
                .api(new HeartReportCountApi())
                .request(new HttpCallback<HttpData<HeartReportCountApi.Bean>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<HeartReportCountApi.Bean> result) {
                        try {
                            // Clearing and re-adding keeps four tabs in the same order as the
                            // pager pages. Without data the tabs are kept as they are.
                            if (result.getData() == null) {
                                return;
                            }
                            mTabAdapter.clearData();
                            // The counts map to the tabs by position. For example, a status1 value
                            // of 5 makes the second label "未解读(5)", which names the page for
                            // status "1".
                            mTabAdapter.addItem("全部("+result.getData().status0+")");
                            mTabAdapter.addItem("未解读("+result.getData().status1+")");
                            mTabAdapter.addItem("解读中("+result.getData().status2+")");
                            mTabAdapter.addItem("已解读("+result.getData().status3+")");
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // The tab position can be passed straight to the pager because both lists were filled in
        // the same order.
        mViewPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // initView registers this listener before it assigns mTabAdapter, so a page event can
        // arrive while the adapter is still null.
        if (mTabAdapter == null) {
            return;
        }

        mTabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}


    /**
     * {@link OnClickListener}
     */
    @SingleClick
    @Override
    public void onClick(View v) {
    }
}
