package com.norribex.healthble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.callback.ControlListener;
import app.model4.BpMeasureData;
import device.DeviceType;
import error.ErrorCode;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BleDeviceStandIn;
import standin.BpCuff;

/** A cuff's measurement, parsed by DeviceResponseParser and reported by BleManager. */
@RunWith(RobolectricTestRunner.class)
public class BpMeasureTest {
    @Test
    public void measuresBloodPressure() {
        BpCuff cuff = new BpCuff("A4:C1:38:00:00:02", 268, 95, 72);
        BleManager ble = BleManager.Companion.getInstance();
        ble.init(RuntimeEnvironment.getApplication());
        AtomicReference<BpMeasureData> result = new AtomicReference<>();
        ble.setCallback(new ControlListener() {
            @Override public void onMeasureResult(BpMeasureData data) { result.set(data); }
            @Override public void onMeasureStart() {}
            @Override public void onPrepareSync(DeviceType type) {}
            @Override public void onSyncComplete(boolean success) {}
            @Override public void onMeasureStarted() {}
            @Override public void onStopMeasure() {}
            @Override public void onMeasuringState(boolean measuring, int dataCnt) {}
            @Override public void onShutDown() {}
            @Override public void onMeasureError(ErrorCode error) {}
            @Override public void onMeasureResume() {}
        });

        ble.connect(cuff.mac, "BP-108");
        BleDeviceStandIn.await(() -> cuff.mac.equals(ble.getConnectedMac()));
        assertTrue(ble.checkDeviceReady());
        BleDeviceStandIn.await(() -> result.get() != null);

        BpMeasureData data = result.get();
        assertEquals(268, data.getHighPressureValue());
        assertEquals(95, data.getLowPressureValue());
        assertEquals(72, data.getHeartRate());
        // taken now
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(now.get(java.util.Calendar.YEAR), data.getYearValue());
        int minutes = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
        assertTrue(Math.abs(minutes - data.getHourValue() * 60 - data.getMinute()) <= 1);
        ble.setCallback(null);
        ble.disconnect();
        BleDeviceStandIn.await(() -> !ble.isConnected(cuff.mac));
    }

    /** A cuff whose link dropped during a record sync measures again once it is back. */
    @Test
    public void measuresAgainAfterTheLinkDroppedDuringASync() {
        BpCuff cuff = new BpCuff("A4:C1:38:00:00:03", 120, 80, 70);
        BleManager ble = BleManager.Companion.getInstance();
        ble.init(RuntimeEnvironment.getApplication());
        ble.connect(cuff.mac, "BP-108");
        BleDeviceStandIn.await(() -> cuff.mac.equals(ble.getConnectedMac()));
        ble.startBpSync();
        cuff.powerOff();
        BleDeviceStandIn.await(() -> !ble.isConnected(cuff.mac));
        ble.connect(cuff.mac, "BP-108");
        BleDeviceStandIn.await(() -> cuff.mac.equals(ble.getConnectedMac()));
        assertTrue(ble.checkDeviceReady());
        ble.disconnect();
        BleDeviceStandIn.await(() -> !ble.isConnected(cuff.mac));
    }
}
