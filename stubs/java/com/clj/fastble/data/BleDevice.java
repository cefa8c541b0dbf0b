/* Plain stand-in for FastBle's com.clj.fastble.data.BleDevice (no registry serves FastBle): a device
   heard by BleManager's scan. */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice mDevice;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    /** The name the device advertises, or null. */
    public String getName() {
        return mDevice.getName();
    }
}
