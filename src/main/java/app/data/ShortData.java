/*
 * Reads a 2-byte short from bytes 1–2, after the command byte; the payload needs at least 3 bytes.
 */
package app.data;

import java.nio.ByteOrder;

public class ShortData extends DataValue<Short> {

    /**
     * Constructs a new DataValue object.
     *
     * @param data 原始数据
     */
    public ShortData(byte[] data, ByteOrder byteOrder) {
        super(data, byteOrder);
    }

    @Override
    public void parse() {
        // 从第2个字节开始解析整数
        byte[] intBytes = new byte[2];

        System.arraycopy(bytes, 1, intBytes, 0, 2);

        this.value = readShort(intBytes);
    }
    @Override
    public String toString() {
        return "ShortData{" +
            "value=" + value +
            '}';
    }
}
