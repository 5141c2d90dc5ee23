/*
 * Defines the common BLE error value: a numeric code and a text description, with one code
 * constant for each of the timeout, GATT and other subclasses. It implements only Serializable and
 * no Throwable type, so instances are passed around as data rather than thrown.
 */
package app.ble.exception;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 自定义异常
 * </pre>
 */
public abstract class BleException implements Serializable {

    /** 超时错误码：100 */
    public static final int TIMEOUT_ERROR_CODE = 100;
    /** GATT 错误码：101 */
    public static final int GATT_ERROR_CODE = 101;
    /** 其他错误的错误码：102 */
    public static final int OTHER_ERROR_CODE = 102;

    /**
     * 序列化 UID：8004414918500865564
     */
    private static final long serialVersionUID = 8004414918500865564L;

    /**
     * 异常码
     */
    private int code;

    /**
     * 异常描述
     */
    private String description;

    /**
     * 构造方法
     *
     * @param code 异常码
     * @param description 异常描述
     */
    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    /**
     * Setters return this so code and description can be changed in one chained expression; the
     * code set here is not checked against the three constants.
     */
    public BleException setCode(int code) {
        this.code = code;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public BleException setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String toString() {
        return "BleException {" +
                " code=" + code +
                ", description='" + description + '\'' +
                '}';
    }
}
