package app.data;

import app.protocol.ByteConverter;
import java.nio.ByteOrder;

/**
 * 不同类型的数据抽象
 *
 * @param <T> 返回的具体类型
 */
public abstract class DataValue<T> extends ByteConverter {
    // 显示的字符串
    public String displayValue;
    // 解析后的数据
    public T value;
    // 原始数据
    public byte[] bytes;
    // 针对的指令
    public int command;

    // 获取原始数据
    public byte[] getBytes() {
        return bytes;
    }

    // 显示数值（做一些转换）
    public String getDisplayValue() {
        return displayValue;
    }

    // 获取真实数据
    public T getValue2() {
        return value;
    }

    /**
     * Constructs a new DataValue object.
     *
     * @param data 原始数据
     */
    public DataValue(byte[] data, ByteOrder byteOrder) {
        this.bytes = data;
        this.byteOrder = byteOrder;
        // 调用数据解析
        parse();
    }

    /**
     * Constructs a new DataValue object.
     *
     * @param data    原始数据
     * @param byteOrder 字节序
     * @param command 命令
     */
    public DataValue(byte[] data, ByteOrder byteOrder, int command) {
        this.bytes = data;
        this.byteOrder = byteOrder;
        this.command = command;
        // 调用数据解析
        parse();
    }

    // 具体的数据解析逻辑
    public abstract void parse();
}
