/*
 * Phone-number login with an SMS code, skipped entirely when MMKV already holds a "token". One
 * click handler serves four views. The two agreement links open in BrowserActivity whatever the
 * phone field holds. The code button and the commit button first need an 11-character phone, and
 * the commit also needs the agreement box ticked and a non-empty code. A successful login stores
 * token and user_id, the keys SettingActivity removes on logout, and replaces this screen with the
 * home screen.
 */
package com.ixbero.ixbero.ui.activity;

import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.RefisterPhoneActivityBinding;
import com.ixbero.ixbero.http.api.GetCodeApi;
import com.ixbero.ixbero.http.api.LoginApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.other.AppConfig;
import com.tencent.mmkv.MMKV;

/**
 * 手机号验证码登录；已登录时直接进入首页
 */
public final class LoginActivity extends AppActivity {

    private RefisterPhoneActivityBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.refister_phone_activity;
    }

    @Override
    protected void initView() {
        mBinding = RefisterPhoneActivityBinding.bind(rootView);
        setOnClickListener(R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit,
                R.id.agreement1, R.id.agreement2);
    }

    @Override
    protected void initData() {
        // Only presence is tested: any stored token, even an empty string, counts as logged in,
        // and it is not checked with the server here.
        if (MMKV.defaultMMKV().decodeString("token") != null) {
            startActivity(HomeActivity.class);
            finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        String phone = mBinding.etPasswordForgetPhone.getText().toString();
        // The agreement links are handled before the phone check, so they open even with an empty
        // phone field.
        if (view.getId() == R.id.agreement1) {
            BrowserActivity.start(this, "file:///android_asset/用户协议.html");
        } else if (view.getId() == R.id.agreement2) {
            BrowserActivity.start(this, AppConfig.getHostUrl() + "file/privacy.html");
        } else if (phone.length() != 11) {
            toast("请输入正确的手机号");
        } else if (view.getId() == R.id.cv_password_forget_countdown) {
            EasyHttp.post(this)
                    .api(new GetCodeApi().setMobile(phone))
                    .request(new HttpCallback<HttpData>(this) {
                        @Override
                        public void onSucceed(HttpData data) {
                            toast("验证码已发送");
                            mBinding.cvPasswordForgetCountdown.start();
                        }
                    });
        } else if (!mBinding.agreementCb.isChecked()) {
            toast("请先阅读并同意用户协议和隐私政策");
        } else if (mBinding.etPasswordForgetCode.getText().length() == 0) {
            toast("请输入验证码");
        } else {
            // Of the four registered views, only the commit button gets here, and only after every
            // check above has passed.
            EasyHttp.post(this)
                    .api(new LoginApi().setMobile(phone)
                            .setCode(mBinding.etPasswordForgetCode.getText().toString()))
                    .request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<LoginApi.Bean> data) {
                            // Stored before HomeActivity starts, so the next launch finds the
                            // token in initData and skips this screen.
                            MMKV.defaultMMKV().encode("token", data.getData().getToken());
                            MMKV.defaultMMKV().encode("user_id", data.getData().getUser_id());
                            startActivity(HomeActivity.class);
                            finish();
                        }
                    });
        }
    }
}
