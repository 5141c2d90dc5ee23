/* Stand-in for FastBle (com.clj.fastble), which no registry serves: the members the app calls, over android.bluetooth. */
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.ConnectException;
import com.clj.fastble.scan.BleScanRuleConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Callbacks reach the caller on the main thread, as with FastBle. */
@SuppressLint("MissingPermission")
public class BleManager {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private ScanCallback leScanCallback;

    /** One GATT connection and the callbacks the app gave for it. */
    private final class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<String, BleNotifyCallback> notifies = new ConcurrentHashMap<>();
        final Map<String, BleWriteCallback> writes = new ConcurrentHashMap<>();
        BleMtuChangedCallback mtuCallback;
        BluetoothGatt gatt;
        boolean connected;

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && links.remove(device.getMac()) == this) {
                gatt.close();
                if (connected) {
                    main.post(() -> callback.onDisConnected(false, device, gatt, status));
                } else {
                    main.post(() -> callback.onConnectFail(device, new ConnectException(status)));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            connected = status == BluetoothGatt.GATT_SUCCESS;
            if (connected) {
                main.post(() -> callback.onConnectSuccess(device, gatt, status));
            } else {
                links.remove(device.getMac());
                gatt.close();
                main.post(() -> callback.onConnectFail(device, new ConnectException(status)));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleNotifyCallback notify = notifies.get(characteristic.getUuid().toString());
            byte[] value = characteristic.getValue();
            byte[] data = value == null ? new byte[0] : value.clone();
            if (notify != null) main.post(() -> notify.onCharacteristicChanged(data));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback write = writes.remove(characteristic.getUuid().toString());
            if (write == null) return;
            byte[] data = characteristic.getValue();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> write.onWriteSuccess(1, 1, data));
            } else {
                main.post(() -> write.onWriteFailure(new BleException("write status " + status)));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BleMtuChangedCallback cb = mtuCallback;
            mtuCallback = null;
            if (cb == null) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> cb.onMtuChanged(mtu));
            } else {
                main.post(() -> cb.onSetMTUFailure(new BleException("mtu status " + status)));
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return scanRuleConfig;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return adapter;
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        if (adapter != null) adapter.enable();
    }

    public void disableBluetooth() {
        if (adapter != null) adapter.disable();
    }

    public BleDevice convertBleDevice(BluetoothDevice device) {
        return new BleDevice(device);
    }

    /** Reports each device once, then the list when the rule's time-out ends the scan. */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || leScanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        List<BleDevice> found = new ArrayList<>();
        leScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                for (BleDevice d : found) if (d.getMac().equals(device.getAddress())) return;
                BleDevice bleDevice = new BleDevice(device);
                found.add(bleDevice);
                main.post(() -> callback.onScanning(bleDevice));
            }
        };
        scanner.startScan(leScanCallback);
        callback.onScanStarted(true);
        main.postDelayed(() -> {
            if (cancelScan()) callback.onScanFinished(found);
        }, scanRuleConfig.getScanTimeOut());
    }

    public boolean cancelScan() {
        ScanCallback cb = leScanCallback;
        leScanCallback = null;
        if (cb != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(cb);
        }
        return cb != null;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(new BleDevice(adapter.getRemoteDevice(mac)), callback);
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        Link link = new Link(device, callback);
        Link old = links.put(device.getMac(), link);
        if (old != null && old.gatt != null) old.gatt.close();
        callback.onStartConnect(device);
        link.gatt = device.getDevice().connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
        return link.gatt;
    }

    public boolean isConnected(String mac) {
        Link link = mac == null ? null : links.get(mac);
        return link != null && link.connected;
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.remove(device.getMac());
        if (link == null || link.gatt == null) return;
        link.gatt.disconnect();
        link.gatt.close();
        BluetoothGatt gatt = link.gatt;
        main.post(() -> link.callback.onDisConnected(true, link.device, gatt, 0));
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) disconnect(link.device);
    }

    public void destroy() {
        disconnectAllDevice();
        cancelScan();
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link == null || link.gatt == null) {
            callback.onSetMTUFailure(new BleException("device not connected"));
            return;
        }
        link.mtuCallback = callback;
        if (!link.gatt.requestMtu(mtu)) {
            link.mtuCallback = null;
            callback.onSetMTUFailure(new BleException("requestMtu failed"));
        }
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, notifyUuid);
        if (c == null || !link.gatt.setCharacteristicNotification(c, true)) {
            main.post(() -> callback.onNotifyFailure(new BleException("notify not available")));
            return;
        }
        BluetoothGattDescriptor cccd = c.getDescriptor(CCCD);
        if (cccd != null) {
            cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            link.gatt.writeDescriptor(cccd);
        }
        link.notifies.put(notifyUuid, callback);
        main.post(callback::onNotifySuccess);
    }

    public boolean stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Link link = device == null ? null : links.get(device.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, notifyUuid);
        if (c == null) return false;
        link.notifies.remove(notifyUuid);
        return link.gatt.setCharacteristicNotification(c, false);
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      BleWriteCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        BluetoothGattCharacteristic c = link == null ? null : link.characteristic(serviceUuid, writeUuid);
        if (c == null) {
            callback.onWriteFailure(new BleException("characteristic not available"));
            return;
        }
        link.writes.put(writeUuid, callback);
        c.setValue(data);
        if (!link.gatt.writeCharacteristic(c)) {
            link.writes.remove(writeUuid);
            callback.onWriteFailure(new BleException("gatt writeCharacteristic fail"));
        }
    }
}
