package com.norribex.healthble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.callback.PairListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BleDeviceStandIn;
import standin.BpCuff;

@RunWith(RobolectricTestRunner.class)
public class BleManagerConnectTest {
    @Test
    public void connectsAndDisconnectsACuff() {
        BpCuff cuff = new BpCuff("A4:C1:38:00:00:01", 120, 80, 70);
        BleManager ble = BleManager.Companion.getInstance();
        ble.init(RuntimeEnvironment.getApplication());
        List<ConnectionState> states = new ArrayList<>();
        PairListener listener = (mac, state) -> states.add(state);
        ble.addPairListener(listener);

        ble.connect(cuff.mac, "BP-108");
        BleDeviceStandIn.await(() -> states.contains(ConnectionState.CONNECTED));
        assertEquals(ConnectionState.CONNECTING, states.get(0));
        assertEquals(cuff.mac, ble.getConnectedMac());
        assertTrue(ble.isDeviceConnected(cuff.mac));

        ble.disconnect();
        BleDeviceStandIn.await(() -> states.get(states.size() - 1) == ConnectionState.DISCONNECTED);
        assertFalse(ble.isConnected(cuff.mac));
        assertEquals("", ble.getConnectedMac());
        ble.removePairListener(listener);
    }
}
