package com.norribex.communication;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.HxVentilator;

/** A ventilator's real-time frame, split in two notifications, framed and parsed by the app. */
@RunWith(RobolectricTestRunner.class)
public class HxBreatheDataTest {
    @Test
    public void parsesThePressure() {
        byte[] frame = new HxVentilator("A4:C1:38:00:00:05", 12.5f).realData();
        AtomicReference<MeterBreatheInfo> info = new AtomicReference<>();
        MeterBreatheData data = new MeterBreatheData();
        data.setMeterDataCallback(bytes -> info.set(new MeterBreatheInfo(bytes)));

        data.addBuffer(Arrays.copyOfRange(frame, 0, 9));
        data.addBuffer(Arrays.copyOfRange(frame, 9, frame.length));

        assertEquals(12.5f, info.get().getPressure(), 1e-6f);
        assertEquals("cmH2O", info.get().getUnit());
    }
}
