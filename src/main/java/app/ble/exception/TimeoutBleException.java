/*
 * Builds a BLE error carrying TIMEOUT_ERROR_CODE and a fixed description.
 */
package app.ble.exception;

/**
 * <pre>
 *     desc   : 超时异常
 * </pre>
 */
public class TimeoutBleException extends BleException {

    public TimeoutBleException() {
        super(TIMEOUT_ERROR_CODE, "Timeout Exception Occurred!");
    }

}
