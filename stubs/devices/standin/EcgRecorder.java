/* Stand-in for an ECG-100 recorder: answers the app's D5 (protocol 6, little-endian) frames and,
 * once the stream is switched on, sends the given samples 25 to a frame. */
package standin;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EcgRecorder extends BleDeviceStandIn {
    private final float[] samples;

    public EcgRecorder(String mac, float[] samples) {
        super(mac, "ECG-100");
        this.samples = samples;
    }

    @Override
    protected List<byte[]> answer(byte[] command) {
        int cmd = D5Frames.command(command);
        if (cmd != 0x61) return List.of(D5Frames.frame(6, cmd, new byte[]{0, 0}));
        List<byte[]> out = new ArrayList<>();
        out.add(D5Frames.frame(6, cmd, new byte[]{0, command[8]}));
        if (command[8] == 0) return out;
        int[] units = new int[25];
        for (int i = 0; i + 25 <= samples.length; i += 25) {
            float[] chunk = Arrays.copyOfRange(samples, i, i + 25);
            out.add(D5Frames.frame(6, 0xC3, D5Frames.record(ByteOrder.LITTLE_ENDIAN, 1, 25, chunk, units)));
        }
        return out;
    }
}
