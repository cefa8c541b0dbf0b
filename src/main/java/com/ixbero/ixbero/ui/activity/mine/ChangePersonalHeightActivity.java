/*
 * Lets the user set height and weight with two ruler views, each mirrored into a text field, and
 * posts both text fields with UpdateUserApi. Starting values come from the user bean in the intent
 * under "bean", where 0 is treated as unset. On a successful save the activity returns RESULT_OK
 * and finishes.
 */
package com.ixbero.ixbero.ui.activity.mine;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lsp.RulerView;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.ChangePersonalHeightActivityBinding;
import com.ixbero.ixbero.http.api.UpdateUserApi;
import com.ixbero.ixbero.http.api.UserAllDetailApi;
import com.ixbero.ixbero.http.model.HttpData;

/**
 * description: 资料
 */
public final class ChangePersonalHeightActivity extends AppActivity {

    private ChangePersonalHeightActivityBinding mBinding;




    @Override
    protected int getLayoutId() {
        return R.layout.change_personal_height_activity;
    }

    @Override
    protected void initData() {

    }

    /**
     * Last values shown by each ruler; saveData reads the text fields instead of these strings.
     */
    private String height, weight;
    UserAllDetailApi.Bean.UserBean bean;


    @SingleClick
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initView() {
        mBinding = ChangePersonalHeightActivityBinding.bind(rootView);
        // Without a bean nothing is prefilled, and the rulers keep their own starting scale.
        if (getIntent().getSerializableExtra("bean") != null) {
            bean = (UserAllDetailApi.Bean.UserBean) getIntent().getSerializableExtra("bean");
            // A stored 0 counts as no value, so 161 and 51 are shown and placed on the rulers
            // instead.
            if (bean.hight == 0) {
                bean.hight = 161;
            }
            if (bean.weight == 0) {
                bean.weight = 51;
            }
            height = bean.hight + "";
            weight = bean.weight + "";
            mBinding.heightEt.setText(height);
            mBinding.weightEt.setText(weight);

            mBinding.heightRuler.setFirstScale(bean.hight);
            mBinding.weightRuler.setFirstScale(bean.weight);
        }

        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        // Each scroll step writes the ruler's result into both the text field and the height
        // string. The end-of-scroll callback does nothing, because the last scroll result is
        // already shown.
        mBinding.heightRuler.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onScrollResult(String result) {
                height = result;
                mBinding.heightEt.setText(result);
            }

            @Override
            public void onEndResult(String result) {

            }
        });

        mBinding.weightRuler.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onScrollResult(String result) {
                weight = result;
                mBinding.weightEt.setText(result);
            }

            @Override
            public void onEndResult(String result) {

            }
        });
    }

    /**
     * Sends only height and weight, trimmed from the text fields; an empty field is sent as an
     * empty string.
     */
    private void saveData() {
        EasyHttp.post(this)
                .api(new  UpdateUserApi()
                        .setHight(mBinding.heightEt.getText().toString().trim())
                        .setWeight(mBinding.weightEt.getText().toString().trim()))
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }


                });

    }


    @Override
    protected ImmersionBar createStatusBarConfig() {
        // 初始化沉浸式状态栏
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.color_theme);
    }


}
