/* Replacement for com.hjq.http's EasyConfig (no registry serves it): the client, host, request
   handler and interceptor that every request uses. Set up once by the Application:
   EasyConfig.with(client).setServer(..).setHandler(..).setInterceptor(..). */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static EasyConfig sConfig;

    final OkHttpClient mClient;
    IRequestServer mServer;
    IRequestHandler mHandler;
    IRequestInterceptor mInterceptor;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    /** Makes (and installs) the configuration used from now on. */
    public static EasyConfig with(OkHttpClient client) {
        sConfig = new EasyConfig(client);
        return sConfig;
    }

    static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig.with(...) was not called");
        }
        return sConfig;
    }

    /** The host, read at each request. */
    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    /** Parses answers and maps failures (required). */
    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    /** Called on each request before it is sent (optional). */
    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }
}
