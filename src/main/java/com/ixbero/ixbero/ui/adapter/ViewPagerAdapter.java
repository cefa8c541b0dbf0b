/*
 * Pager adapter over a fixed list of existing views. A view is added to the container when its
 * page is instantiated, removed when the page is destroyed, and serves as its own page key.
 * Because the same view objects are reused, a view must have no other parent when its page is
 * instantiated, or addView throws.
 */
package com.ixbero.ixbero.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 *    desc   : ViewPager 适配器, one page per given view (e.g. the home banner's images)
 */
public final class ViewPagerAdapter extends PagerAdapter {

    /**
     * Held as given, so getCount reads the list's current size.
     */
    private final List<? extends View> mViews;

    public ViewPagerAdapter(List<? extends View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
