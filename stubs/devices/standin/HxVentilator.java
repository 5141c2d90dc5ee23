/* Stand-in for an HX-660 ventilator: sends real-time frames (D5, protocol 7) with the given
 * pressure in cmH2O, one decimal. */
package standin;

import java.nio.ByteBuffer;
import java.util.List;

public class HxVentilator extends BleDeviceStandIn {
    private final float pressure;

    public HxVentilator(String mac, float pressure) {
        super(mac, "HSC-HX660");
        this.pressure = pressure;
    }

    /** Pressure block at frame index 14: 4-byte value, decimals, reserved, unit ('L' = cmH2O). */
    public byte[] realData() {
        ByteBuffer data = ByteBuffer.allocate(14);
        data.position(3);
        data.put((byte) 7);
        data.position(7);
        data.putInt(Math.round(pressure * 10)).put((byte) 1).put((byte) 0).put((byte) 'L');
        return D5Frames.frame(7, 0xC3, data.array());
    }

    @Override
    protected List<byte[]> answer(byte[] command) {
        return List.of();
    }
}
