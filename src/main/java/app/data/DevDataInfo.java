/*
 * Decodes one 8-byte measurement item: a 4-byte raw value, a signed decimal count, then mark, unit
 * and another flag byte. The third constructor argument chooses how the raw value is read, and
 * PackageInfo2 passes the package version there. After the number, parse builds the display string
 * and looks up a unit name and a mark enum.
 */
package app.data;

import com.norribex.protocol.Enum_FunMark;
import temperature.TempUnit;
import java.nio.ByteOrder;

public class DevDataInfo extends DataValue<Float> {
    // 数值
    public float floatValue;
    // 小数位数

    public int pointCount;

    // 标志位
    public int mark;

    // 单位
    public int unit;

    // 其他标志位
    public int otherMark;

    // 显示单位
    public String showUnit;

    // 显示标记
    public Enum_FunMark showMark;

    public int getMark() {
        return mark;
    }

    public int getOtherMark() {
        return otherMark;
    }

    public String getShowUnit() {
        return showUnit;
    }

    /**
     * Constructs a new DataValue object.
     *
     * @param data      原始数据
     * @param byteOrder 字节序
     * @param command   命令
     */
    public DevDataInfo(byte[] data, ByteOrder byteOrder, int command) {
        super(data, byteOrder, command);
    }

    @Override
    public void parse() {
        byte[] dataValue = new byte[4];

        System.arraycopy(bytes, 0, dataValue, 0, 4);
        // Not masked, so the decimal count is signed, -128 to 127; zero or below leaves an integer
        // reading unscaled.
        pointCount = bytes[4];
        mark = bytes[5] & 0xff;
        unit = bytes[6] & 0xff;
        otherMark = bytes[7] & 0xff;

        switch (command) {
            case 7:
            case 8:
                int num1 = readInt(dataValue);
                if (pointCount > 0) {
                    // Scaled integer: raw 12345 with pointCount 2 gives 12345 / 100 = 123.45.
                    floatValue = (float) (num1 / Math.pow(10, pointCount));
                } else {
                    floatValue = num1;
                }

                break;
            case 5:
            case 6:
                // Here the 4 bytes are a float; any other command leaves floatValue at 0.
                floatValue = readFloat(dataValue);
                break;
            default:;
        }
        // Rounds to pointCount decimals, e.g. 123.45 with 2 gives "123.45".
        displayValue = String.format("%." + pointCount + "f", floatValue);

        // 获取单位
        showUnit = TempUnit.valueOfType(unit).getValue();

        // 获取标志类型
        showMark = Enum_FunMark.valueOf(mark);
    }

    public int getUnit() {
        return unit;
    }

    public int getPointCount() {
        return pointCount;
    }

    @Override
    public String toString() {
        return "DevDataInfo{" +
            "value=" + floatValue +
            ", pointCount=" + pointCount +
            ", mark=" + mark +
            ", unit=" + unit +
            ", otherMark=" + otherMark +
            ", showUnit='" + showUnit + '\'' +
            ", showMark=" + showMark +
            '}';
    }

    @Override
    public Float getValue2() {
        return floatValue;
    }

    public Enum_FunMark getShowMark() {
        return showMark;
    }
}
