/*
 * Builds a BLE error carrying OTHER_ERROR_CODE and a caller-supplied description.
 */
package app.ble.exception;

/**
 * <pre>
 *     desc   : 其他异常
 * </pre>
 */
public class OtherBleException extends BleException {


    public OtherBleException(String description) {
        super(OTHER_ERROR_CODE, description);
    }


}
