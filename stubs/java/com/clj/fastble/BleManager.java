/* Plain stand-in for FastBle's com.clj.fastble.BleManager (no registry serves FastBle): its scan
   listens through the recorder stand-in's BluetoothLeService for the scan rule's time. Connection
   settings are taken and not used: nothing connects through it. */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ixvora.wootoplib.Ble.BluetoothLeService;

import java.util.ArrayList;
import java.util.List;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private Application mContext;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    /**
     * Ignored here; FastBle switches its own logging with this.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    /** Scans for the rule's time, reporting each device heard on the main thread. */
    public void scan(BleScanCallback callback) {
        BluetoothLeService service = new BluetoothLeService();
        boolean ready = service.initialize(mContext);
        callback.onScanStarted(ready);
        if (!ready) {
            return;
        }
        List<BleDevice> found = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        service.setBleScanCallback((BluetoothDevice device, int rssi, byte[] record) -> {
            BleDevice bleDevice = new BleDevice(device);
            if (!addresses.contains(device.getAddress())) {
                addresses.add(device.getAddress());
                found.add(bleDevice);
            }
            callback.onScanning(bleDevice);
        });
        service.scanLeDevice(true);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            service.scanLeDevice(false);
            callback.onScanFinished(found);
        }, mScanRule.getScanTimeOut());
    }
}
