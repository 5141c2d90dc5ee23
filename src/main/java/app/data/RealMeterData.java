/*
 * Real-time meter payload parsed by RecordData2 unchanged: 8-byte header, equal-sized DevDataInfo
 * items, then an optional custom block.
 */
package app.data;

import java.nio.ByteOrder;

/**
 * 描述:实时数据.
 */
public class RealMeterData extends RecordData2 {

    /**
     * Constructs a new DataValue object.
     *
     * @param data    原始数据
     * @param byteOrder 字节序
     * @param cmd     命令
     */
    public RealMeterData(byte[] data, ByteOrder byteOrder, int cmd) {
        super(data, byteOrder, cmd);
    }

    @Override
    public String toString() {
        // Lists the header fields, the item list and the custom data; value is null for a payload
        // under 8 bytes.
        return "RealMeterData{" +
            ", gear=" + gear +
            ", selectionBit=" + selectionBit +
            ", dataCount=" + dataCount +
            ", dataLength=" + dataLength +
            ", flag=" + flag +
            ", customType=" + customType +
            ", reserved=" + reserved +
            ", dataValueList=" + value +
            ", customData=" + customData +
            '}';
    }
}
