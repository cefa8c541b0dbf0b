/*
 * Screen for a measurement type picked by the "type" intent extra, which sets the title. Its
 * button sends the user to BindDeviceActivity when no device address is stored, or to
 * HertCollectActivity otherwise, then closes itself.
 */
package com.ixbero.ixbero.ui.activity.home;

import android.view.View;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.EmptyActivityBinding;
import com.ixbero.ixbero.other.SPUtils;

public final class EmptyActivity extends AppActivity {

    private EmptyActivityBinding mBinding;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.empty_activity;
    }

    @Override
    protected void initView() {
        mBinding = EmptyActivityBinding.bind(rootView);
        // A missing extra falls back to 1; values other than 1 to 3 leave the title as the layout
        // sets it.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                mBinding.titleTv.setLeftTitle("血糖");
                break;
            case 2:
                mBinding.titleTv.setLeftTitle("血压");
                break;
            case 3:
                mBinding.titleTv.setLeftTitle("体重");
                break;
        }

        mBinding.goPort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceAddress = (String) SPUtils.get(getActivity(), "deviceAddress", "");
                if ("".equals(deviceAddress)) {
                    toast("请先绑定设备");
                    startActivity(BindDeviceActivity.class);
                } else {
                    startActivity(HertCollectActivity.class);
                }
                // finish runs on both branches, so this screen does not remain behind the one just
                // started.
                finish();
            }
        });
    }

    /**
     * No data to load; state comes from the intent and stored values read in initView.
     */
    @Override
    protected void initData() {

    }
}
