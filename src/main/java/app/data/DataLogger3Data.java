/*
 * Parses a logger payload with the same 13-byte header, item run and custom block as
 * DataLogger2Data: command byte, group number in bytes 1–4, single-byte fields from 6 to 12, items
 * from 13. It differs only in custom type 1, which is stored as a plain Integer with no scaling.
 * It overrides RecordData2.parse, so the base class's 8-byte offsets are not used here.
 */
package app.data;

import java.nio.ByteOrder;
import java.util.ArrayList;

public class DataLogger3Data extends RecordData2 {

    // 组号
    public int groupNumber;

    /**
     * Constructs a new DataValue object.
     *
     * @param data    原始数据
     * @param byteOrder 字节序
     * @param cmd     命令
     */
    public DataLogger3Data(byte[] data, ByteOrder byteOrder, int cmd) {
        super(data, byteOrder, cmd);
    }

    /**
     * 计算自定义长度
     *
     * @return 自定义长度
     */
    private int computeLength() {
        // 定义一个整型变量来存储长度
        int length = 0;
        // 根据不同的自定义类型来计算长度
        switch (customType) {
            case 0:
                // 当自定义类型为0时，长度为0
                length = 0;
                break;
            case 1:
                length = 4;
                break;
            case 2:
                // 当自定义类型为2时，计算自定义数据的长度（数据头为13字节）
                length = bytes.length - 13 - dataCount * dataLength;
                break;
            case 3:
                // 当自定义类型为3时，长度取自数据项后的一个字节
                length = bytes[13 + dataLength * dataCount ] & 0xff;
                break;
            default:
                break;
        }
        return length;
    }

    private void readCustomData() {
        int length = computeLength();
        byte[] bytes2 = new byte[length];
        if(length > 0){
            // For type 3 this first copy starts at the prefix byte; case 3 repeats it from the
            // next byte, replacing the contents.
            System.arraycopy(bytes, 13 + dataLength * dataCount, bytes2, 0, bytes2.length);
        }

        switch (customType) {
            case 0:
                return;
            case 1:
                // 当自定义类型为1时，读取整数
                customData = readInt(bytes2);
                break;
            case 2:
                customData = bytes2;
                break;
            case 3:
                System.arraycopy(bytes, 13 + dataLength * dataCount + 1, bytes2, 0, bytes2.length);
                customData = bytes2;
                break;
            default:
        }
    }

    @Override
    public void parse() {
        // 整体的长度需要大于数据头，否则返回
        if (bytes.length < 13) {
            // Under 13 bytes nothing is parsed: fields stay zero and value stays null.
            return;
        }

        // 从第2个字节开始解析整数
        byte[] intBytes = new byte[4];
        // Byte 0 is the command byte and byte 5 is skipped.
        System.arraycopy(bytes, 1, intBytes, 0, 4);
        this.groupNumber = readInt(intBytes);

        gear = bytes[6] & 0xFF;
        selectionBit = bytes[7] & 0xFF;
        // 获取数据条数
        dataCount = bytes[8] & 0xFF;

        // 获取单条数据的字节数
        dataLength = bytes[9] & 0xFF;

        flag = bytes[10] & 0xFF;

        customType = bytes[11] & 0xFF;

        reserved = bytes[12] & 0xFF;

        // 转存数据项
        value = new ArrayList<>();
        // Item i starts at 13 + i·dataLength; the payload must cover every item or arraycopy
        // throws.
        for (int i = 0; i < dataCount; i++) {
            byte[] itemByte = new byte[dataLength];
            System.arraycopy(bytes, i * dataLength + 13, itemByte, 0, dataLength);
            DevDataInfo devDataInfo = new DevDataInfo(itemByte, byteOrder, command);
            value.add(devDataInfo);
        }
        // 读取自定义数据
        readCustomData();
    }

    @Override
    public String toString() {
        return "DataLogger3Data{" +
            "groupNumber=" + groupNumber +
            ", gear=" + gear +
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
