/* Plain stand-in for FastBle's com.clj.fastble.callback.BleScanCallback: what BleManager.scan reports. */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** A device was heard. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The scan timed out; every device heard, once each. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
