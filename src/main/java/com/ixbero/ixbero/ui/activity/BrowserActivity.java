/*
 * Opens the given address in a WebView that fills the browser layout. Back steps through the page
 * history before closing the screen, and the WebView is destroyed when the screen is destroyed.
 */
package com.ixbero.ixbero.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;

/**
 * 浏览器: shows a web page (or a page of the app's assets) under the title bar.
 */
public final class BrowserActivity extends AppActivity {

    private static final String INTENT_KEY_URL = "url";

    private WebView mWebView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_URL, url);
        // A context that is not an Activity, such as the application, needs NEW_TASK to start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.wv_browser_view);
        // Links open in this view rather than in another browser
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Null if the screen was started without the url extra, for example not through start.
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_KEY_URL));
    }

    @Override
    public void onBackPressed() {
        // Back first moves through pages visited in this view, and closes the screen only when
        // none are left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity is still around.
        mWebView.destroy();
        super.onDestroy();
    }
}
