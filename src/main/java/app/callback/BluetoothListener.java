/*
 * Three callbacks for a device list, one device and scan state, and both device arguments may be
 * null.
 */
package app.callback;

import android.bluetooth.BluetoothDevice;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface BluetoothListener {
    void onDeviceList(@Nullable List<BluetoothDevice> deviceList);

    void onDevice(@Nullable BluetoothDevice device);

    void onScanStatus(boolean isScanning);
}
