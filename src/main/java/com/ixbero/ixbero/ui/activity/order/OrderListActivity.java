/*
 * Hosts four order pages, one StatusFragment per status filter, in a ViewPager with a RecyclerView
 * tab strip, and syncs them both ways: choosing a tab moves the pager, and a page change marks its
 * tab selected. Tabs are added in initData in the same order as the fragments in initView, so a
 * tab position equals a page index.
 */
package com.ixbero.ixbero.ui.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.base.FragmentPagerAdapter;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.app.AppFragment;
import com.ixbero.ixbero.ui.adapter.TabAdapter;

/**
 * 订单列表
 */
public final class OrderListActivity extends AppActivity
        implements TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {
    private RecyclerView mTabView;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private TabAdapter mTabAdapter;
    //点击监听 可处理多个控件的点击逻辑
    @SingleClick
    @Override
    public void onClick(View view) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_activity;
    }

    @Override
    protected void initView() {
        mTabView = findViewById(R.id.rv_home_tab);
        mViewPager = findViewById(R.id.vp_home_pager);
        mPagerAdapter =new FragmentPagerAdapter<>(this);
        // The filter argument is "" for the all page and "1" to "3" for the others, in the same
        // order as the titles.
        mPagerAdapter.addFragment(StatusFragment.newInstance(""),"全部");
        mPagerAdapter.addFragment(StatusFragment.newInstance("1"),"待付款");
        mPagerAdapter.addFragment(StatusFragment.newInstance("2"),"已完成");
        mPagerAdapter.addFragment(StatusFragment.newInstance("3"),"已取消");
        mViewPager.setAdapter(mPagerAdapter);
        // The page listener is attached before mTabAdapter exists, which is why onPageSelected
        // checks for null.
        mViewPager.addOnPageChangeListener(this);
        mTabAdapter = new TabAdapter(this);
        mTabView.setAdapter(mTabAdapter);
    }

    @Override
    protected void initData() {
        // The order must match the fragments: tab 2 "已完成" maps to page 2, built with "2".
        mTabAdapter.addItem("全部");
        mTabAdapter.addItem("待付款");
        mTabAdapter.addItem("已完成");
        mTabAdapter.addItem("已取消");
        mTabAdapter.setOnTabListener(this);
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // The tab position is used directly as the page index.
        mViewPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mTabAdapter == null) {
            return;
        }
        // Only the tab highlight is updated here; the pager already shows this page.
        mTabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
