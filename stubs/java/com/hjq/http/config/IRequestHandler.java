/* Replacement for com.hjq.http's IRequestHandler (no registry serves it): turns a response into the
   callback's type, or an error into the exception the callback gets. Both run on OkHttp's thread. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /**
     * Parses the response into the given type (the callback's type argument); throws to fail the
     * request. The response is closed afterwards by the caller.
     */
    Object requestSucceed(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception;

    /** Maps a failure (network error or one thrown by requestSucceed) to what onFail receives. */
    Exception requestFail(LifecycleOwner owner, IRequestApi api, Exception e);
}
