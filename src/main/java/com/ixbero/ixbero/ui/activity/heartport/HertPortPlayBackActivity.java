/*
 * Plays back a downloaded recording of ECG frames on screen. Once storage permission is granted,
 * the file named by the intent's "url" extra is downloaded into the app's external files directory
 * and its bytes, read through FileUtils.readByte, are stored in data. A timer then posts a message
 * every 100 ms. On each message the handler copies the next 19-byte frame, unpacks ten 12-bit
 * samples and passes them, centred on zero, to the ECG view. Playback stops when a copy runs past
 * the end of data, or when the activity is destroyed.
 */
package com.ixbero.ixbero.ui.activity.heartport;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.toast.ToastUtils;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.HertPlayBackActivityBinding;
import com.ixbero.ixbero.other.FileUtils;
import com.ixbero.ixbero.ui.dialog.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class HertPortPlayBackActivity extends AppActivity {
    private static final String TAG = HertPortPlayBackActivity.class.getSimpleName();
    private HertPlayBackActivityBinding mBinding;
    /**
     * Receives the raw unpacked samples, before 2048 is subtracted, ten per drawn frame.
     */
    private List<Integer> ecgList = new ArrayList<>();
    /**
     * Holds the whole downloaded file. It stays null until onComplete, and the timer that drives
     * the handler is only scheduled after it is set.
     */
    byte[] data;
    String filePath ;
    String fileName = "heart_data_back.txt";
    private BaseDialog mWaitDialog;
    // 每次读取的起始点，也可以理解为当前偏移量
    int readStart = 19;
    //用于读取数据的定时器
    private Timer timer = new Timer();
    //用于读取数据的定时器任务
    private TimerTask task;

    @Override
    protected int getLayoutId() {
        return R.layout.hert_play_back_activity;
    }

    @Override
    protected void initView() {
        mBinding = HertPlayBackActivityBinding.bind(rootView);
    }

    @Override
    protected void initData() {
        // getExternalFilesDir returns null when shared storage is unavailable, and requireNonNull
        // then throws at startup.
        filePath = Objects.requireNonNull(getExternalFilesDir(null)).getPath();
        requestStorage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler may already have cancelled and nulled both objects at the end of the data,
        // hence the null checks.
        if (null != timer){
            timer.cancel();
            timer = null;
        }
        if (null != task){
            task.cancel();
            task = null;
        }
    }

    /**
     * Created on the main thread, so frames are drawn there even though the timer runs elsewhere.
     * For example, the first message copies bytes 19 to 37 and moves readStart to 38. Once
     * readStart + 19 exceeds data.length, arraycopy throws and playback stops, so a trailing
     * partial frame is never drawn.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final byte[] value = new byte[19];
            try {
                // 截取当前一帧数据
                System.arraycopy(data, readStart, value, 0, value.length);
                // 每次从文件中读取的数据量，可以理解为步长，根据自己的需求修改
                readStart += 19;
                // Any exception thrown while unpacking or drawing is caught below and also stops
                // playback.
                drawECG(value);
            } catch (Exception e) {
                // Messages posted before the cancel can still arrive; they throw again and fall
                // through these null checks.
                if (null != timer) {//已经读完则取消定时器
                    timer.cancel();
                    timer = null;
                }
                if (null != task) {
                    task.cancel();
                    task = null;
                }
            }
        }
    };

    private void drawECG(byte[] value) {
        // Frames from the handler are always 19 bytes, so this check passes for them.
        if (value.length > 17){//至少18个数据时才做解析
//            0xAC 0x89 0x0C 0xD0 0x8F 0x02 0x22 0xB4 0x8E 0xFC 0x32 0x2F 0x85 0x4E 0x65 0x1C 0x88 0x43 0x1D
            int[] b = new int[10];
            // Every three bytes pack two 12-bit samples, and bytes 0, 1, 17 and 18 are skipped.
            // For example, with value[2]=0x34, value[3]=0x12 and value[4]=0xAB, b[0] is 0x234
            // (564), from the low byte plus the middle byte's low nibble as high bits. b[1] is
            // 0xAB1 (2737), from the middle byte's high nibble plus value[4] shifted up four bits.
            b[0] = (value[2] & 0xff) | (((value[3] & 0xf) << 8));
            b[1] = ((value[3] & 0xff) >> 4) | ((value[4] & 0xff) << 4);
            b[2] = (value[5] & 0xff) | (((value[6] & 0xf) << 8));
            b[3] = ((value[6] & 0xff) >> 4) | ((value[7] & 0xff) << 4);
            b[4] = (value[8] & 0xff) | (((value[9] & 0xf) << 8));
            b[5] = ((value[9] & 0xff) >> 4) | ((value[10] & 0xff) << 4);
            b[6] = (value[11] & 0xff) | (((value[12] & 0xf) << 8));
            b[7] = ((value[12] & 0xff) >> 4) | ((value[13] & 0xff) << 4);
            b[8] = (value[14] & 0xff) | (((value[15] & 0xf) << 8));
            b[9] = ((value[15] & 0xff) >> 4) | ((value[16] & 0xff) << 4);
            int[] newArr = new int[10];
            for (int i = 0; i < 10; i++) {
                // Moves the 12-bit range 0..4095 to -2048..2047.
                newArr[i] = b[i] - 2048; //数据转换
                ecgList.add(b[i]);
            }
            mBinding.ecgView.drawECG(newArr);
        }
    }

    //获取读写权限
    private void requestStorage() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("帮助", "当前应用需要存储权限\n \n " +
                "请点击 \"设置\"-\"权限\"-打开所需权限。", "取消", "设置");
        String[] per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override public void permissionGranted(@NonNull String[] permissions) {
                // The wait dialog is built once and reused on later grants.
                if (mWaitDialog == null) {
                    mWaitDialog = new WaitDialog.Builder(getActivity()).setMessage(getString(R.string.common_loading)).create();
                }
                EasyHttp.download(HertPortPlayBackActivity.this).method(HttpMethod.GET).file(
                        new File(filePath, fileName)).url(getIntent().getStringExtra("url"))
                        .listener(new OnDownloadListener() {
                            @Override
                            public void onStart(File file) {
                                mWaitDialog.show();
                            }

                            @Override public void onProgress(File file, int progress) {

                            }

                            @Override
                            public void onComplete(File file) {
                                //创建定时任务，模拟数据连续上传
                                data = FileUtils.readByte(file.getPath());
                                // The task runs on the Timer's own thread, so it posts a message
                                // rather than touching views directly.
                                task = new TimerTask() {
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    }
                                };
                                //设置定时器100ms执行一次
                                timer.schedule(task, 0, 100);
                            }

                            @Override
                            public void onError(File file, Exception e) {
                                ToastUtils.show("下载出错：" + e.getMessage());
                                // A failed download closes the screen instead of leaving it empty.
                                finish();
                            }

                            @Override
                            public void onEnd(File file) {
                                // Closes the dialog that onStart showed.
                                mWaitDialog.dismiss();
                            }
                        }).start();
            }

            @Override public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(mContext, "请允许访问存储权限", Toast.LENGTH_LONG).show();
            }
        }, per, true, info);
    }


    /**
     * Renders each byte as two lowercase hex digits, padding single digits with a leading zero and
     * optionally separating bytes with spaces; trim removes the final space. For example, {0x0A,
     * (byte) 0xFF} with space gives "0a ff". Null or empty input returns null.
     */
    public String formatHexString(byte[] byteArray, boolean space) {
        if (byteArray == null || byteArray.length < 1) {
            return null;
        }
        StringBuilder hexString = new StringBuilder();
        // iterate byte array
        for (int i = 0; i < byteArray.length; i++) {
            int k = byteArray[i];
            String hex = Integer.toHexString(k & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            hexString.append(hex);
            if (space) {
                hexString.append(" ");
            }
        }
        return hexString.toString().trim();
    }

    /**
     * Returns the opposite of the base class setting.
     */
    @Override public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /**
     * 判断应用是否处于后台
     *
     **/
    public static boolean isBackground(Context context) {
        // Scans the running processes for one named after this package. The result is true when
        // its importance is anything but foreground, and false when it is foreground or no such
        // process is listed.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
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

    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    public static int getScreenWidthInt (Context context) {
        // The width in pixels comes from the current display metrics, so it follows the present
        // orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    @SingleClick
    public void onClick(View v) {

    }
}
