/*
 * Turns everything after the command byte into text; a 1-byte payload gives empty input, and an
 * empty payload makes the array size negative and throws.
 */
package app.data;

import java.nio.ByteOrder;

public class StringData extends DataValue<String> {

    /**
     * Constructs a new DataValue object.
     *
     * @param data 原始数据
     */
    public StringData(byte[] data, ByteOrder byteOrder) {
        super(data, byteOrder);
    }

    @Override
    public void parse() {
        // 从第2个字节开始解析字符串
        byte[] intBytes = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, intBytes, 0, intBytes.length);
        this.value = bytesToString(intBytes);
    }
}
