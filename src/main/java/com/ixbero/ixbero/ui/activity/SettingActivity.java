/*
 * Logs out from the exit row. LogoutApi is posted, and only on success are the token and user_id
 * keys that LoginActivity writes removed, before LoginActivity opens as a fresh task. A failed
 * request removes nothing, so the user stays logged in.
 */
package com.ixbero.ixbero.ui.activity;

import android.content.Intent;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.http.api.LogoutApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.tencent.mmkv.MMKV;

/**
 * 设置：退出登录
 */
public final class SettingActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.sb_setting_exit);
    }

    @Override
    protected void initData() {
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sb_setting_exit) {
            EasyHttp.post(this)
                    .api(new LogoutApi())
                    .request(new HttpCallback<HttpData>(this) {
                        @Override
                        public void onSucceed(HttpData data) {
                            // Must be removed before LoginActivity starts; otherwise its initData
                            // finds the token and goes straight back to the home screen.
                            MMKV.defaultMMKV().removeValueForKey("token");
                            MMKV.defaultMMKV().removeValueForKey("user_id");
                            // Clearing the task removes HomeActivity and every screen behind this
                            // one, so Back from the login screen cannot return to them.
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    });
        }
    }
}
