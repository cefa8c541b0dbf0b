package com.ixbero.ixbero.app;

import android.app.Application;
import android.text.TextUtils;

import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.ixbero.ixbero.http.model.RequestHandler;
import com.ixbero.ixbero.other.AppConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import okhttp3.OkHttpClient;

/**
 * The application: sets up toasts, storage, the refresh layouts and the network requests.
 */
public final class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        // Must run before any request, since the interceptor below reads MMKV.
        MMKV.initialize(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        EasyConfig.with(new OkHttpClient())
                // The host is read at each request, so a changed setting takes effect at once
                .setServer(AppConfig::getHostUrl)
                .setInterceptor(request -> {
                    // Read on every request, so a token saved or removed later applies to the next
                    // one; an empty or missing token sends no header.
                    String token = MMKV.defaultMMKV().decodeString("token");
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                })
                .setHandler(new RequestHandler(this));
    }
}
