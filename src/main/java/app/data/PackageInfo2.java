/*
 * Splits a raw package into header fields and a typed DataValue. The constructor calls
 * parseHeader, which picks the byte order from the version, reads length and command, then builds
 * the DataValue subclass chosen by DataType; that subclass parses itself while being constructed.
 * If the length is out of range or DataType yields null, valueEnum or data stay null.
 */
package app.data;

import app.model.DataType;
import app.protocol.ByteConverter;
import java.nio.ByteOrder;

public class PackageInfo2 extends ByteConverter {

    /**
     * 版本
     */
    public int version;

    /**
     * 数据长度
     */
    public int length;

    // 数据类型
    public DataType valueEnum;

    public int command;

    // 数据本体
    public DataValue data;

    @Override
    public String toString() {
        return "PackageInfo{" +
            "valueEnum=" + valueEnum +
            ", version=" + version +
            ", length=" + length +
            ", cmd=" + command +
            ", data=" + data +
            '}';
    }

    public int getVersion() {
        return version;
    }

    public int getCommand() {
        return command;
    }

    // 获取数据
    public DataValue getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public DataType getValueEnum() {
        return valueEnum;
    }

    // 可以解析成具体的类型
    public PackageInfo2(byte[] data) {
        parseHeader(data);
    }

    // 将实际的数据分类
    public final void parseHeader(byte[] data) {
        // 解析数据段
        // 获取版本
        version = data[1] & 0xff;

        // Versions 5 and 7 are big-endian, 6 and 8 little-endian; any other version leaves
        // byteOrder unchanged.
        switch (version) {
            case 5:
            case 7:
                byteOrder = ByteOrder.BIG_ENDIAN;
                break;
            case 6:
            case 8:
                byteOrder = ByteOrder.LITTLE_ENDIAN;
                break;
        }

        // 获取长度
        byte[] lengthByte = new byte[4];

        // Bytes 2–5 hold the payload length and byte 6 the command.
        System.arraycopy(data, 2, lengthByte, 0, 4);

        length = readInt(lengthByte);

        // 获取指令
        command = data[6] & 0xff;

        // 长度超出实际数据范围时不解析
        if (length < 0 || length > data.length - 6) {
            // The payload is counted from byte 6, so e.g. a 20-byte array allows a length up to
            // 14; larger or negative lengths skip typing entirely.
            return;
        }

        // 获取数据类型
        valueEnum = DataType.valueOf(command, length);

        byte[] dataByte = new byte[length];

        // The payload starts at the command byte, which is why every DataValue subclass skips its
        // byte 0.
        System.arraycopy(data, 6, dataByte, 0, length);

        if (valueEnum == null) {
            return;
        }
        // The record-style types get the version, not the command, as their third argument, so
        // DevDataInfo's switch branches on versions 5–8.
        switch (valueEnum) {
            case RealValue:
                // 实时数据
                this.data = new RealMeterData(dataByte, byteOrder, version);
                break;
            case IntValue:
                // 整型数据
                this.data = new IntData(dataByte, byteOrder);
                break;
            case StringValue:
                // 文本数据
                this.data = new StringData(dataByte, byteOrder);
                break;
            case DataLogger:
                // 记录仪数据
                this.data = new DataLoggerData(dataByte, byteOrder, version);
                break;
            case DataLogger2:
                // 记录仪数据
                this.data = new DataLogger2Data(dataByte, byteOrder, version);
                break;
            case DataLogger3:
                // 记录仪3
                this.data = new DataLogger3Data(dataByte, byteOrder, version);
                break;
            case CalibrationPoint:
                // 校准数据
                this.data = new CalibrationPointData(dataByte, byteOrder);
                break;
            case FloatValue:
                // 浮点数据
                this.data = new FloatData(dataByte, byteOrder);
                break;
            case UnixTime:
                // 时间戳
                this.data = new UnixTimeData(dataByte, byteOrder);
                break;
            case ShortValue:
                //short
                this.data = new ShortData(dataByte, byteOrder);
            default:

        }
    }
}
