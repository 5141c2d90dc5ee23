/* Stand-in for an ECG-100 recorder: answers the app's D5 (protocol 6, little-endian) frames (its serial,
 * key, pid 0060, vid and firmware), reports electrode contact when the user touches it and, once the
 * stream is switched on, sends the given samples 25 to a frame every 100 ms (250 Hz) on the main
 * looper's clock. */
package standin;

import android.os.Handler;
import android.os.Looper;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class EcgRecorder extends BleDeviceStandIn {
    private final float[] samples;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EcgRecorder(String mac, float[] samples) {
        super(mac, "ECG-100");
        this.samples = samples;
    }

    /** The electrode status frame: 0 none, 1 hands, 2 feet, 3 hands and feet. */
    public byte[] touch(int state) {
        return D5Frames.frame(6, 0x62, new byte[]{0, (byte) state});
    }

    @Override
    protected List<byte[]> answer(byte[] command) {
        int cmd = D5Frames.command(command);
        switch (cmd) {
            case 0x12: return List.of(D5Frames.frame(6, cmd, "ECG1SN0001".getBytes(StandardCharsets.UTF_8)));
            case 0x53: return List.of(D5Frames.frame(6, cmd, "ECGKEY0001".getBytes(StandardCharsets.UTF_8)));
            case 0x54: return List.of(D5Frames.frame(6, cmd, "0060".getBytes(StandardCharsets.UTF_8)));
            case 0x55: return List.of(D5Frames.frame(6, cmd, "0389".getBytes(StandardCharsets.UTF_8)));
            case 0xAF: return List.of(D5Frames.frame(6, cmd, "V1.0.0".getBytes(StandardCharsets.UTF_8)));
            case 0x61: break;
            default: return List.of(D5Frames.frame(6, cmd, new byte[]{0, 0}));
        }
        handler.removeCallbacksAndMessages(null);
        if (command[8] == 0) return List.of(D5Frames.frame(6, cmd, new byte[]{0, 0}));
        int[] units = new int[25];
        for (int i = 0; i + 25 <= samples.length; i += 25) {
            byte[] frame = D5Frames.frame(6, 0xC3, D5Frames.record(ByteOrder.LITTLE_ENDIAN, 1, 25,
                    Arrays.copyOfRange(samples, i, i + 25), units));
            handler.postDelayed(() -> send(frame), 100L * (i / 25 + 1));
        }
        return List.of(D5Frames.frame(6, cmd, new byte[]{0, command[8]}));
    }
}
