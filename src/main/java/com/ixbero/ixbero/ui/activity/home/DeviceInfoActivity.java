/*
 * Shows the bound device's stored name, serial number, hardware version and software version, all
 * read through SPUtils, and sizes the device image to the full screen width. The unbind button
 * writes empty strings to every device key and closes the screen. Values saved elsewhere under
 * these keys appear here, and after unbinding the same keys read back as empty.
 */
package com.ixbero.ixbero.ui.activity.home;

import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.ActivityDeviceInfoBinding;
import com.ixbero.ixbero.other.AppConfig;
import com.ixbero.ixbero.other.SPUtils;

public final class DeviceInfoActivity extends AppActivity {
    private ActivityDeviceInfoBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void initView() {
        mBinding = ActivityDeviceInfoBinding.bind(rootView);
        int screenWidthInt = AppConfig.getScreenWidthInt(mContext);
        ViewGroup.LayoutParams layoutParams = mBinding.deviceIv.getLayoutParams();
        layoutParams.width = screenWidthInt;
        // Height is 0.41 of the width, truncated by the cast; for example, a 1080-pixel-wide
        // screen gives 1080 * 0.41 = 442.8, so 442.
        layoutParams.height = (int) (screenWidthInt * 0.41);
        mBinding.deviceIv.setLayoutParams(layoutParams);
        // The "" default leaves fields blank when nothing is stored; the cast expects a String
        // under each key.
        mBinding.deviceNameTv.setText((String) SPUtils.get(mContext, "deviceName", ""));
        mBinding.deviceSN.setText((String) SPUtils.get(mContext, "deviceSN", ""));
        mBinding.hardwareVersionTv.setText((String) SPUtils.get(mContext, "hardwareVersion", ""));
        mBinding.softwareVersion.setText((String) SPUtils.get(mContext, "softwareVersion", ""));

        mBinding.unBindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deviceAddress is cleared even though it is not shown, because EmptyActivity
                // treats an empty address as no bound device.
                SPUtils.put(mContext, "deviceAddress", "");
                SPUtils.put(mContext, "deviceName", "");
                SPUtils.put(mContext, "deviceSN", "");
                SPUtils.put(mContext, "hardwareVersion", "");
                SPUtils.put(mContext, "softwareVersion", "");
                toast("已解除绑定");
                finish();
            }
        });
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                // 指定导航栏背景颜色
                .navigationBarColor(R.color.white);
    }

    /**
     * Nothing to load here, since initView fills every field from stored values.
     */
    @Override
    protected void initData() {
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }
}
