/*
 * Fragment base that sends request start and end to the attached activity's dialog counter, so
 * fragment and activity requests share one dialog. Failures are toasted through that same
 * activity.
 */
package com.ixbero.ixbero.app;

import com.hjq.base.BaseFragment;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 * Base of the app's fragments: requests show the activity's wait dialog and toast failures.
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A>
        implements OnHttpListener<Object> {

    public void toast(CharSequence text) {
        getAttachActivity().toast(text);
    }

    @Override
    public void onStart(Call call) {
        getAttachActivity().showDialog();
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
        getAttachActivity().hideDialog();
    }
}
