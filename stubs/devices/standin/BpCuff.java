/* Stand-in for a BP-108B blood-pressure cuff (the model the device tab lists): answers the app's cuff frames with the given reading,
 * and a sync with the readings it stored (systolic, diastolic, pulse), taken one a minute until a
 * minute ago. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BpCuff extends BleDeviceStandIn {
    private final int systolic;
    private final int diastolic;
    private final int pulse;
    public final List<int[]> stored = new ArrayList<>();

    public BpCuff(String mac, int systolic, int diastolic, int pulse) {
        super(mac, "BP-108B");
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
    }

    /** [total length, 0x02, code, payload…, checksum]. */
    static byte[] frame(int code, int... payload) {
        byte[] f = new byte[payload.length + 4];
        f[0] = (byte) f.length;
        f[1] = 0x02;
        f[2] = (byte) code;
        int sum = f[0] + f[1] + code;
        for (int i = 0; i < payload.length; i++) {
            f[3 + i] = (byte) payload[i];
            sum += payload[i];
        }
        f[f.length - 1] = (byte) sum;
        return f;
    }

    static byte[] text(int code, String value) {
        byte[] s = value.getBytes(StandardCharsets.UTF_8);
        int[] p = new int[s.length];
        for (int i = 0; i < s.length; i++) p[i] = s[i];
        return frame(code, p);
    }

    @Override
    protected List<byte[]> answer(byte[] command) {
        if (command.length < 4 || command[1] != 0x02) return List.of();
        switch (command[2]) {
            // its serial number ends in the last two bytes of its MAC
            case 0x10: return List.of(text(0x90, "BP108SN" + mac.substring(12).replace(":", "")));
            case 0x11: return List.of(text(0x91, "KEY-"), text(0x92, "0001"));
            case 0x12: return List.of(text(0x93, "0041"));
            case 0x13: return List.of(text(0x94, "0389"));
            case 0x14: return List.of(frame(0x95));
            case 0x16: return List.of(frame(0x97));
            case 0x17: {
                // the stored readings were taken one a minute, the last a minute ago
                List<byte[]> out = new ArrayList<>();
                for (int i = 0; i < stored.size(); i++) {
                    int[] r = stored.get(i);
                    java.util.Calendar at = java.util.Calendar.getInstance();
                    at.add(java.util.Calendar.MINUTE, i - stored.size());
                    out.add(frame(0xA0, at.get(java.util.Calendar.YEAR) - 2000, at.get(java.util.Calendar.MONTH) + 1,
                            at.get(java.util.Calendar.DAY_OF_MONTH)));
                    out.add(frame(0xA1, at.get(java.util.Calendar.HOUR_OF_DAY), at.get(java.util.Calendar.MINUTE)));
                    out.add(frame(0x9E, r[0] >> 8, r[0] & 0xFF, r[1], r[2]));
                }
                out.add(frame(0xA2));
                return out;
            }
            case 0x15: {
                List<byte[]> out = new ArrayList<>(Arrays.asList(frame(0x96), frame(0x98), frame(0x99)));
                out.add(frame(0x9D, 0x10 | (systolic >> 8), systolic & 0xFF));
                // taken now, by the cuff's clock
                java.util.Calendar now = java.util.Calendar.getInstance();
                out.add(frame(0xA0, now.get(java.util.Calendar.YEAR) - 2000, now.get(java.util.Calendar.MONTH) + 1,
                        now.get(java.util.Calendar.DAY_OF_MONTH)));
                out.add(frame(0xA1, now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE)));
                out.add(frame(0x9E, systolic >> 8, systolic & 0xFF, diastolic, pulse));
                return out;
            }
            default: return List.of();
        }
    }
}
