/* Stand-in for an HX-660 ventilator: answers the app's D5 (protocol 7) identity and Wi-Fi set-up
 * frames (it joins any network it is given) and sends real-time frames with the given pressure in
 * cmH2O, one decimal. */
package standin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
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
        int cmd = D5Frames.command(command);
        switch (cmd) {
            // its serial number ends in the last two bytes of its MAC
            case 0x12: return List.of(text(cmd, "HX660SN" + mac.substring(12).replace(":", "")));
            case 0x53: return List.of(text(cmd, "HXKEY0001"));
            case 0x54: return List.of(text(cmd, "0026"));
            case 0x55: return List.of(text(cmd, "0389"));
            case 0xAF: return List.of(text(cmd, "V2.0.1"));
            default: return List.of(D5Frames.frame(7, cmd, new byte[]{0, 0}));
        }
    }

    private static byte[] text(int cmd, String value) {
        return D5Frames.frame(7, cmd, value.getBytes(StandardCharsets.UTF_8));
    }
}
