/*
 * Turns each HTTP answer into the object the callback asks for. A non-2xx status fails at once.
 * Otherwise the body is parsed by Gson into the requested type, and a parsed HttpData envelope is
 * returned only when its code is 200. Any other code becomes an exception carrying the server's
 * message, and a 401 first clears the stored token and opens the sign-in screen.
 */
package com.ixbero.ixbero.http.model;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.ixbero.ixbero.ui.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the server's answers into the callback's type; a failed envelope becomes an error with
 * the server's message, and a token failure also drops the stored token and goes back to the
 * sign-in screen.
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception {
        // A non-2xx status fails with the HTTP code in the message, for example (500), before any
        // parsing happens.
        if (!response.isSuccessful()) {
            throw new Exception("服务器请求异常，请稍后再试（" + response.code() + "）");
        }
        // The body can be read only once, so its text is kept and parsed from here on.
        String text = response.body().string();
        Object result = mGson.fromJson(text, type);
        // Types that are not HttpData envelopes, such as a plain string, pass through with no code
        // check.
        if (!(result instanceof HttpData)) {
            return result;
        }
        HttpData<?> model = (HttpData<?>) result;
        if (model.isRequestSucceed()) {
            return result;
        }
        if (model.isTokenFailure()) {
            // The token is removed before sign-in opens, so the new screen starts signed out.
            MMKV.defaultMMKV().removeValueForKey("token");
            // Posted to the main thread. NEW_TASK is needed to start an activity from the
            // application context, and CLEAR_TASK closes the screens already open.
            new Handler(Looper.getMainLooper()).post(() -> mApplication.startActivity(
                    new Intent(mApplication, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
        }
        // Thrown even after a token failure, so the caller's failure path still runs with the
        // server's message.
        throw new Exception(model.getMessage());
    }

    @Override
    public Exception requestFail(LifecycleOwner owner, IRequestApi api, Exception e) {
        // Returns the failure unchanged, with no mapping or wrapping.
        return e;
    }
}
