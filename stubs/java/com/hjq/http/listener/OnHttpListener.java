/* Replacement for com.hjq.http's OnHttpListener (no registry serves it): the steps of a request,
   all called on the main thread: onStart, then onSucceed or onFail, then onEnd. */
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    void onStart(Call call);

    void onSucceed(T result);

    void onFail(Exception e);

    void onEnd(Call call);
}
