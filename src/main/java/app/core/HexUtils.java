package app.core;

import java.text.SimpleDateFormat;

public final class HexUtils {
    public static SimpleDateFormat myFmt;
    public static String text;

    /**
     * Returns the bytes as two-digit lowercase hex, joined by {@code append};
     * null when there are no bytes.
     */
    public static String bytesToHexString(byte[] bytes, String append) {
        String TIME = "";
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 avoids sign extension, e.g. byte -1 becomes 255, hex ff, not
            // ffffffff.
            int v = bytes[i] & 255;
            String hexStr = Integer.toHexString(v);
            if (hexStr.length() < 2) {
                TIME += "0";
            }
            TIME = TIME + hexStr;
            // The separator goes only between bytes: {0x0a, 0x1b} with ":" gives "0a:1b".
            if (append.length() > 0 && i < bytes.length - 1) {
                TIME = TIME + append;
            }
        }
        return TIME;
    }

    /** Returns the low 48 bits of {@code id} as 6 big-endian bytes. */
    public static byte[] longToBytes(long id) {
        byte[] byteNum = new byte[6];
        for (int ix = 0; ix < 6; ix++) {
            // Most significant byte first; bits of id above the low 48 are dropped.
            int Num = (6 - ix) - 1;
            byteNum[ix] = (byte) ((id >> (Num * 8)) & 255);
        }
        return byteNum;
    }
}
