package com.ixbero.ixbero.ui.bean;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.data.BleDevice;

/**
 * A recorder found by a scan: its advertised name and the device it came from (the system scan
 * fills bluetoothDevice, the FastBle scan bleDevice).
 */
public final class DeviceBean {

    public String name;
    public BluetoothDevice bluetoothDevice;
    /**
     * Public fields are set directly by whoever builds the bean.
     */
    public BleDevice bleDevice;
}
