package app.callback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.data.DataLogger3Data;
import device.DeviceType;

public interface ScanCallback {

    void onScanError(@NotNull String address, @NotNull DeviceType type);

    void onDeviceData(@NotNull String address, @NotNull DeviceType type, long timestamp);

    /**
     * The data list is never null but may be empty. online reports whether the device was
     * reachable.
     */
    void onScanResult(boolean online, @NotNull List<? extends DataLogger3Data> data);
}
