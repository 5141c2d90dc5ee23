/*
 * Adds six callbacks to the twelve from BaseListener, making eighteen to implement. onRecord,
 * onUser and onSample always receive non-null objects.
 */
package app.callback;

import org.jetbrains.annotations.NotNull;

import app.data.DataLogger3Data;
import app.data.RealMeterData;
import temperature.TempUnit;

public interface DeviceDataListener extends BaseListener {

    void onTimeout(long timeout);

    void onFlag(boolean allDataReceived);

    void onCount(int currentCount);

    void onRecord(@NotNull TempUnit tempUnit);

    void onUser(@NotNull RealMeterData realMeterData);

    void onSample(@NotNull DataLogger3Data data);

}
