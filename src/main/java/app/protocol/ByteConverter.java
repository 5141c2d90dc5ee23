/*
 * Converts between Java primitives and raw byte arrays for the protocol classes. The public
 * byteOrder field, which defaults to big-endian, controls the order used by the unsuffixed helpers
 * (writeInt, readInt, readShort, readFloat, readDouble and the others). The BE and LE variants are
 * final and ignore that field. Subclasses such as PacketDecoder switch byteOrder per frame before
 * reading, so the same call can decode different frames in different orders. Read methods use only
 * the leading bytes of the array and throw ArrayIndexOutOfBoundsException when it is too short. A
 * hex formatter and a string decoder are also provided.
 */
package app.protocol;

import java.nio.ByteOrder;

public abstract class ByteConverter {


    /*
     * 大段序、小段序
     * */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ByteConverter() {
    }

    /**
     * Any order other than BIG_ENDIAN takes the little-endian path.
     */
    public byte[] writeInt(int value) {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return writeIntBE(value);
        }
        return writeIntLE(value);
    }

    /**
     * Reads sub[0..3]; bytes beyond index 3 are ignored.
     */
    public int readInt(byte[] sub) {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return readIntBE(sub);
        }
        return readIntLE(sub);
    }

    /*
     * 大段序
     * */
    public final int readIntBE(byte[] buffer) {
        // Each byte is masked with 0xFF so its sign bit is not extended; without the mask, a byte
        // 0x80 would become 0xFFFFFF80 and overwrite the higher bytes in the OR.
        return (buffer[3] & 0xFF) | (buffer[2] & 0xFF) << 8 | (buffer[1] & 0xFF) << 16 | (buffer[0] & 0xFF) << 24;
    }

    /**
     * Most significant byte first: 0x12345678 becomes {0x12, 0x34, 0x56, 0x78}.
     */
    public final byte[] writeIntBE(int value) {
        byte[] b = new byte[4];
        b[3] = (byte) (value & 0xFF);
        b[2] = (byte) ((value >> 8) & 0xFF);
        b[1] = (byte) ((value >> 16) & 0xFF);
        b[0] = (byte) ((value >> 24) & 0xFF);
        return b;
    }
    /*
     * 小段序
     * */

    public final int readIntLE(byte[] buffer) {
        // Least significant byte first: {0x78, 0x56, 0x34, 0x12} reads back as 0x12345678.
        return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8 | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24;
    }

    public final byte[] writeIntLE(int value) {
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xFF);
        b[1] = (byte) ((value >> 8) & 0xFF);
        b[2] = (byte) ((value >> 16) & 0xFF);
        b[3] = (byte) ((value >> 24) & 0xFF);
        return b;
    }

    public short readShort(byte[] sub) {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return readShortBE(sub);
        }
        return readShortLE(sub);
    }

    public byte[] writeShort(short value){
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return writeShortBE(value);
        }
        return writeShortLE(value);
    }

    public final short readShortBE(byte[] buffer) {
        // The high byte is left sign-extended, but the cast to short drops the extra bits: {0xFF,
        // 0x80} gives 0xFFFFFF80 | 0x80, which casts to 0xFF80, or -128.
        return (short) ((buffer[0] << 8) | (buffer[1] & 0xFF));
    }

    public final byte[] writeShortBE(short value) {
        byte[] bs = new byte[2];
        bs[1] = (byte) (value & 0xFF);
        bs[0] = (byte) ((value >> 8) & 0xFF);
        return bs;
    }

    public final short readShortLE(byte[] buffer) {
        return (short) ((buffer[1] << 8) | (buffer[0] & 0xFF));
    }

    public final byte[] writeShortLE(short value) {
        byte[] bs = new byte[2];
        bs[0] = (byte) (value & 0xFF);
        bs[1] = (byte) ((value >> 8) & 0xFF);
        return bs;
    }

    public long readLong(byte[] sub) {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return readLongBE(sub);
        }
        return readLongLE(sub);
    }

    public final long readLongBE(byte[] bytes) {
        // The 0xFFL mask does the shift in long arithmetic; an int mask shifted by 56 would wrap
        // the shift count modulo 32 and put the byte in the wrong place.
        return ((bytes[0] & 0xFFL) << 56) |
                ((bytes[1] & 0xFFL) << 48) |
                ((bytes[2] & 0xFFL) << 40) |
                ((bytes[3] & 0xFFL) << 32) |
                ((bytes[4] & 0xFFL) << 24) |
                ((bytes[5] & 0xFFL) << 16) |
                ((bytes[6] & 0xFFL) << 8) |
                ((bytes[7] & 0xFFL) << 0);
    }

    public byte[] writeLong(long value) {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return writeLongBE(value);
        }
        return writeLongLE(value);
    }

    public final byte[] writeLongBE(long value) {
        byte[] bs = new byte[8];
        bs[7] = (byte) (value & 0xFF);
        bs[6] = (byte) ((value >> 8) & 0xFF);
        bs[5] = (byte) ((value >> 16) & 0xFF);
        bs[4] = (byte) ((value >> 24) & 0xFF);
        bs[3] = (byte) ((value >> 32) & 0xFF);
        bs[2] = (byte) ((value >> 40) & 0xFF);
        bs[1] = (byte) ((value >> 48) & 0xFF);
        bs[0] = (byte) ((value >> 56) & 0xFF);
        return bs;
    }

    public final long readLongLE(byte[] bytes) {
        return ((bytes[0] & 0xFFL) << 0) |
                ((bytes[1] & 0xFFL) << 8) |
                ((bytes[2] & 0xFFL) << 16) |
                ((bytes[3] & 0xFFL) << 24) |
                ((bytes[4] & 0xFFL) << 32) |
                ((bytes[5] & 0xFFL) << 40) |
                ((bytes[6] & 0xFFL) << 48) |
                ((bytes[7] & 0xFFL) << 56);
    }

    public final byte[] writeLongLE(long value) {
        byte[] bs = new byte[8];
        bs[0] = (byte) (value & 0xFF);
        bs[1] = (byte) ((value >> 8) & 0xFF);
        bs[2] = (byte) ((value >> 16) & 0xFF);
        bs[3] = (byte) ((value >> 24) & 0xFF);
        bs[4] = (byte) ((value >> 32) & 0xFF);
        bs[5] = (byte) ((value >> 40) & 0xFF);
        bs[6] = (byte) ((value >> 48) & 0xFF);
        bs[7] = (byte) ((value >> 56) & 0xFF);
        return bs;
    }

    public float readFloat(byte[] sub) {
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return readFloatBE(sub);
        }
        return readFloatLE(sub);
    }

    /**
     * Reinterprets the bits rather than converting the value: LE bytes {00, 00, 80, 3F} give
     * 0x3F800000, which is 1.0f.
     */
    public final float readFloatLE(byte[] buffer) {
        return Float.intBitsToFloat(readIntLE(buffer));
    }

    public final float readFloatBE(byte[] buffer) {
        return Float.intBitsToFloat(readIntBE(buffer));
    }

    /**
     * Goes through writeInt, so it follows byteOrder just as readFloat does; with big-endian
     * order, 1.0f is written as {3F, 80, 00, 00}.
     */
    public byte[] writeFloat(float value){
        return writeInt(Float.floatToIntBits(value));
    }

    public final double readDouble(byte[] sub) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // The shift is 8*(7-i) for big-endian and 8*i otherwise; sub[0] therefore lands in
            // bits 56-63 or bits 0-7.
            value |= ((long) (sub[i] & 0xff)) << (byteOrder == ByteOrder.BIG_ENDIAN ? 8 * (7 - i) : 8 * i);
        }
        return Double.longBitsToDouble(value);
    }

    /**
     * Decodes with the platform default charset and returns null, not an empty string, for a null
     * or empty array.
     */
    public String bytesToString(byte[] sub) {
        if (sub != null && sub.length > 0)
            return new String(sub);
        else
            return null;
    }

    public String bytesToHex(byte[] data) {
        StringBuffer valueBuf = new StringBuffer(data.length);
        for (int i = 0; i < data.length; i++) {
            // toHexString drops the leading zero, so 0x0A gives "a"; the next step pads it and
            // upper-cases it to "0A".
            String v = Integer.toHexString(data[i] & 0xFF);
            if (v.length() < 2) {
                valueBuf.append(0);
            }
            valueBuf.append(v.toUpperCase());
        }
        return valueBuf.toString();
    }

}
