/*
 * Base parser for payloads made of a header, a run of equal-sized DevDataInfo items and an
 * optional custom block whose form depends on customType. parse reads the header, slices the
 * items, then calls parseCustomData, which sizes the block through computeCustomDataLength; both
 * use offsets based on an 8-byte header, so subclasses with another header override parse. The
 * fields have no initializers, because parse runs inside the DataValue constructor and
 * initializers would run after it.
 */
package app.data;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:记录仪数据.
 */
public abstract class RecordData2 extends DataValue<List<DevDataInfo>> {

    // 标志位
    public int flag;

    // 所在档位
    public int gear;

    // 定制类型
    public int customType;

    // 保留位
    public int reserved;

    // 自定义数据
    public Object customData;

    // 选择位
    public int selectionBit;

    // 数据个数
    public int dataCount;

    // 单个数据的字节数
    public int dataLength;

    public RecordData2(byte[] data, ByteOrder byteOrder) {
        super(data, byteOrder);
    }

    /**
     * Constructs a new DataValue object.
     *
     * @param data    原始数据
     * @param byteOrder 字节序
     * @param cmd     命令
     */
    public RecordData2(byte[] data, ByteOrder byteOrder, int cmd) {
        super(data, byteOrder, cmd);
    }

    public int getGear() {
        return gear;
    }

    public int getSelectionBit() {
        return selectionBit;
    }

    public int getDataCount() {
        return dataCount;
    }

    public int getDataLength() {
        return dataLength;
    }

    public int getFlag() {
        return flag;
    }

    public int getCustomType() {
        return customType;
    }

    public int getReserved() {
        return reserved;
    }

    public Object getCustomData() {
        return customData;
    }

    /**
     * 计算自定义长度
     *
     * @return 自定义长度
     */
    public final int computeCustomDataLength() {
        // 定义一个整型变量来存储长度
        int length = 0;
        // 根据不同的自定义类型来计算长度
        switch (customType) {
            case 0:
                // 当自定义类型为0时，长度为0
                length = 0;
                break;
            case 1:
                // 当自定义类型为1时，长度为4
                length = 4;
                break;
            case 2:
                // 当自定义类型为2时，计算自定义数据的长度
                length = bytes.length - 8 - dataCount * dataLength;
                break;
            case 3:
                // 当自定义类型为3时，长度取自数据项后的一个字节
                length = bytes[8 + dataLength * dataCount] & 0xff;
                break;
            default:
                // Unknown types give length 0, and parseCustomData then leaves customData null.
                break;
        }
        return length;
    }

    @Override
    public void parse() {
        // 整体的长度需要大于数据头，否则返回
        if (bytes.length < 8) {
            // Below 8 bytes every field stays 0 and value stays null.
            return;
        }
        //1字节档位 1字节选择位 1字节数量 1字节单个数据的字节长度 1字节标志位 1字节定制类型 1字节保留位
        this.gear = bytes[1] & 0xFF;
        this.selectionBit = bytes[2] & 0xFF;
        this.dataCount = bytes[3] & 0xFF;
        this.dataLength = bytes[4] & 0xFF;
        this.flag = bytes[5] & 0xFF;
        this.customType = bytes[6] & 0xFF;
        this.reserved = bytes[7] & 0xFF;

        value = new ArrayList<>();
        for (int i = 0; i < dataCount; i++) {
            byte[] itemByte = new byte[dataLength];
            // Item i starts at 8 + i·dataLength; DevDataInfo reads 8 bytes, so dataLength must be
            // at least 8, and the payload must cover all items or arraycopy throws.
            System.arraycopy(bytes, i * dataLength + 8, itemByte, 0, dataLength);
            DevDataInfo devDataInfo = new DevDataInfo(itemByte, byteOrder, command);
            value.add(devDataInfo);
        }
        // 读取自定义数据
        parseCustomData();
    }

    public final void parseCustomData() {
        // 解析自定义数据
        int length = computeCustomDataLength();
        // A zero length gives an empty array and skips the copy.
        byte[] bytes2 = new byte[length];
        if(length > 0){
            System.arraycopy(bytes, 8 + dataLength * dataCount, bytes2, 0, bytes2.length);
        }

        switch (customType) {
            case 0:
                return;
            case 1:
                // 当自定义类型为1时，读取整数并乘以1000
                customData = (long) readInt(bytes2) * 1000;
                break;
            case 2:
                customData = bytes2;
                break;
            case 3:
                // The first copy began at the prefix byte; this one starts after it, e.g. prefix 3
                // at index 24 gives bytes 25–27.
                System.arraycopy(bytes, 8 + dataLength * dataCount + 1, bytes2, 0, bytes2.length);
                customData = bytes2;
                break;
            default:
        }
    }

}
