/*
 * Base screen that links the layout's first TitleBar to back navigation, sets up the status bar,
 * and turns request callbacks into a wait dialog and failure toasts. initLayout runs first and
 * fills rootView, which getTitleBar then searches. The status bar config is built on first use and
 * reused after that. showDialog and hideDialog share one counter, so overlapping requests keep a
 * single dialog up until the last one ends, and onDestroy dismisses and drops it.
 */
package com.ixbero.ixbero.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.ui.dialog.WaitDialog;

import okhttp3.Call;

/**
 * Base of the app's screens: the status bar, the title bar's back button, a wait dialog while a
 * request runs and a toast when it fails.
 */
public abstract class AppActivity extends BaseActivity
        implements OnTitleBarListener, OnHttpListener<Object> {

    protected Context mContext;
    /** The root of the screen's layout */
    protected View rootView;

    private ImmersionBar mImmersionBar;
    private BaseDialog mDialog;
    /** Requests still running; the dialog hides when the last one ends */
    private int mDialogCount;

    @Override
    protected void initLayout() {
        super.initLayout();
        mContext = this;
        // The first child of the content frame is the layout's own root. If nothing is attached
        // yet it is null, and getTitleBar then returns null.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        // The title bar is placed under the status bar only when this screen manages the status
        // bar.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    /** The first TitleBar in the layout, or null */
    public TitleBar getTitleBar() {
        return rootView == null ? null : findTitleBar(rootView);
    }

    /**
     * Depth-first, with children in index order. If a TitleBar is nested inside the first child
     * and another sits directly in the second, the nested one is found.
     */
    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    public ImmersionBar getStatusBarConfig() {
        // Built once, so createStatusBarConfig and isStatusBarDarkFont are read only at first use.
        // Later changes to what they return are not picked up.
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        onBackPressed();
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void showDialog() {
        // A closing screen neither counts nor shows. The matching hideDialog then finds the count
        // at zero and leaves it there, so it never goes negative.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // With two overlapping requests the count goes 0, 1, 2 while one dialog shows. The first
        // onEnd brings it to 1 and keeps the dialog; the second brings it to 0 and dismisses it.
        mDialogCount++;
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        // The dialog is dismissed only when the count is zero, it exists and is showing, and the
        // screen is not finishing.
        if (mDialogCount == 0 && mDialog != null && mDialog.isShowing() && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here whatever the count, since requests that end later cannot
        // reach it once the reference is dropped.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        super.onDestroy();
    }
}
