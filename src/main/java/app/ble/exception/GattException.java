/*
 * A BLE error tagged with GATT_ERROR_CODE that also keeps the GATT status it was built from;
 * toString prints that status ahead of the base code and description.
 */
package app.ble.exception;

/**
 * <pre>
 *     desc   : Gatt异常
 * </pre>
 */
public class GattException extends BleException {

    /**
     * GATT 状态码
     */
    private int gattStatus;

    public GattException(int gattStatus) {
        super(GATT_ERROR_CODE, "Gatt Exception Occurred! ");
        this.gattStatus = gattStatus;
    }

    public GattException setGattStatus(int gattStatus) {
        this.gattStatus = gattStatus;
        return this;
    }

    @Override
    public String toString() {
        return "GattException{" + "gattStatus=" + gattStatus + "} " + super.toString();
    }

    public int getGattStatus() {
        return gattStatus;
    }

}
