/*
 * Decodes a calibration payload into three integers held in a TripleValue; parse runs from the
 * DataValue constructor, so the values are ready once the object is built.
 */
package app.data;

import java.nio.ByteOrder;

/**
 * 描述:校准点数据.
 */
public class CalibrationPointData extends DataValue<TripleValue> {
    /**
     * Constructs a new DataValue object.
     *
     * @param data    原始数据
     * @param byteOrder 字节序
     */
    public CalibrationPointData(byte[] data, ByteOrder byteOrder) {
        super(data, byteOrder);
    }

    @Override
    public void parse() {
        // 对原始数据的解析
        byte[] intBytes1 = new byte[2];
        // Byte 0 is the command byte, so the three 2-byte fields sit at 1–2, 3–4 and 5–6; a
        // payload under 7 bytes makes arraycopy throw.
        System.arraycopy(bytes, 1, intBytes1, 0, intBytes1.length);
        byte[] intBytes2 = new byte[2];
        System.arraycopy(bytes, 3, intBytes2, 0, intBytes2.length);
        byte[] intBytes3 = new byte[2];
        System.arraycopy(bytes, 5, intBytes3, 0, intBytes3.length);

        // 添加数据区域
        this.value = new TripleValue();
        this.value.setFirst(readShort(intBytes1));
        this.value.setSecond(readShort(intBytes2));
        this.value.setThird(readShort(intBytes3));
    }
}
