/*
 * Fragment base that finds the first TitleBar in its own view and routes its clicks here. If a
 * subclass enables it, the fragment also applies its own status bar settings on every resume.
 */
package com.ixbero.ixbero.app;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A fragment with its own title bar, which may take over the status bar while it is shown.
 */
public abstract class TitleBarFragment<A extends AppActivity> extends AppFragment<A>
        implements OnTitleBarListener {

    private ImmersionBar mImmersionBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The search runs over the fragment's view, not the activity's, so it finds this
        // fragment's bar.
        TitleBar titleBar = AppActivity.findTitleBar(view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
            if (isStatusBarEnabled()) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            // Applied on each resume, not once, so the settings are set again whenever the
            // fragment comes back to the front.
            getStatusBarConfig().init();
        }
    }

    /** Off by default: the activity keeps the status bar */
    public boolean isStatusBarEnabled() {
        return false;
    }

    public boolean isStatusBarDarkFont() {
        return getAttachActivity().isStatusBarDarkFont();
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            // The dark font choice is copied from the activity once, at first use.
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(isStatusBarDarkFont());
        }
        return mImmersionBar;
    }
}
