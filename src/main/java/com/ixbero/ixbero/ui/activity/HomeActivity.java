/*
 * Hosts three fragment pages in a ViewPager under a row of three tab text views. A tab tap and a
 * page swipe both end in selectTab, which moves the pager without animation and recolours every
 * tab, the chosen one in the theme colour and the rest grey. The order of TAB_IDS must match the
 * order the fragments are added in initData, because a tab's index in the array is taken as its
 * page index.
 */
package com.ixbero.ixbero.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.hjq.base.FragmentPagerAdapter;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.app.AppFragment;
import com.ixbero.ixbero.ui.fragment.HomeFragment;
import com.ixbero.ixbero.ui.fragment.MineFragment;
import com.ixbero.ixbero.ui.fragment.RecordFragment;

/**
 * 首页：首页、记录、我的 三个标签
 */
public final class HomeActivity extends AppActivity {

    /**
     * Index i here is page i, so a new tab needs its id here and its fragment added at the same
     * position.
     */
    private static final int[] TAB_IDS = {R.id.tv_home_tab_home, R.id.tv_home_tab_record, R.id.tv_home_tab_mine};

    private ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_home_pager);
        setOnClickListener(TAB_IDS);
        // Swipes reach selectTab through this listener, and a tap's setCurrentItem to another page
        // fires it too, so selectTab runs a second time with the same position and the same
        // colours.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    protected void initData() {
        FragmentPagerAdapter<AppFragment<?>> adapter = new FragmentPagerAdapter<>(this);
        adapter.addFragment(HomeFragment.newInstance(), "首页");
        adapter.addFragment(RecordFragment.newInstance(), "记录");
        adapter.addFragment(MineFragment.newInstance(), "我的");
        mViewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all three fragments alive, so switching tabs never
        // recreates one.
        mViewPager.setOffscreenPageLimit(TAB_IDS.length);
        // Colours the first tab, which onPageSelected does not do for the initial page.
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id is matched against each tab id, and the matching index becomes the
        // page.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (view.getId() == TAB_IDS[i]) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int position) {
        mViewPager.setCurrentItem(position, false);
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.color_theme : R.color.color_grey_c4));
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 各个标签自己处理状态栏
        return false;
    }
}
