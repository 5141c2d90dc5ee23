/*
 * Uses RecordData2's parse unchanged, so the payload is read with the 8-byte header; only toString
 * is added.
 */
package app.data;

import java.nio.ByteOrder;

public class DataLoggerData extends RecordData2 {

    /**
     * Constructs a new DataValue object.
     *
     * @param data    原始数据
     * @param byteOrder 字节序
     * @param cmd     命令
     */
    public DataLoggerData(byte[] data, ByteOrder byteOrder, int cmd) {
        super(data, byteOrder, cmd);
    }

    @Override
    public String toString() {
        // value and customData are null when the payload was under 8 bytes or customType carried
        // no block.
        return "DataLoggerData{" +
            "gear=" + gear +
            ", selectionBit=" + selectionBit +
            ", dataCount=" + dataCount +
            ", dataLength=" + dataLength +
            ", flag=" + flag +
            ", customType=" + customType +
            ", reserved=" + reserved +
            ", customData=" + customData +
            ", value=" + value +
            '}';
    }
}
