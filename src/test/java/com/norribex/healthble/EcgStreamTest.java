package com.norribex.healthble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.data.DevDataInfo;
import app.data.RealMeterData;
import callback.BleDataListener;
import com.norribex.ecgfilterlib.NativeLib;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BleDeviceStandIn;
import standin.EcgRecorder;

/** A recorder's stream, parsed by EcgResponseParser; NativeLib finds the heart rate in it. */
@RunWith(RobolectricTestRunner.class)
public class EcgStreamTest {
    @Test
    public void streamsSamplesAndFindsTheHeartRate() {
        float[] ecg = new float[2000];   // 8 s at 250 Hz, a beat every 0.8 s (75 bpm)
        for (int i = 0; i < ecg.length; i++) {
            int t = i % 200;
            ecg[i] = (float) (0.2 * Math.sin(2 * Math.PI * 0.3 * i / 250) + (t < 5 ? 1.5 - 0.3 * Math.abs(t - 2) : 0));
        }
        EcgRecorder recorder = new EcgRecorder("A4:C1:38:00:00:04", ecg);
        BleManager ble = BleManager.Companion.getInstance();
        ble.init(RuntimeEnvironment.getApplication());
        List<Float> samples = new ArrayList<>();
        int[] status = {-1};
        ble.setDataListener(new BleDataListener() {
            @Override public void onCollectStatus(int s) { status[0] = s; }
            @Override public void onEcgElectrodeStatus(int s) {}
            @Override public void onBatteryLevel(int s) {}
            @Override public void onRealMeterData(RealMeterData meter) {
                for (DevDataInfo value : meter.getValue2()) samples.add(value.getValue2());
            }
        });

        ble.connect(recorder.mac, "ECG-100");
        BleDeviceStandIn.await(() -> recorder.mac.equals(ble.getConnectedMac()));
        ble.startDataStream();
        BleDeviceStandIn.await(() -> status[0] == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));   // the recorder sends 25 samples every 100 ms
        assertEquals(ecg.length, samples.size());
        assertEquals(ecg[3], samples.get(3), 1e-6f);

        float[] received = new float[samples.size()];
        for (int i = 0; i < received.length; i++) received[i] = samples.get(i);
        assertEquals(75f, new NativeLib().calculateAvgHeartRate(received), 1f);
        ble.setDataListener(null);
        ble.disconnect();
        BleDeviceStandIn.await(() -> !ble.isConnected(recorder.mac));
    }
}
