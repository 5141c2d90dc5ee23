/* Stand-in for FastBle (com.clj.fastble), which no registry serves: the members the app calls, over android.bluetooth. */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) { this.device = device; }

    public BluetoothDevice getDevice() { return device; }

    public String getMac() { return device == null ? null : device.getAddress(); }

    @SuppressWarnings("MissingPermission")
    public String getName() { return device == null ? null : device.getName(); }
}
