/* Frame builder of the stand-ins that speak the app's D5 protocol (thermometer, ECG, ventilator). */
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class D5Frames {
    private D5Frames() {
    }

    /** D5, protocol, 4-byte length (command + data), command, data, 0D. */
    static byte[] frame(int protocol, int cmd, byte[] data) {
        ByteOrder order = protocol == 6 || protocol == 8 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        ByteBuffer b = ByteBuffer.allocate(data.length + 8).order(order);
        b.put((byte) 0xD5).put((byte) protocol).putInt(data.length + 1).put((byte) cmd).put(data).put((byte) 0x0D);
        return b.array();
    }

    /** Command byte of an app frame of this protocol. */
    static int command(byte[] frame) {
        return frame.length > 6 && (frame[0] & 0xFF) == 0xD5 ? frame[6] & 0xFF : -1;
    }

    /** A real-data record: 7 header bytes, then per value a 4-byte float, decimals, mark, unit, other mark. */
    static byte[] record(ByteOrder order, int selection, int flag, float[] values, int[] units) {
        ByteBuffer b = ByteBuffer.allocate(7 + 8 * values.length).order(order);
        b.put((byte) 0).put((byte) selection).put((byte) values.length).put((byte) 8).put((byte) flag)
                .put((byte) 0).put((byte) 0);
        for (int i = 0; i < values.length; i++) {
            b.putFloat(values[i]).put((byte) 1).put((byte) 0).put((byte) units[i]).put((byte) 0);
        }
        return b.array();
    }
}
