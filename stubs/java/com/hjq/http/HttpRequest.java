/* Stands in for the GET/POST request builder of com.hjq.http (no registry serves it): sends an
   api object's fields to host + getApi() and hands the answer, parsed by the configured handler
   into the listener's type argument, to the listener. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Turns an api object's fields into one OkHttp request and passes the handler's parsed answer to
 * the listener on the main thread; this stub sends only query strings, url-encoded forms and
 * multipart forms, while the library can also send a JSON body.
 */
public final class HttpRequest {

    private final LifecycleOwner mOwner;
    private final boolean mPost;
    private IRequestApi mApi;

    HttpRequest(LifecycleOwner owner, boolean post) {
        mOwner = owner;
        mPost = post;
    }

    public HttpRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    /** Sends the request: onStart now, then onSucceed or onFail and onEnd from the main looper. */
    @SuppressWarnings("unchecked")
    public <T> void request(OnHttpListener<T> listener) {
        EasyConfig config = EasyConfig.getInstance();
        Type type = typeOf(listener.getClass());
        Call call = config.mClient.newCall(build(config));
        EasyHttp.onMain(mOwner, () -> listener.onStart(call));
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try (Response r = response) {
                    result = config.mHandler.requestSucceed(mOwner, mApi, r, type);
                } catch (Exception e) {
                    fail(call, e);
                    return;
                }
                EasyHttp.onMain(mOwner, () -> {
                    listener.onSucceed((T) result);
                    listener.onEnd(call);
                });
            }

            private void fail(Call call, Exception e) {
                Exception error = config.mHandler.requestFail(mOwner, mApi, e);
                EasyHttp.onMain(mOwner, () -> {
                    listener.onFail(error);
                    listener.onEnd(call);
                });
            }
        });
    }

    private Request build(EasyConfig config) {
        Map<String, Object> params = new LinkedHashMap<>();
        try {
            // Every non-static, non-synthetic field declared on the api class that holds a
            // non-null value is sent under its Java name; annotations that the library honours,
            // such as @HttpRename, @HttpIgnore and @HttpHeader, have no effect here.
            for (Field field : mApi.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(mApi);
                if (value != null) {
                    params.put(field.getName(), value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String host = config.mServer.getHost();
        HttpUrl.Builder url = HttpUrl.get(host.endsWith("/") ? host + mApi.getApi() : host + "/" + mApi.getApi())
                .newBuilder();
        Request.Builder request = new Request.Builder();
        boolean multipart = !params.isEmpty() && (params.values().stream().anyMatch(v -> v instanceof File)
                || mApi instanceof IRequestType && ((IRequestType) mApi).getType() == BodyType.FORM);
        if (!mPost) {
            params.forEach((key, value) -> url.addQueryParameter(key, String.valueOf(value)));
        } else if (multipart) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.forEach((key, value) -> {
                if (value instanceof File) {
                    File file = (File) value;
                    body.addFormDataPart(key, file.getName(),
                            RequestBody.create(MediaType.get("application/octet-stream"), file));
                } else {
                    body.addFormDataPart(key, String.valueOf(value));
                }
            });
            request.post(body.build());
        } else {
            FormBody.Builder body = new FormBody.Builder();
            params.forEach((key, value) -> body.add(key, String.valueOf(value)));
            request.post(body.build());
        }
        request.url(url.build());
        if (config.mInterceptor != null) {
            config.mInterceptor.intercept(request);
        }
        return request.build();
    }

    /** The type argument the listener's class gives OnHttpListener (e.g. HttpData<Bean>), else Object. */
    private static Type typeOf(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type[] types = Arrays.copyOf(c.getGenericInterfaces(), c.getGenericInterfaces().length + 1);
            types[types.length - 1] = c.getGenericSuperclass();
            for (Type t : types) {
                if (t instanceof ParameterizedType
                        && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (!(arg instanceof TypeVariable)) {
                        return arg;
                    }
                }
            }
        }
        return Object.class;
    }
}
