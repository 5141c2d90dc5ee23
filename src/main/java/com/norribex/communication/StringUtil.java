/*
 * Static helpers that convert between hexadecimal text, binary-digit text, byte arrays and Java
 * primitives for byte-level data. Hex text is read two characters per byte and written as
 * uppercase pairs, except in binaryString2hexString, which writes lowercase. Multi-byte numbers
 * come in big-endian pairs (most significant byte at index 0) and little-endian pairs (least
 * significant byte first). The int, long and short writers invert the readers of the same byte
 * order. No method keeps state, and the array readers throw when the array is too short.
 */
package com.norribex.communication;

import android.text.TextUtils;

public class StringUtil {

    /**
     * 字符串按照字节反转
     */
    public static String hexReverse(String str) {
        // Null, empty or odd-length input returns an empty string, because the loop reads
        // characters in pairs and an odd length would reach index -1.
        if (TextUtils.isEmpty(str) || str.length() % 2 != 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        // Walks the pairs from the end and keeps each pair's own character order, so "A1B2C3"
        // gives "C3B2A1".
        for (int i = str.length() - 1; i >= 0; i -= 2) {
            sb.append(str.charAt(i - 1)).append(str.charAt(i));
        }

        return sb.toString();
    }

    /**
     * 字符串转字节数组
     */
    public static byte[] invertStringToBytes(String str) {
        byte[] stringBytes = null;
        // An odd trailing character is ignored, and input shorter than two characters returns null
        // rather than an empty array.
        int number = str.length() / 2;
        if (number > 0) {
            stringBytes = new byte[number];
            String result = "";
            int i = 0;
            int j = 0;
            for (i = 0; i < number; i++) {
                result = str.substring(j, j + 2);
                // Integer.valueOf parses a value from 0 to 255 and byteValue keeps the low eight
                // bits, so "FF" becomes -1. A non-hex pair throws NumberFormatException.
                stringBytes[i] = (Integer.valueOf(result, 16)).byteValue();
                j += 2;
            }
        }
        return stringBytes;
    }

    /**
     * 字节转成字符串(会进行填0)
     */
    public static String byte2Hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff". A single digit gets a leading zero, so 10 gives "0a" and finally "0A".
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s);
        }

        return sb.toString().toUpperCase();
    }

    /**
     * 字节数组转16进制格式
     */
    public static String printByte2Hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s);
            // The comma goes only between bytes, so {10, -1} prints "0A,FF".
            if (i != b.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 16进制转2进制
     */
    public static String hexString2binaryString(String hexString) {
        if (hexString == null || hexString.length() % 2 != 0) {
            return null;
        }
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            // Prefixing four zeros and keeping the last four characters pads each hex digit to a
            // nibble: "5" gives "101", then "0000101", then "0101". So "A5" gives "10100101".
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(
                    hexString.substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    /**
     * 二进制转十六进制
     */
    public static String binaryString2hexString(String bString) {
        // The input must be a non-empty multiple of eight bits, or the method returns null.
        if (bString == null || bString.equals("") || bString.length() % 8 != 0) {
            return null;
        }
        StringBuffer tmp = new StringBuffer();
        int iTmp = 0;
        for (int i = 0; i < bString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                // Each four-bit group is summed with weights 8, 4, 2 and 1, and toHexString writes
                // lowercase, so "10100101" returns "a5".
                iTmp += Integer.parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();
    }

    /**
     * 从指定位置取两个字节，按高字节在前转成short类型
     *
     * @param src
     * @param pos
     * @return
     */
    public static short getShort(byte[] src, int pos) {
        // The high byte may sign-extend, but the short cast drops those bits. The low byte is
        // masked so its sign bits cannot overwrite the high byte. Bytes 0x12 and 0x34 at pos give
        // 0x1234, and pos + 1 must lie inside the array.
        int result = ((src[pos] << 8) | (src[pos + 1] & 0XFF));
        return (short) result;
    }

    /**
     * 将字节数组（0-3，低字节在前）转换为int
     *
     * @param data
     * @return {@link int}
     */
    public static int bytes2IntLittle(byte[] data) {
        int value;
        // Reads only indexes 0 to 3, so {0x78, 0x56, 0x34, 0x12} gives 0x12345678. Each byte is
        // masked to 0-255 before shifting so that negative bytes do not set higher bits.
        value = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) |
                ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
        return value;
    }

    /**
     * 将字节数组（0-3，高字节在前）转换为int
     *
     * @param data
     * @return {@link int}
     */
    public static int bytes2IntBig(byte[] data) {
        int value;
        // Reads the same bytes in the opposite order, so {0x12, 0x34, 0x56, 0x78} gives
        // 0x12345678.
        value = (data[3] & 0xFF) | ((data[2] & 0xFF) << 8) |
                ((data[1] & 0xFF) << 16) | ((data[0] & 0xFF) << 24);
        return value;
    }


    /**
     * byte[]转short 小端
     */
    public static short byteToShortLittle(byte[] buf) {
        // Index 0 is the low byte, so {0x34, 0x12} gives 0x1234.
        return (short) ((buf[1] << 8) | (buf[0] & 0xff));
    }

    /**
     * byte[]转short 大端
     *
     * @param buf
     * @return {@link short}
     */
    public static short byteToShortBig(byte[] buf) {
        return (short) ((buf[0] << 8) | (buf[1] & 0xff));
    }


    /**
     * 将字节数组转换为基本数据类型（long），小端
     *
     * @param data
     * @return {@link long}
     */
    public static long bytesToLongLittle(byte[] data) {
        long value;
        // Masking with 0xFFL makes each byte a long before it is shifted. An int shift by 32 or
        // more would wrap, because Java uses only the low five bits of an int shift distance.
        value = (data[0] & 0xFFL) | ((data[1] & 0xFFL) << 8L) |
                ((data[2] & 0xFFL) << 16L) | ((data[3] & 0xFFL) << 24L)
                | ((data[4] & 0xFFL) << 32L) | ((data[5] & 0xFFL) << 40L)
                | ((data[6] & 0xFFL) << 48L) | ((data[7] & 0xFFL) << 56L);
        return value;
    }

    /**
     * 将字节数组转换为基本数据类型（long），大端
     *
     * @param data
     */
    public static long bytesToLongBig(byte[] data) {
        long value;
        value = ((data[0] & 0xFFL) << 56L) | ((data[1] & 0xFFL) << 48L) |
                ((data[2] & 0xFFL) << 40L) | ((data[3] & 0xFFL) << 32L)
                | ((data[4] & 0xFFL) << 24L) | ((data[5] & 0xFFL) << 16L)
                | ((data[6] & 0xFFL) << 8L) | ((0xFFL & data[7]) << 0L);
        return value;
    }

    /**
     * int转byte[]
     */
    public static byte[] intToByteBig(int i) {
        byte[] b = new byte[4];
        // The & 0xFF after each shift keeps a single byte, so the arithmetic shift of a negative
        // value still yields the right bytes. For example, -2 gives {0xFF, 0xFF, 0xFF, 0xFE}.
        b[3] = (byte) (i & 0xFF);
        b[2] = (byte) (i >> 8 & 0xFF);
        b[1] = (byte) (i >> 16 & 0xFF);
        b[0] = (byte) (i >> 24 & 0xFF);
        return b;
    }

    /**
     * int转byte[]
     */
    public static byte[] intToByteLittle(int i) {
        byte[] bt = new byte[4];
        // Writes the reverse layout of intToByteBig: 0x12345678 gives {0x78, 0x56, 0x34, 0x12},
        // which bytes2IntLittle reads back.
        bt[0] = (byte) (i & 0xFF);
        bt[1] = (byte) (i >> 8 & 0xFF);
        bt[2] = (byte) (i >> 16 & 0xFF);
        bt[3] = (byte) (i >> 24 & 0xFF);
        return bt;
    }

    /**
     * long转byte[]
     */
    public static byte[] longToBytesBig(long x) {
        byte[] bt = new byte[8];
        bt[7] = (byte)(x & 0xFF);
        bt[6] = (byte)(x >> 8 & 0xFF);
        bt[5] = (byte)(x >> 16 & 0xFF);
        bt[4] = (byte)(x >> 24 & 0xFF);
        bt[3] = (byte)(x >> 32 & 0xFF);
        bt[2] = (byte)(x >> 40 & 0xFF);
        bt[1] = (byte)(x >> 48 & 0xFF);
        bt[0] = (byte)(x >> 56 & 0xFF);
        return bt;
    }

    /**
     * long转byte[]
     */
    public static byte[] longToBytesLittle(long x) {
        byte[] bt = new byte[8];
        bt[0] = (byte)(x & 0xFF);
        bt[1] = (byte)(x >> 8 & 0xFF);
        bt[2] = (byte)(x >> 16 & 0xFF);
        bt[3] = (byte)(x >> 24 & 0xFF);
        bt[4] = (byte)(x >> 32 & 0xFF);
        bt[5] = (byte)(x >> 40 & 0xFF);
        bt[6] = (byte)(x >> 48 & 0xFF);
        bt[7] = (byte)(x >> 56 & 0xFF);
        return bt;
    }

    /**
     * short转byte[]
     */
    /** IEEE 754 bits of the value, most significant byte first. */
    public static byte[] floatToBytes(float value) {
        return intToByteBig(Float.floatToIntBits(value));
    }

    /**
     * The short is widened with its sign before shifting, so -2 becomes {0xFF, 0xFE}, and
     * byteToShortBig reads it back.
     */
    public static byte[] shortToByteBig(short i) {
        byte[] b = new byte[2];
        b[1] = (byte) (i & 0xFF);
        b[0] = (byte) (i >> 8 & 0xFF);
        return b;
    }

    /**
     * short转byte[]
     */
    public static byte[] shortToByteLittle(short i) {
        byte[] bt = new byte[2];
        bt[0] = (byte) (i & 0xFF);
        bt[1] = (byte) (i >> 8 & 0xFF);
        return bt;
    }

}
