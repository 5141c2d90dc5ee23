package app.callback;

import org.jetbrains.annotations.NotNull;

import app.model4.BpMeasureData;
import device.DeviceType;
import error.ErrorCode;

/**
 * A BP cuff's measuring and sync events (HealthService). Has no default methods, so all ten
 * handlers are required. onMeasureResult, onPrepareSync and onMeasureError always receive non-null
 * values.
 */
public interface ControlListener {
    void onMeasureResult(@NotNull BpMeasureData bpMeasureData);

    void onMeasureStart();

    void onPrepareSync(@NotNull DeviceType deviceTypeEnum);

    void onSyncComplete(boolean success);

    void onMeasureStarted();

    void onStopMeasure();

    void onMeasuringState(boolean measuring, int dataCnt);

    void onShutDown();

    void onMeasureError(@NotNull ErrorCode errorEnum);

    void onMeasureResume();
}
