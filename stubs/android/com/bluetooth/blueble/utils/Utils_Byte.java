/* Stand-in for the byte helpers of the blueble BLE library (com.bluetooth.blueble), which no registry serves: the members the app calls. */
package com.bluetooth.blueble.utils;

public final class Utils_Byte {
    private Utils_Byte() {
    }

    /** IEEE 754 float from four bytes, most significant first. */
    public static float bytesToFloat(byte[] bytes) {
        int bits = (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
        return Float.intBitsToFloat(bits);
    }

    public static int unsignedByte(byte b) {
        return b & 0xFF;
    }
}
