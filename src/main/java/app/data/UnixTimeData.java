/*
 * Reads an integer from bytes 1–4 and a seconds count from bytes 5–8, so the payload needs at
 * least 9 bytes.
 */
package app.data;

import java.nio.ByteOrder;
import java.util.Date;

public class UnixTimeData extends DataValue<TimestampedValue> {
    /**
     * Constructs a new DataValue object.
     *
     * @param data 原始数据
     */
    public UnixTimeData(byte[] data, ByteOrder byteOrder) {
        super(data, byteOrder);
    }

    @Override
    public void parse() {
        value = new TimestampedValue();
        // 解析逻辑
        // 第一个数值
        byte[] value1 = new byte[4];
        System.arraycopy(bytes, 1, value1, 0, value1.length);

        value.setValue(readInt(value1));

        // 第二个数值
        byte[] value2 = new byte[4];
        System.arraycopy(bytes, 5, value2, 0, value2.length);

        // Widened to long before ×1000 to get milliseconds without int overflow; e.g. 60 gives
        // 60000 ms.
        value.setTime(new Date((long) readInt(value2) * 1000));
    }
}
