/* Replacement for com.hjq.base's FragmentPagerAdapter (no registry serves it): pages are the
   fragments added (their titles are not shown: no tab strip reads them); only the current page is
   resumed. */
package com.hjq.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter<F extends Fragment>
        extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();

    public FragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Title dropped; getPageTitle stays null, unlike the hjq adapter.
     */
    public void addFragment(F fragment, CharSequence title) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
