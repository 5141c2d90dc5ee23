/* Stand-in for a DT-26 thermometer: answers the app's D5 (protocol 5) frames and, once measuring,
 * sends the given ambient temperature, humidity and body temperature; a sync gets its stored readings. */
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class DtThermometer extends BleDeviceStandIn {
    private final float ambient;
    private final float humidity;
    private final float body;
    /** Stored readings (ambient, humidity, body), sent as data-logger records. */
    public final List<float[]> stored = new java.util.ArrayList<>();

    public DtThermometer(String mac, float ambient, float humidity, float body) {
        super(mac, "DT-26");
        this.ambient = ambient;
        this.humidity = humidity;
        this.body = body;
    }

    private static byte[] reply(int cmd, byte[] data) {
        return D5Frames.frame(5, cmd, data);
    }

    /** The reading the thermometer sends while measuring. */
    public byte[] realData() {
        return reply(0xC3, D5Frames.record(ByteOrder.BIG_ENDIAN, 1, 3, new float[]{ambient, humidity, body},
                new int[]{34, 43, 34}));
    }

    @Override
    protected List<byte[]> answer(byte[] command) {
        int cmd = D5Frames.command(command);
        switch (cmd) {
            case 0x12: return List.of(reply(cmd, "DT26SN0001".getBytes(StandardCharsets.UTF_8)));
            case 0x53: return List.of(reply(cmd, "DTKEY0001".getBytes(StandardCharsets.UTF_8)));
            case 0x54: return List.of(reply(cmd, "0050".getBytes(StandardCharsets.UTF_8)));
            case 0x55: return List.of(reply(cmd, "0389".getBytes(StandardCharsets.UTF_8)));
            case 0xAF: return List.of(reply(cmd, "V1.0.3".getBytes(StandardCharsets.UTF_8)));
            case 0x56: return List.of(reply(cmd, ByteBuffer.allocate(8).putInt(8).putInt(0).array()));
            case 0xB1: return List.of(reply(cmd, ByteBuffer.allocate(4).putInt(stored.size()).array()));
            case 0xB2: {
                List<byte[]> out = new java.util.ArrayList<>();
                for (int i = 0; i < stored.size(); i++) {
                    byte[] record = D5Frames.record(ByteOrder.BIG_ENDIAN, 1, 3, stored.get(i), new int[]{34, 43, 34});
                    // group number and one spare byte before the record
                    out.add(reply(cmd, ByteBuffer.allocate(record.length + 5).putInt(i + 1).put((byte) 0).put(record).array()));
                }
                return out;
            }
            case 0x60: return List.of(reply(cmd, new byte[]{0, 1}), realData());
            default: return List.of(reply(cmd, new byte[]{0, 0}));
        }
    }
}
