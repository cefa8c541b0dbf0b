/*
 * Scans for Bluetooth LE devices whose name contains "WP", lists them, and connects to the first
 * one found, then runs a chained handshake before handing off to the heart collection screen.
 * initData asks for permissions, which starts a scan that an 8-second timer stops and uses to pick
 * the layout. After connecting, each device request is sent from the callback of the previous
 * reply: time sync, serial number, device info, stored records. deviceData, mConnected, the chosen
 * address and name, and mHandler are shared between the scan callback, the connect button, the BLE
 * callbacks and the reconnect loop.
 */
package com.ixbero.ixbero.ui.activity.home;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.base.BaseAdapter;
import com.ixvora.wootoplib.Ble.BleCallback;
import com.ixvora.wootoplib.Ble.BluetoothLeService;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.BindDeviceActivityBinding;
import com.ixbero.ixbero.other.SPUtils;
import com.ixbero.ixbero.ui.adapter.BindDeviceListAdapter;
import com.ixbero.ixbero.ui.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定设备页面
 */
public final class BindDeviceActivity extends AppActivity {
    private final static String TAG = BindDeviceActivity.class.getSimpleName();
    private BluetoothLeService mBluetoothLeService;
    public static final String EXTRAS_DEVICE_NAME    = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    private BindDeviceActivityBinding mBinding;
    private BindDeviceListAdapter mAdapter;
    /**
     * Filled on the UI thread by the scan callback, and handed as the same list object to the
     * adapter on every change; the connect button reads only its first entry.
     */
    private List<DeviceBean> deviceData = new ArrayList<>();
    private Handler mHandler;
    private BleDevice mBleDevice;
    private String mDeviceAddress;
    private String mDeviceName;
    /**
     * Written only in the connection-state callback on the UI thread; the connect button and
     * mRunnable read it to decide whether to disconnect first or to try again.
     */
    private boolean mConnected = false;
    /**
     * Holds the raw samples from onEcgData, before the 2048 offset, appended for each packet
     * received while the app is in the foreground.
     */
    private List<Integer> ecgList = new ArrayList<>();

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts whatever the base activity returns, so this screen takes the opposite status-bar
        // setting from the default.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_device_activity;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initView() {
        mBinding = BindDeviceActivityBinding.bind(rootView);
        mAdapter = new BindDeviceListAdapter(BindDeviceActivity.this);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            }
        });
        mBinding.deviceRv.setAdapter(mAdapter);

        // Created in initView, so it is bound to the main looper; every delayed BLE request, the
        // scan timer and the reconnect loop are posted here.
        mHandler = new Handler();
        mBluetoothLeService = new BluetoothLeService();
        mBluetoothLeService.initialize(BindDeviceActivity.this);
        // Runs the list update through runOnUiThread so deviceData is only changed on the main
        // thread; only devices with a non-empty name containing "WP" are kept.
        mBluetoothLeService.setBleScanCallback(new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                runOnUiThread(() -> {
                    Log.e("213", "name:" + device.getName());
                    if (!TextUtils.isEmpty(device.getName()) && device.getName().contains("WP")) {
                        if (deviceData.size() > 0) {
                            boolean found = false;
                            // Deduplicates by MAC address, since a device is reported many times
                            // while scanning; a repeated address leaves the list and adapter
                            // untouched.
                            for (DeviceBean bean : deviceData) {
                                if (bean.bluetoothDevice.getAddress().equals(device.getAddress())) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                DeviceBean deviceBean = new DeviceBean();
                                deviceBean.bluetoothDevice = device;
                                deviceBean.name = device.getName();
                                deviceData.add(deviceBean);
                                mAdapter.setData(deviceData);
                            }
                        } else {
                            DeviceBean deviceBean = new DeviceBean();
                            deviceBean.bluetoothDevice = device;
                            deviceBean.name = device.getName();
                            deviceData.add(deviceBean);
                            mAdapter.setData(deviceData);
                        }
                    }
                });
            }
        });
        // Callbacks are registered only when initialize reports success; otherwise no connection,
        // ECG or device-info events reach this screen.
        if (mBluetoothLeService.initialize(mContext)) {
            mBluetoothLeService.setBleCallback(new BleCallback() {
                @Override
                public void onConnectionStateChange(boolean connectionState) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {//可在主线程中弹窗更新
                            if (connectionState) {
                                mConnected = true;
                                mBinding.connectTv.setText("已连接");
                                mBinding.statusTv.setText("连接成功");
                                // The address and name are saved under two pairs of keys, the
                                // plain ones and the EXTRAS constants, both holding the same
                                // values.
                                SPUtils.put(mContext, "deviceAddress", mDeviceAddress);
                                SPUtils.put(mContext, "deviceName", mDeviceName);
                                // Stops the reconnect loop once a connection is made, so it no
                                // longer reposts itself every 2000 ms.
                                mHandler.removeCallbacks(mRunnable);
                                SPUtils.put(mContext, EXTRAS_DEVICE_ADDRESS, mDeviceAddress);
                                SPUtils.put(mContext, EXTRAS_DEVICE_NAME, mDeviceName);
                                mBinding.bottomLayout.setVisibility(View.GONE);
                                mBinding.ecgView.setVisibility(View.VISIBLE);
                            } else {
                                mConnected = false;
                                mBinding.connectTv.setText("断开连接");
                                mBinding.statusTv.setText("断开连接");
                                // On disconnect, the reconnect loop starts after 100 ms and then
                                // keeps repeating through mRunnable, unless the screen is gone.
                                if (!isDestroyed()) {
                                    mHandler.postDelayed(mRunnable, 100);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onServicesDiscovered(List<BluetoothGattService> gattServices) {
                    // Starts the handshake: notifications are enabled first, and the time-sync
                    // request follows 100 ms later, so replies can arrive through the enabled
                    // notifications.
                    mBluetoothLeService.setDeviceNotification();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestSyncTime();
                        }
                    }, 100);
                }

                @Override
                public void onWifiStatus(String wifi) {

                }

                @Override
                public void onIpStatus(String ip) {

                }

                @Override
                public void onEcgData(int[] ecg) {
                    //处理心电图数据
                    if (!isBackground(mContext)) {
                        int[] para = new int[ecg.length];
                        for (int i = 0; i < ecg.length; i++) {
                            // Shifts each sample down by 2048 for drawing, for example 2100
                            // becomes 52 and 2000 becomes -48; the list keeps the unshifted value.
                            para[i] = ecg[i] - 2048;
                            ecgList.add(ecg[i]);
                        }
                        mBinding.ecgView.drawECG(para);
                    }
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

                }

                @Override
                public void onBattery(int value) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "--------------电量: 电量" + value + "%");
                            // The reported value is shown as given, with a percent sign added, for
                            // example 85 becomes "电量85%".
                            mBinding.batteryTv.setText("电量" + value + "%");
                        }
                    });
                }

                @Override
                public void onUploadProgress(int totalNum, int totalSize, int currentSize) {

                }

                @Override
                public void onTimeSynchronization(String value) {
                    // Second step of the chain: once the time-sync reply arrives, the serial
                    // number is requested 50 ms later.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestDeviceSN();
                        }
                    }, 50);
                }

                @Override
                public void onDeviceInfo(List<String> info) {
                    // A reply needs at least two entries to count; entry 0 overwrites the
                    // "deviceName" saved at connect time with the name the device reports, entry 1
                    // becomes the hardware version.
                    if (info != null && info.size() > 1) {
                        SPUtils.put(mContext, "deviceName", info.get(0));
                        SPUtils.put(mContext, "hardwareVersion", info.get(1));
                        // A reply of two entries has no software version.
                        SPUtils.put(mContext, "softwareVersion", info.size() > 2 ? info.get(2) : "");
                        // Leaves this screen as soon as valid info is stored; the stored-records
                        // request below is still posted in either case, 50 ms later.
                        startActivity(HertCollectActivity.class);
                        finish();
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestDeviceStoreRecords();
                        }
                    }, 50);
                }

                @Override
                public void onDataRecord(List<String> recordList) {

                }

                @Override
                public void onDeviceSN(String deviceSN) {
                    // Third step: the serial number is stored, then device info is requested 50 ms
                    // later, which leads to onDeviceInfo.
                    SPUtils.put(mContext, "deviceSN", deviceSN);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestDeviceInfo();
                        }
                    }, 50);
                }

                @Override
                public void onWifiAndIpStatus(int wifiStatus, int ipStatus) {

                }

                @Override
                public void onLeadOff(String leadOffValue) {
                    // Only the status text changes; the connection flag and the ECG view stay as
                    // they were.
                    mBinding.statusTv.setText("导联脱落");
                }
            });
        }
        mBinding.connectDeviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always connects to the first device in the list, not to one picked in the list;
                // with an empty list the click does nothing.
                if (deviceData.size() > 0) {
                    mDeviceName = deviceData.get(0).name;
                    mDeviceAddress = deviceData.get(0).bluetoothDevice.getAddress();
                    if (mBluetoothLeService != null) {
                        // An existing connection is dropped before the new connect, so a repeat
                        // press reconnects instead of opening a second link.
                        if (mConnected) {
                            mBluetoothLeService.disconnect();
                        }
                        mBluetoothLeService.connect(mDeviceAddress);
                    }
                }
            }
        });
        // Restart hides the "no device" layout, shows the searching layout and scans again with a
        // fresh 8-second timer; earlier entries in deviceData are kept.
        mBinding.restartLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.noDeviceLayout.setVisibility(View.GONE);
                mBinding.searchLayout.setVisibility(View.VISIBLE);
                scanLeDevice(true);
            }
        });
    }

    /**
     * Reconnect loop: it tries mDeviceAddress only while disconnected and an address has been
     * chosen, and reposts itself every 2000 ms whether or not it connected. removeCallbacks in
     * the connect branch and in onDestroy stops it.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The address is empty until the connect button has been pressed, so the loop only
            // retries a device the user chose.
            if (!mConnected) {
                if (mBluetoothLeService != null) {
                    if (!TextUtils.isEmpty(mDeviceAddress))
                        mBluetoothLeService.connect(mDeviceAddress);
                }
            }
            mHandler.postDelayed(this, 2000);
        }
    };


    @Override
    protected void initData() {
        // Scanning depends on the permission result, so it is started from the grant callback
        // inside requestStorage and not directly here.
        requestStorage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reconnect loop is removed before disconnecting.
        mHandler.removeCallbacks(mRunnable);
        mBluetoothLeService.disconnect();
    }

    private void requestStorage() {
        // Supplies the title, message and the cancel and settings button texts for the help prompt
        // used by the permission library.
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("帮助",
                "当前应用需要存储权限\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。",
                "取消", "设置");
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {//权限通过后回调
                // With Bluetooth off, no scan is started; the "no device" layout is shown at once
                // and the user can retry through the restart button.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Toast.makeText(mContext, "请打开蓝牙", Toast.LENGTH_LONG).show();
                    mBinding.searchLayout.setVisibility(View.GONE);
                    mBinding.noDeviceLayout.setVisibility(View.VISIBLE);
                } else {
                    scanLeDevice(true);
                }
            }

            @Override
            public void permissionDenied(String[] permissions) {//权限拒绝后回调
                Toast.makeText(mContext, "请允许访问存储权限", Toast.LENGTH_LONG).show();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, true, info);
    }

    /**
     * With enable true this shows the searching layout, starts the scan and schedules a stop 8000
     * ms later; with false it only stops the scan.
     */
    private void scanLeDevice(final boolean enable) {
        if (enable) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When the timer fires, an empty list shows the "no device" layout, otherwise
                    // the device list; the scan is stopped in both cases.
                    if (deviceData.size() == 0) {
                        mBinding.searchLayout.setVisibility(View.GONE);
                        mBinding.noDeviceLayout.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.noDeviceLayout.setVisibility(View.GONE);
                        mBinding.searchLayout.setVisibility(View.GONE);
                        mBinding.deviceLl.setVisibility(View.VISIBLE);
                    }
                    mBluetoothLeService.scanLeDevice(false);
                }
            }, 8000);
            mBinding.noDeviceLayout.setVisibility(View.GONE);
            mBinding.searchLayout.setVisibility(View.VISIBLE);
        }
        mBluetoothLeService.scanLeDevice(enable);
    }


    /**
     * A second scan path through BleManager with a 10-second scan timeout, one reconnect attempt
     * 10000 ms apart, and 10000 ms connect and operation timeouts.
     */
    private void initBlue() {
        mBinding.noDeviceLayout.setVisibility(View.GONE);
        mBinding.searchLayout.setVisibility(View.VISIBLE);
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 10000)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Same "WP" filter as the main scan, but entries are filled with bleDevice instead
                // of bluetoothDevice and are added without an address check.
                if (!TextUtils.isEmpty(bleDevice.getName()) && bleDevice.getName().contains("WP")) {//过滤掉不符合扫描的设备

                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.bleDevice = bleDevice;
                    deviceBean.name = bleDevice.getName();
                    deviceData.add(deviceBean);
                    mAdapter.setData(deviceData);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Picks the layout the same way as the 8-second timer in scanLeDevice, once the
                // library reports the scan finished.
                if (deviceData.size() == 0) {
                    mBinding.searchLayout.setVisibility(View.GONE);
                    mBinding.noDeviceLayout.setVisibility(View.VISIBLE);
                } else {
                   mBinding.noDeviceLayout.setVisibility(View.GONE);
                    mBinding.searchLayout.setVisibility(View.GONE);
                    mBinding.deviceLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public String formatHexString(byte[] data, boolean hasSpace) {
        // Null or empty input returns null, not an empty string.
        if ((data == null) || (data.length < 1)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 255 turns a negative byte into its unsigned value, for example -1
            // becomes 255 and then "ff".
            int value = data[i] & 255;
            String hexStr = Integer.toHexString(value);
            // Pads single-digit values so each byte takes two characters, for example 10 becomes
            // "0a".
            if (hexStr.length() == 1) {
                hexStr = "0" + hexStr;
            }
            sb.append(hexStr);
            if (hasSpace) {
                sb.append(" ");
            }
        }
        // trim removes the trailing space, so {10, -1} with spaces gives "0a ff" rather than "0a
        // ff ".
        return sb.toString().trim();
    }

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Returns at the first process whose name equals the package name: true unless its
        // importance is foreground; if no such process is listed it returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
