/* Stand-in for the recorder library's com.ixvora.wootoplib.Ble.BluetoothLeService: it talks to one
   simulated WP recorder instead of a radio. Scanning reports the recorder as the BluetoothDevice that
   the adapter gives for ADDRESS (its name is the radio's, e.g. set by a test); connect, the request
   chain, battery, WiFi and server status and the recorder's own upload answer through BleCallback on
   the main thread. After setDeviceNotification it streams 19-byte ECG frames, read from the file that
   the system property ixbero.recorder.file names, or generated without it. */
package com.ixvora.wootoplib.Ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class BluetoothLeService {

    /** The simulated recorder: its address, advertised name, serial number and versions. */
    public static final String ADDRESS = "C8:47:8C:00:57:50";
    public static final String NAME = "WP-ECG-5750";
    public static final String SN = "WP2021C8478C5750";
    private static final String HARDWARE = "V1.0";
    private static final String SOFTWARE = "V2.1.3";
    /** Setting: a file of raw 19-byte frames to stream and to hold as the recorder's stored record. */
    public static final String RECORDING_PROPERTY = "ixbero.recorder.file";

    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final int FRAME = 19;
    /** One frame every 40 ms: 250 samples a second. */
    private static final int FRAME_MS = 40;
    private static final String OK = "成功";

    /* The recorder's own state, shared by every service of one app run (one Application). */
    private static Context sApp;
    private static int sBattery = 100;
    private static int sWifi, sIp;
    private static boolean sRecordUploaded;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private BluetoothAdapter mAdapter;
    private BluetoothAdapter.LeScanCallback mScanCallback;
    private BleCallback mCallback;
    private boolean mConnected;
    /** Counts links; answers posted for an earlier link are dropped. */
    private int mLink;
    private int mStreamLink = -1;
    private long mFrames;
    private byte[] mRecording;
    private final BluetoothGattCharacteristic mNotify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);

    /** Takes the Bluetooth adapter; false when the phone has none. The first activity given owns the link. */
    public boolean initialize(Context context) {
        if (!(mContext instanceof Activity)) {
            mContext = context;
        }
        // A new app run meets the recorder fresh: charged, without WiFi, its record not uploaded.
        if (context.getApplicationContext() != sApp) {
            sApp = context.getApplicationContext();
            sBattery = 100;
            sWifi = 0;
            sIp = 0;
            sRecordUploaded = false;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
        return mAdapter != null;
    }

    public void setBleScanCallback(BluetoothAdapter.LeScanCallback callback) {
        mScanCallback = callback;
    }

    public void setBleCallback(BleCallback callback) {
        mCallback = callback;
    }

    /** While scanning, the recorder's advertisement is heard once a second. */
    private final Runnable mScanTick = new Runnable() {
        @Override
        public void run() {
            if (mScanCallback != null && ownerAlive()) {
                byte[] name = NAME.getBytes();
                byte[] record = new byte[name.length + 2];
                record[0] = (byte) (name.length + 1);
                record[1] = 0x09;
                System.arraycopy(name, 0, record, 2, name.length);
                mScanCallback.onLeScan(mAdapter.getRemoteDevice(ADDRESS), -58, record);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public void scanLeDevice(boolean enable) {
        mHandler.removeCallbacks(mScanTick);
        if (enable && mAdapter != null && mAdapter.isEnabled()) {
            mHandler.postDelayed(mScanTick, 500);
        }
    }

    private final Runnable mLinkUp = () -> {
        if (mConnected || mCallback == null || !ownerAlive()) {
            return;
        }
        mConnected = true;
        mLink++;
        mCallback.onConnectionStateChange(true);
        answer(100, () -> {
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(mNotify);
            mCallback.onServicesDiscovered(Collections.singletonList(service));
        });
    };

    /** Connects to the recorder; false for any other address or with Bluetooth off. */
    public boolean connect(String address) {
        if (mAdapter == null || !mAdapter.isEnabled() || !ADDRESS.equals(address)) {
            return false;
        }
        if (!mConnected) {
            mHandler.removeCallbacks(mLinkUp);
            mHandler.postDelayed(mLinkUp, 300);
        }
        return true;
    }

    public void disconnect() {
        mHandler.removeCallbacks(mLinkUp);
        if (!mConnected) {
            return;
        }
        mConnected = false;
        mLink++;
        mHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onConnectionStateChange(false);
            }
        });
    }

    /** Turns on the ECG notifications: the battery level, then a frame every 40 ms until the link drops. */
    public void setDeviceNotification() {
        if (!mConnected || mStreamLink == mLink) {
            return;
        }
        mStreamLink = mLink;
        mRecording = readRecording();
        answer(20, () -> mCallback.onBattery(sBattery));
        answer(FRAME_MS, this::sendFrame);
    }

    private void sendFrame() {
        int at = mRecording == null ? 0 : (int) (mFrames % (mRecording.length / FRAME)) * FRAME;
        byte[] frame = mRecording == null ? generatedFrame(mFrames) : Arrays.copyOfRange(mRecording, at, at + FRAME);
        mFrames++;
        mNotify.setValue(frame);
        mCallback.onCharacteristicChanged(null, mNotify);
        int[] samples = new int[10];
        for (int k = 0; k < 5; k++) {
            int b = 2 + 3 * k;
            samples[2 * k] = (frame[b] & 0xff) | ((frame[b + 1] & 0xf) << 8);
            samples[2 * k + 1] = ((frame[b + 1] & 0xff) >> 4) | ((frame[b + 2] & 0xff) << 4);
        }
        mCallback.onEcgData(samples);
        // The battery drains one percent a minute of streaming, down to 10.
        if (mFrames % (60_000 / FRAME_MS) == 0 && sBattery > 10) {
            sBattery--;
            mCallback.onBattery(sBattery);
        }
        answer(FRAME_MS, this::sendFrame);
    }

    /** A frame of the generated waveform: a 72 bpm beat of P, Q, R, S and T waves around 2048. */
    private static byte[] generatedFrame(long index) {
        double[] at = {0.20, 0.33, 0.35, 0.37, 0.60};
        double[] width = {0.025, 0.008, 0.010, 0.010, 0.040};
        double[] height = {60, -50, 700, -150, 150};
        byte[] frame = new byte[FRAME];
        frame[0] = (byte) 0xAC;
        frame[1] = (byte) index;
        int[] s = new int[10];
        for (int i = 0; i < 10; i++) {
            double t = ((index * 10 + i) % 208) / 250.0;
            double v = 2048;
            for (int w = 0; w < 5; w++) {
                double x = (t - at[w]) / width[w];
                v += height[w] * Math.exp(-x * x / 2);
            }
            s[i] = (int) Math.round(v);
        }
        for (int k = 0; k < 5; k++) {
            int b = 2 + 3 * k;
            frame[b] = (byte) s[2 * k];
            frame[b + 1] = (byte) (((s[2 * k] >> 8) & 0xf) | ((s[2 * k + 1] & 0xf) << 4));
            frame[b + 2] = (byte) (s[2 * k + 1] >> 4);
        }
        return frame;
    }

    /** The frames of the recording file, or null when none is set or it holds no whole frame. */
    private static byte[] readRecording() {
        String path = System.getProperty(RECORDING_PROPERTY);
        if (path == null) {
            return null;
        }
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            return data.length < FRAME ? null : data;
        } catch (Exception e) {
            Log.w("BluetoothLeService", "recording not readable, generating: " + e);
            return null;
        }
    }

    public void requestSyncTime() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        answer(20, () -> mCallback.onTimeSynchronization(now));
    }

    public void requestDeviceSN() {
        answer(20, () -> mCallback.onDeviceSN(SN));
    }

    public void requestDeviceInfo() {
        answer(20, () -> mCallback.onDeviceInfo(new ArrayList<>(Arrays.asList(NAME, HARDWARE, SOFTWARE))));
    }

    /** The stored record is the recording file, until the recorder has uploaded it. */
    public void requestDeviceStoreRecords() {
        List<String> records = new ArrayList<>();
        String path = System.getProperty(RECORDING_PROPERTY);
        if (path != null && !sRecordUploaded && new File(path).isFile()) {
            records.add(new File(path).getName());
        }
        answer(20, () -> mCallback.onDataRecord(records));
    }

    public void getWifiAndPortStatus() {
        answer(20, () -> mCallback.onWifiAndIpStatus(sWifi, sIp));
    }

    /**
     * Gives the recorder its user and WiFi: it joins the WiFi (a WPA password has 8 characters or
     * more), reaches the server for a known user and then uploads its stored record.
     */
    public void setUserId(int userId, String password, String ssid) {
        if (!mConnected) {
            return;
        }
        boolean joined = ssid != null && !ssid.isEmpty() && password != null && password.length() >= 8;
        sWifi = 1;
        sIp = 1;
        answer(500, () -> {
            sWifi = joined ? 2 : 0;
            mCallback.onWifiStatus(joined ? OK : "失败");
        });
        answer(1000, () -> {
            sIp = joined && userId > 0 ? 2 : 0;
            mCallback.onIpStatus(sIp == 2 ? OK : "失败");
            String path = System.getProperty(RECORDING_PROPERTY);
            if (sIp == 2 && path != null && !sRecordUploaded && new File(path).isFile()) {
                upload((int) new File(path).length(), 0);
            }
        });
    }

    /** Reports the recorder's upload of size bytes, 8 KiB every 100 ms. */
    private void upload(int size, int sent) {
        int now = Math.min(size, sent + 8192);
        answer(100, () -> {
            mCallback.onUploadProgress(size == 0 ? 100 : (int) (now * 100L / size), size, now);
            if (now < size) {
                upload(size, now);
            } else {
                sRecordUploaded = true;
            }
        });
    }

    /** Hands an answer over after the given delay, if the same link is still up. */
    private void answer(long delay, Runnable answer) {
        int link = mLink;
        mHandler.postDelayed(() -> {
            if (link == mLink && mConnected && mCallback != null && ownerAlive()) {
                answer.run();
            }
        }, delay);
    }

    /** A link whose activity has gone is dropped quietly, as the app's process would release it. */
    private boolean ownerAlive() {
        if (mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            mHandler.removeCallbacks(mScanTick);
            mConnected = false;
            mLink++;
            return false;
        }
        return true;
    }
}
