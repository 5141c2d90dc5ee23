/*
 * Reads a 4-byte integer from bytes 1–4, after the command byte; a payload under 5 bytes makes
 * arraycopy throw.
 */
package app.data;

import java.nio.ByteOrder;

public class IntData extends DataValue<Integer> {

    /**
     * Constructs a new DataValue object.
     *
     * @param data 原始数据
     */
    public IntData(byte[] data, ByteOrder byteOrder) {
        super(data, byteOrder);
    }

    @Override
    public void parse() {
        // 从第2个字节开始解析整数
        byte[] intBytes = new byte[4];
        System.arraycopy(bytes, 1, intBytes, 0, 4);
        this.value = readInt(intBytes);
    }

    @Override
    public String toString() {
        return "IntData{" +
            "value=" + value +
            '}';
    }
}
