/*
 * Records a 180-second ECG session from a paired Bluetooth recorder, shows the live trace and
 * uploads the captured raw data. initView restores the device name and address saved on the last
 * successful connection, connects through BluetoothLeService and registers a BleCallback. After
 * services are discovered, a chain of requests runs (notification, time sync, serial number,
 * device info, stored records), each step sent from the reply to the one before. Clicking collect
 * starts a Timer whose once-a-second ticks are handled on the main thread by handler, which
 * decrements time; while time > 0 and isStart is set, raw notification bytes are appended to
 * filePath/fileName. At zero the countdown stops, a dialog opens and upload() posts the file with
 * its metadata.
 */
package com.ixbero.ixbero.ui.activity.home;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.clj.fastble.data.BleDevice;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;
import com.ixvora.wootoplib.Ble.BleCallback;
import com.ixvora.wootoplib.Ble.BluetoothLeService;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.HertCollectActivityBinding;
import com.ixbero.ixbero.http.api.LoginApi;
import com.ixbero.ixbero.http.api.ShortUploadFileApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.other.FileUtils;
import com.ixbero.ixbero.other.SPUtils;
import com.ixbero.ixbero.ui.activity.heartport.HeartPortListActivity;
import com.ixbero.ixbero.ui.adapter.BindDeviceListAdapter;
import com.ixbero.ixbero.ui.bean.DeviceBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public final class HertCollectActivity extends AppActivity {

    private BindDeviceListAdapter mAdapter;
    private List<DeviceBean> deviceData = new ArrayList<>();
    private HertCollectActivityBinding mBinding;
    private Handler mHandler;
    /**
     * Written only in the connection-state callback on the UI thread; while false, the reconnect
     * loop keeps calling connect every 2 s.
     */
    private boolean mConnected = false;
    private BluetoothLeService mBluetoothLeService;
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    private String mDeviceName;
    /**
     * Restored from the "deviceAddress" preference in initView; while it is empty the reconnect
     * loop skips connect.
     */
    private String mDeviceAddress;
    /**
     * Receives every sample from onEcgData in its unshifted form, before 2048 is subtracted, in
     * arrival order, but only while the app is in the foreground.
     */
    private List<Integer> ecgList = new ArrayList<>();
    private BleDevice mBleDevice;
    int readStart;

    @Override
    protected int getLayoutId() {
        return R.layout.hert_collect_activity;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    /**
     * Reconnect loop: every 2 s it tries to connect while mConnected is false. It reposts itself
     * unconditionally, so it keeps running until removeCallbacks is called on a successful
     * connection or in onDestroy.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mConnected) {
                if (mBluetoothLeService != null && !TextUtils.isEmpty(mDeviceAddress)) {
                    mBluetoothLeService.connect(mDeviceAddress);
                }
            }
            mHandler.postDelayed(this, 2000);//2s连接一次
        }
    };


    @Override
    protected void initView() {
        mBinding = HertCollectActivityBinding.bind(rootView);
        mHandler = new Handler();
        mBluetoothLeService = new BluetoothLeService();
        mBluetoothLeService.initialize(HertCollectActivity.this);
        // These keys are written back in the connected branch of the callback below, so the next
        // visit reconnects to the last device that connected successfully.
        mDeviceName = (String) SPUtils.get(mContext, "deviceName", "");
        mDeviceAddress = (String) SPUtils.get(mContext, "deviceAddress", "");
        boolean result = mBluetoothLeService.initialize(mContext);
        if (mBluetoothLeService != null) {
            mBluetoothLeService.connect(mDeviceAddress);
        }


        //数据回调
        if (result) {
            mBluetoothLeService.setBleCallback(new BleCallback() {
                @Override
                public void onConnectionStateChange(final boolean connectionState) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // State changes are marshalled to the UI thread because the views and
                            // mConnected are touched here. On disconnect, the reconnect loop is
                            // restarted after 100 ms, unless the screen is gone.
                            if (connectionState) {
                                mConnected = true;
                                mBinding.connectTv.setText("已连接");
                                mBinding.statusTv.setText("连接成功");
                                SPUtils.put(mContext, "deviceAddress", mDeviceAddress);//保存
                                SPUtils.put(mContext, "deviceName", mDeviceName);
                                mHandler.removeCallbacks(mRunnable);
                                // The same values are stored a second time under the EXTRAS_ keys,
                                // which this class only writes and never reads.
                                SPUtils.put(mContext, EXTRAS_DEVICE_ADDRESS, mDeviceAddress);
                                SPUtils.put(mContext, EXTRAS_DEVICE_NAME, mDeviceName);
                                mBinding.ecgView.setVisibility(View.VISIBLE);//显示图表
                            } else {
                                mConnected = false;
                                mBinding.connectTv.setText("断开连接");
                                mBinding.statusTv.setText("断开连接");
                                if (!isDestroyed()) {
                                    mHandler.postDelayed(mRunnable, 100);
                                }
                            }
                        }
                    });
                }


                @Override
                public void onServicesDiscovered(List<BluetoothGattService> gattServices) {
                    // Start of the setup chain: notifications are enabled first and the time sync
                    // request goes out 100 ms later. Each later step is sent 50 ms after the reply
                    // to the previous one: onTimeSynchronization requests the SN, onDeviceSN
                    // requests device info, and onDeviceInfo requests stored records.
                    mBluetoothLeService.setDeviceNotification();//应答通知
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestSyncTime();//发送时间同步请求
                        }
                    }, 100);
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {


                }


                @Override
                public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {

                    // Raw packet bytes go to the recording file only between the collect click
                    // (isStart set, time reset to 180) and the tick that brings time to 0, so
                    // packets arriving before or after the countdown are left out of the upload.
                    if (time>0&&isStart) {
                        if (characteristic.getValue().length > 0) {
                            FileUtils.appendToFile(characteristic.getValue(), filePath,fileName);
                        }
                    }
                }


                @Override
                public void onEcgData(int[] currentValue) {
                    // While the app is in the background, samples are neither drawn nor added to
                    // ecgList, and they are not replayed when it returns to the foreground.
                    if (isBackground(mContext)){
                        return;
                    }
                    //将数据减去2048模拟成负数绘图
                    int[] shifted = new int[currentValue.length];
                    for (int i=0;i < currentValue.length; i++) {
                        // For example, raw 2048 plots at 0, 3000 at 952 and 1000 at -1048.
                        shifted[i] = currentValue[i]-2048;
                        ecgList.add(currentValue[i]);
                    }

                    mBinding.ecgView.drawECG(shifted);
                }

                @Override
                public void onWifiStatus(String status) {

                }

                @Override
                public void onWifiAndIpStatus(int status, int progress) {

                }

                @Override
                public void onBattery(final int power) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.batteryTv.setText("电量" + power + "%");
                        }
                    });
                }

                @Override
                public void onUploadProgress(int status, int progress, int file_id) {

                }

                @Override
                public void onDataRecord(List<String> data) {

                }

                @Override
                public void onTimeSynchronization(String status) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestDeviceSN();
                        }
                    }, 50);
                }


                @Override
                public void onDeviceInfo(List<String> list) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestDeviceStoreRecords();
                        }
                    }, 50);
                }

                @Override
                public void onDeviceSN(String status) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBluetoothLeService.requestDeviceInfo();
                        }
                    }, 50);
                }

                @Override
                public void onIpStatus(String status) {

                }

                @Override
                public void onLeadOff(String status) {
                    mBinding.statusTv.setText("导联脱落");
                }
            });
        }


        mBinding.collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start time is taken in seconds at the click. Each click starts a new recording:
                // a file left by a failed upload is deleted, and startTime restarts the countdown.
                start_unix = String.valueOf(System.currentTimeMillis()/1000);
                FileUtils.delete(filePath+"/"+fileName);
                startTime();
            }
        });


    }

    @Override
    protected void initData() {
        // App-specific external files directory. requireNonNull throws at start-up if external
        // storage is unavailable, because getExternalFilesDir returns null in that case.
        filePath = Objects.requireNonNull(getExternalFilesDir(null)).getPath();
        requestStorage();
        df = new DecimalFormat();
        // Zero fraction digits let handleMessage parse the formatted progress with
        // Integer.parseInt; for example, at time 179 the value 0.555… formats as "1".
        df.setMaximumFractionDigits(0);//设置保留0位小数点
        df.setMinimumFractionDigits(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so handler messages stop after the activity is gone, stops the
        // reconnect loop and closes the link to the recorder.
        if (timer != null) {
            timer.cancel();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }

        timer = null;
        timerTask = null;
        mHandler.removeCallbacks(mRunnable);
        mBluetoothLeService.disconnect();
    }

    /**
     * Set in seconds at the collect click and sent unchanged with every upload attempt, retries
     * included.
     */
    private String start_unix;
    private String end_unix;
    Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Seconds left in the countdown. It is reset to 180 by startTime, decremented once per tick by
     * handler, and read by onCharacteristicChanged to decide whether packets are written to the
     * file.
     */
    int time = 180;//测心率的时间
    DecimalFormat df;
    private static final String TAG = HertCollectActivity.class.getSimpleName();
    String filePath;
    /**
     * Single fixed name: the file is deleted at each collect click and after a successful upload,
     * and appended to in between.
     */
    String fileName = "heart_data.txt";
    byte[] by;

    @SingleClick
    @Override
    public void onClick(View v) {

    }

    // 设置倒计时
    private void startTime() {
        // Cancelling the previous Timer stops repeated clicks from running two tick sources at
        // once, which would decrement time twice per second and halve the recording.
        if (timer != null) {
            timer.cancel();
        }
        time = 180;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // 通知Handler 来更新UI
               Message message = new Message();
                message.what = 1; // 消息ID
                handler.sendMessage(message);
            }
        };
        // isStart opens the file-write gate in onCharacteristicChanged at once, before the first
        // tick fires with zero delay.
        isStart = true;
        timer.schedule(timerTask, 0, 1000);
    }

     boolean isStart;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper, and handleMessage can touch views that the Timer thread cannot.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Progress is elapsed over 180 as a percentage: at time 135, (180-135)/180*100 =
                // 25. The Timer is cancelled when time reaches 0.
                time--;
                double number = (180 - time) * 1.0 / 180 * 100;
                int percent = Integer.parseInt(df.format(number));//格式化为整型
                Log.e("dzx", time + "--" + percent);
                mBinding.timeProgress.setProgress(percent);
                if (time == 0) {
                    // Stopping the Timer and clearing isStart at zero ends both the ticks and the
                    // file appends before upload() is called below.
                    timer.cancel();
                    isStart = false;
                    mBinding.collectBtn.setText("上传数据");
                    //弹出Dialog
                    View dialogView = LayoutInflater.from(mContext).inflate(R.layout.upload_dialog, null);
                    // The dialog views are kept in fields because upload()'s callbacks update
                    // them, so they must be assigned before upload() runs.
                    dialogStatusTv1 = dialogView.findViewById(R.id.statusTv1);
                    dialogStatusTv2 = dialogView.findViewById(R.id.statusTv2);
                    seeBtn = dialogView.findViewById(R.id.seeBtn);
                    final BaseDialog.Builder builder = new BaseDialog.Builder<>(mContext);
                    builder.setContentView(dialogView)
                            .setAnimStyle(BaseDialog.ANIM_SCALE)
                            .setOnClickListener(R.id.seeBtn, (dialog, view) -> {
                                //看看btn上显示的是什么 去做相应处理
                                if (seeBtn.getText().equals("重新上传")){
                                    upload();
                                }else {
                                    startActivity(HeartPortListActivity.class);
                                    dialog.dismiss();
                                    finish();
                                }


                            })
                            .setOnClickListener(R.id.cancelIv, (dialog, view) -> {
                                finish();
                            })
                            .show();
                    builder.show();

                    WindowManager.LayoutParams lp = builder.getDialog().getWindow().getAttributes();   //获取对话框当前的参数值
                    // For example, a screen 1080 px wide gives a dialog 864 px wide.
                    lp.width = (int) (getScreenWidthInt(mContext) * 0.8);   //宽度为屏幕宽度的80%
                    builder.getDialog().getWindow().setAttributes(lp);


                    upload();
                }
            }
            super.handleMessage(msg);
        }
    };
    private TextView dialogStatusTv1;
    private TextView dialogStatusTv2;
    private TextView seeBtn;

    /**
     * Posts the recording with its metadata: device name, serial and hardware version from
     * SPUtils, the user id from MMKV, a fixed 180-second length, start_unix from the click, and an
     * end time taken now. A retry therefore sends a later end time than the first attempt.
     */
    private void upload() {
        EasyHttp.post(this)
                .api(new ShortUploadFileApi()
                        .setDevice_name((String) SPUtils.get(mContext, "deviceName", ""))
                        .setDevice_sn((String) SPUtils.get(mContext, "deviceSN", ""))
                        .setSerial("1")
                        .setVersion((String) SPUtils.get(mContext, "hardwareVersion", ""))
                        .setTime_long( "180")
                        .setStart_unix(start_unix)
                        .setEnd_unix(String.valueOf(System.currentTimeMillis()/1000))
                        .setUser_id(MMKV.defaultMMKV().decodeString("user_id"))
                        .setRecord_file(FileUtils.makeFilePath(filePath, fileName)))
                .request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginApi.Bean> data) {
                        //显示数据上传成功
                        dialogStatusTv1.setText("数据上传成功");
                        dialogStatusTv2.setText("点击查看");
                        seeBtn.setText("查看");
                        seeBtn.setEnabled(true);
                        // The file is deleted only on success; on failure it stays, so a retry
                        // uploads the same data.
                        FileUtils.delete(filePath+"/"+fileName);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        seeBtn.setEnabled(true);
                        seeBtn.setText("重新上传");
                    }


                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * Requests storage and fine-location permission. On grant it only checks whether Bluetooth is
     * on and shows a toast if it is off, without turning it on.
     */
    private void requestStorage() {
        PermissionsUtil.TipInfo tipInfo = new PermissionsUtil.TipInfo("帮助",
                "当前应用需要存储权限\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。", "取消", "设置");
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!bluetoothAdapter.isEnabled()) {
                    // 如果当前蓝牙开关没开启,弹出提示去打开
                    Toast.makeText(mContext, "请打开蓝牙", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(mContext, "请允许访问存储权限", Toast.LENGTH_LONG).show();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION}, true, tipInfo);
    }

    // 将byte数组转换成16进制
    public String formatHexString(byte[] byteArray, boolean isPrintBlank) {
        if (byteArray == null || byteArray.length < 1)
            return null;
        StringBuilder hexString = new StringBuilder();
        // 遍历字节数组，拼接每个字节的十六进制字符
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF maps negative bytes to 0–255 first, so (byte) -1 prints as "ff"
            // rather than a sign-extended value.
            String hex = Integer.toHexString(byteArray[i] & 0xFF);
            // 单字节(8位)数转换为十六进制是2位数字符，所以这里需判断
            hex = (hex.length() == 1) ? ('0' + hex) : hex;
            hexString.append(hex);
            if (isPrintBlank)
                hexString.append(" ");
        }
        return hexString.toString().trim(); // 去除之前为最后一个字节拼接的空格
    }

    /**
     * Finds this app's process by package name and returns true when its importance is anything
     * other than foreground, or false if the process is not listed. onEcgData calls this for every
     * packet.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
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

    //获取屏幕宽（px）
    public static int getScreenWidthInt(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
