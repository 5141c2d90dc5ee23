package app.data;

import java.nio.ByteOrder;

public class FloatData extends DataValue<Float> {
    /**
     * Constructs a new DataValue object.
     *
     * @param data 原始数据
     */
    public FloatData(byte[] data, ByteOrder byteOrder) {
        super(data, byteOrder);
    }

    @Override
    public void parse() {
        // 从第2个字节开始解析浮点数
        byte[] intBytes = new byte[4];
        System.arraycopy(bytes, 1, intBytes, 0, 4);
        this.value = readFloat(intBytes);
    }
}
