/* Stand-in for the recorder library's callback (com.ixvora.wootoplib.Ble.BleCallback): what the
   simulated recorder of BluetoothLeService answers, always on the main thread. */
package com.ixvora.wootoplib.Ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

public interface BleCallback {

    /** The link to the recorder went up (true) or down (false). */
    void onConnectionStateChange(boolean connectionState);

    /** The recorder's services; the next step is setDeviceNotification and the request chain. */
    void onServicesDiscovered(List<BluetoothGattService> gattServices);

    /** Answer to setUserId: the recorder joined the WiFi ("成功") or not. */
    void onWifiStatus(String status);

    /** Answer to setUserId: the recorder reached the server ("成功") or not. */
    void onIpStatus(String status);

    /** The ten 12-bit samples (0..4095, 2048 is the baseline) of one ECG frame. */
    void onEcgData(int[] ecg);

    /** One raw 19-byte ECG frame, as the notification characteristic's value. */
    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    /** A characteristic read; the stand-in reads none. */
    void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    /** Battery level in percent. */
    void onBattery(int value);

    /** The recorder's own upload: percent done, bytes in all, bytes sent. */
    void onUploadProgress(int progress, int fileSize, int sendPos);

    /** Answer to requestSyncTime: the time the recorder was set to. */
    void onTimeSynchronization(String value);

    /** Answer to requestDeviceInfo: name, hardware version, software version. */
    void onDeviceInfo(List<String> info);

    /** Answer to requestDeviceStoreRecords: the recordings stored on the recorder. */
    void onDataRecord(List<String> records);

    /** Answer to requestDeviceSN. */
    void onDeviceSN(String deviceSN);

    /** Answer to getWifiAndPortStatus: 0 not set, 1 joining, 2 connected, for WiFi and server. */
    void onWifiAndIpStatus(int wifiStatus, int ipStatus);

    /** An electrode came off. */
    void onLeadOff(String leadOffValue);
}
