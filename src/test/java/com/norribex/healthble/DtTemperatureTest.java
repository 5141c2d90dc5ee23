package com.norribex.healthble;

import static org.junit.Assert.assertEquals;

import app.callback.ResultListener;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BleDeviceStandIn;
import standin.DtThermometer;
import temperature.TempUnit;

/** A thermometer's reading, parsed by TempResponseParser and reported by BleManager. */
@RunWith(RobolectricTestRunner.class)
public class DtTemperatureTest {
    @Test
    public void reportsTheTemperatures() {
        DtThermometer thermometer = new DtThermometer("A4:C1:38:00:00:03", 23.5f, 41f, 37.8f);
        BleManager ble = BleManager.Companion.getInstance();
        ble.init(RuntimeEnvironment.getApplication());
        AtomicReference<String> reading = new AtomicReference<>();
        ResultListener listener = new ResultListener() {
            @Override public void onProgressChanged(int progress) {}
            @Override public void onCountChanged(int count) {}
            @Override public void onUnitChanged(TempUnit unit) {}
            @Override public void onTempMeasured(float env, String envUnit, float humidity, String humidityUnit,
                                                 float body, String bodyUnit, float max, String maxUnit, long time) {
                reading.set(env + envUnit + " " + humidity + humidityUnit + " " + body + bodyUnit + " max " + max);
            }
        };
        ble.addResultListener(listener);

        ble.connect(thermometer.mac, "DT-26");
        BleDeviceStandIn.await(() -> reading.get() != null);
        assertEquals("23.5\u00B0C 41.0%RH 37.8\u00B0C max 37.8", reading.get());
        ble.removeResultListener(listener);
        ble.disconnect();
        BleDeviceStandIn.await(() -> !ble.isConnected(thermometer.mac));
    }
}
