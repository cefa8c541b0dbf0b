/*
 * Sends Wi-Fi credentials to a Bluetooth LE device and shows the state of its link, its Wi-Fi, its
 * server connection and its uploads. initData asks for storage and fine-location permission. Once
 * both are granted and Bluetooth is on, bleHandle creates the BluetoothLeService, connects to the
 * address saved in SPUtils and registers a BleCallback whose methods drive the UI. A connect sets
 * mConnected, stops the reconnect runnable and queries stored records and Wi-Fi/port status, while
 * a disconnect starts mRunnable, which retries every 2 s. The commit button sends the SSID,
 * password and saved user id only while mConnected is true, and onDestroy stops the loop and
 * disconnects.
 */
package com.ixbero.ixbero.ui.activity.uploaddata;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.ixvora.wootoplib.Ble.BleCallback;
import com.ixvora.wootoplib.Ble.BluetoothLeService;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.ActivityUploadDataBinding;
import com.ixbero.ixbero.other.SPUtils;

import java.util.Arrays;
import java.util.List;

/***
 * 上传数据界面
 */
public final class UploadDataActivity extends AppActivity {
    private ActivityUploadDataBinding mBinding;

    /**
     * Null until bleHandle runs, which happens only after the permissions are granted and
     * Bluetooth is on.
     */
    private BluetoothLeService mBluetoothLeService;
    private String mDeviceName, mDeviceAddress;
    /**
     * Written on the UI thread by the connection callback and read by the commit button and
     * mRunnable.
     */
    private boolean mConnected = false;
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    /**
     * Created in bleHandle together with the service. It schedules the reconnect loop and the
     * delayed follow-up requests.
     */
    private Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_data;
    }

    @Override
    protected void initView() {
        mBinding = ActivityUploadDataBinding.bind(rootView);
        mBinding.btnLoginCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both text fields must be filled before the link state is looked at.
                if (TextUtils.isEmpty(mBinding.wifiNameEt.getText().toString()) ||
                        TextUtils.isEmpty(mBinding.wifiPwdEt.getText().toString())) {
                    toast("请输入WiFi名称和密码");
                } else {
                    // mConnected is also false when the service was never created, so this branch
                    // keeps the call below from running without a service.
                    if (mConnected == false) {
                        toast("请先将底座连接电源");
                    } else {
                        mBinding.btnLoginCommit.setText("正在连接...");
                        // The user id is stored in MMKV as a string and parsed with
                        // Integer.valueOf, so it must hold a decimal integer. The password is
                        // passed before the SSID.
                        mBluetoothLeService.setUserId(Integer.valueOf(MMKV.defaultMMKV().decodeString("user_id")), mBinding.wifiPwdEt.getText().toString(), mBinding.wifiNameEt.getText().toString());
                    }
                }
            }
        });

        // Pre-fills the phone's current Wi-Fi name, or leaves the field blank when it is unknown.
        mBinding.wifiNameEt.setText(getConnectWifiSsid());

    }
    public String getConnectWifiSsid(){
        // Android reports the SSID in double quotes, which are stripped, and reports "<unknown
        // ssid>" when it has no name, which is mapped to "".
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        String newSsid = ssid.replace("\"", "");
        if(newSsid.equals("<unknown ssid>")){
            return "";
        }else {
            return newSsid;
        }
    }

    @Override
    protected void initData() {
        // All Bluetooth setup starts from the permission result below.
        requestStorage();
    }

    private void requestStorage() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("帮助", "当前应用需要存储权限\n" +
                " \n" + " 请点击 \"设置\"-\"权限\"-打开所需权限。", "取消", "设置");
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // With Bluetooth off, only a toast appears and no link is set up, so mConnected
                // stays false.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    Toast.makeText(mContext, "请打开蓝牙", Toast.LENGTH_LONG).show();

                } else {
                    bleHandle();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Toast.makeText(mContext, "请允许访问存储权限", Toast.LENGTH_LONG).show();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, true, info);
    }
    private void bleHandle(){
        mHandler = new Handler();
        mBluetoothLeService = new BluetoothLeService();
        mBluetoothLeService.initialize(this);

        // Both values default to "". An empty address makes mRunnable skip its connect call.
        mDeviceName = (String) SPUtils.get(mContext, "deviceName", "");
        mDeviceAddress = (String) SPUtils.get(mContext, "deviceAddress", "");

        // The result of this call decides whether the callback is registered.
        boolean initialized = mBluetoothLeService.initialize(mContext);
        if (mBluetoothLeService != null) {
            mBluetoothLeService.connect(mDeviceAddress);
        }
        if (initialized) {
            mBluetoothLeService.setBleCallback(new BleCallback() {
                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                }

                @Override
                public void onDeviceSN(String sn) {
                }

                @Override
                public void onServicesDiscovered(List<BluetoothGattService> gattServices) {
                    // Notifications are enabled first, and the time sync is requested 100 ms later
                    // on mHandler.
                    mBluetoothLeService.setDeviceNotification();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 这里的方法会延迟执行
                            mBluetoothLeService.requestSyncTime();
                        }
                    }, 100);
                }

                @Override
                public void onConnectionStateChange(boolean isConnect) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isConnect) {
                                mConnected = true;
                                mBinding.bleIv.setBackgroundResource(R.mipmap.upload_icon_bluetooth_link);
                                // Ends the reconnect loop that a disconnect started.
                                mHandler.removeCallbacks(mRunnable);
                                mBluetoothLeService.requestDeviceStoreRecords();
                                // Wi-Fi/port status is asked for 3 s after connecting and once
                                // more 300 ms after that. The answers arrive in onWifiAndIpStatus.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mBluetoothLeService.getWifiAndPortStatus();

                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mBluetoothLeService.getWifiAndPortStatus();
                                            }
                                        }, 300);
                                    }
                                }, 3000);
                            } else {
                                mConnected = false;
                                mBinding.bleIv.setBackgroundResource(R.mipmap.upload_icon_bluetooth_unlink);
                                // On disconnect the reconnect loop starts, unless the screen is
                                // gone; a connect or onDestroy removes it.
                                if (!isDestroyed()) {
                                    mHandler.postDelayed(mRunnable, 100);
                                }
                            }
                        }

                    });

                }

                @Override
                public void onDeviceInfo(List<String> list_value) {
                    // Device info is only logged, and stored records are requested again 50 ms
                    // later.
                    Log.i("","--------------设备信息: "+ Arrays.toString(list_value.toArray()));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 这里的方法会延迟执行
                            mBluetoothLeService.requestDeviceStoreRecords();
                        }
                    }, 50);

                }

                @Override
                public void onDataRecord(List<String> list_value) {
                    Log.i("","--------------存储记录: "+Arrays.toString(list_value.toArray()));

                }

                @Override
                public void onTimeSynchronization(String msg) {

                }

                @Override
                public void onWifiAndIpStatus(int wifi, int ip) {
                    // Only the value 2 shows the linked icon and any other value shows unlinked.
                    // The ip value picks the button text in the same way.
                    if (wifi == 2) {
                        mBinding.wifiIv.setBackgroundResource(R.mipmap.upload_icon_wifi_link);
                    } else {
                        mBinding.wifiIv.setBackgroundResource(R.mipmap.upload_icon_wifi_unlink);
                    }
                    if (ip == 2) {
                        mBinding.btnLoginCommit.setText("连接成功,等待上传...");
                    } else {
                        mBinding.btnLoginCommit.setText("连接服务器失败");
                    }

                }

                @Override
                public void onWifiStatus(String msg) {
                    // onWifiStatus and onIpStatus handle the text replies the same way as
                    // onWifiAndIpStatus; any text other than the exact success string counts as
                    // failure.
                    if (msg.equals("成功")) {
                        mBinding.wifiIv.setBackgroundResource(R.mipmap.upload_icon_wifi_link);
                    } else {
                        mBinding.wifiIv.setBackgroundResource(R.mipmap.upload_icon_wifi_unlink);
                    }

                }

                @Override
                public void onIpStatus(String msg) {
                    if (msg.equals("成功")) {
                        mBinding.btnLoginCommit.setText("连接成功,等待上传...");
                    } else {
                        mBinding.btnLoginCommit.setText("连接服务器失败");
                    }

                }

                @Override
                public void onBattery(int percent) {

                }

                @Override
                public void onLeadOff(String msg) {

                }

                @Override
                public void onEcgData(int[] ecgData) {

                }

                @Override
                public void onUploadProgress(int progress, int fileSize, int sendPos) {
                    // Upload progress implies Wi-Fi is up, so the linked icon is set. With
                    // progress = 42 the button reads "上传中...42%", and at 100 it returns to the
                    // waiting text.
                    mBinding.wifiIv.setBackgroundResource(R.mipmap.upload_icon_wifi_link);
                    if (progress < 100) {
                        mBinding.btnLoginCommit.setText("上传中..." + progress + "%");


                    } else {
                        //上传完成
                        mBinding.btnLoginCommit.setText("连接成功,等待上传...");

                    }
                }
            });

        }
    }
    /**
     * Tries to reconnect every 2 s while disconnected and keeps rescheduling itself until the link
     * is back or the screen is destroyed.
     */
    Runnable mRunnable = new Runnable() {
        // It posts itself again even when connect is skipped because the link is up or no address
        // is saved, so only removeCallbacks ends the loop.
        @Override
        public void run() {
            // 这里的方法会延迟执行
            if (!mConnected && mBluetoothLeService != null && !TextUtils.isEmpty(mDeviceAddress)) {
                mBluetoothLeService.connect(mDeviceAddress);
            }
            mHandler.postDelayed(this, 2000); // 2000毫秒后重新执行runnable方法
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder's link is set up only when Bluetooth was on and the permissions granted.
        if (mBluetoothLeService != null) {
            // mHandler is created in bleHandle together with the service, so it is set whenever
            // this branch runs.
            mHandler.removeCallbacks(mRunnable);
            mBluetoothLeService.disconnect();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {

    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Keeps the base status-bar settings and adds a white navigation bar.
        return super.createStatusBarConfig()
                // 底部导航栏颜色
                .navigationBarColor(R.color.white);
    }


}
