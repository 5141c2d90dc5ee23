package app.callback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.data.DataLogger3Data;
import device.DeviceType;

public interface ScanCallback {

    void onPrepareSyncDevice(@NotNull String mac, @NotNull DeviceType deviceTypeEnum);

    void onStartSyncNum(@NotNull String mac, @NotNull DeviceType deviceTypeEnum, long num);

    /**
     * The data list is never null but may be empty. state reports whether the sync ended
     * normally.
     */
    void onSyncDataComplete(boolean state, @NotNull List<? extends DataLogger3Data> syncData);
}
