/* Stand-in for FastBle (com.clj.fastble), which no registry serves: the members the app calls, over android.bluetooth. */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {
    public abstract void onStartConnect(BleDevice bleDevice);
    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
