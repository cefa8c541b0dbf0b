/*
 * Shows the user's profile from UserAllDetailApi, with five rows that open edit screens. getData
 * fills mBean and every row on each successful reply. onClick hands that bean to
 * ChangePersonalHeightActivity for height or weight, and to ChangePersonalDataActivity for the
 * other three rows, always with request code 1. The shown values always come from a fresh fetch,
 * never from what the edit screen sends back.
 */
package com.ixbero.ixbero.ui.activity;

import android.content.Intent;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.PersonalDataActivityBinding;
import com.ixbero.ixbero.http.api.UserAllDetailApi;
import com.ixbero.ixbero.http.glide.GlideApp;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.ui.activity.mine.ChangePersonalDataActivity;
import com.ixbero.ixbero.ui.activity.mine.ChangePersonalHeightActivity;

/**
 * 个人资料: the user's detail; name, gender and birthday, or height and weight, open their edit
 * screen with the "bean" extra, and a saved edit reloads the detail.
 */
public final class PersonalDataActivity extends AppActivity {

    private PersonalDataActivityBinding mBinding;
    /**
     * Null until the first successful fetch, which is what the guard in onClick tests. Each reload
     * replaces it.
     */
    private UserAllDetailApi.Bean.UserBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_data_activity;
    }

    @Override
    protected void initView() {
        mBinding = PersonalDataActivityBinding.bind(rootView);
        setOnClickListener(R.id.realname, R.id.gender, R.id.birthday, R.id.height, R.id.weight);
    }

    @Override
    protected void initData() {
        getData();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Nothing opens before the detail has arrived: the edit screens need the bean
        if (mBean == null) {
            return;
        }
        // Name, gender and birthday share one edit screen; only height and weight pick the height
        // screen.
        Class<?> screen = view.getId() == R.id.height || view.getId() == R.id.weight
                ? ChangePersonalHeightActivity.class : ChangePersonalDataActivity.class;
        // Request code 1 is not checked in onActivityResult, so any OK result reloads.
        startActivityForResult(new Intent(this, screen).putExtra("bean", mBean), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A cancelled edit sends no request and leaves the rows as they were.
            getData();
        }
    }

    private void getData() {
        EasyHttp.get(this)
                .api(new UserAllDetailApi())
                .request(new HttpCallback<HttpData<UserAllDetailApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserAllDetailApi.Bean> data) {
                        // The whole bean is replaced, so the next click passes the edited values
                        // to the edit screen.
                        mBean = data.getData().user;
                        // The same default image shows while the avatar loads and when loading
                        // fails.
                        GlideApp.with(PersonalDataActivity.this)
                                .load(mBean.avatar)
                                .placeholder(R.mipmap.morentouxiang)
                                .error(R.mipmap.morentouxiang)
                                .circleCrop()
                                .into(mBinding.avatar);
                        mBinding.realname.setRightText(mBean.realname);
                        // 1 is male and 2 female, as on the edit screen; anything else is unset
                        mBinding.gender.setRightText(mBean.gender == 1 ? "男" : mBean.gender == 2 ? "女" : "");
                        mBinding.birthday.setRightText(mBean.birthday);
                        // A zero is taken as unset and shown blank; otherwise 170 shows "170cm",
                        // and the weight row below shows 60 as "60kg".
                        mBinding.height.setRightText(mBean.hight == 0 ? "" : mBean.hight + "cm");
                        mBinding.weight.setRightText(mBean.weight == 0 ? "" : mBean.weight + "kg");
                        mBinding.sbPersonDataContact.setRightText(mBean.urgent_user);
                        mBinding.sbPersonDataContactPhone.setRightText(mBean.urgent_user_tel);
                    }
                });
    }
}
