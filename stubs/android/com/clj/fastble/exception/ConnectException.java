/* Stand-in for FastBle (com.clj.fastble), which no registry serves: the members the app calls, over android.bluetooth. */
package com.clj.fastble.exception;

public class ConnectException extends BleException {
    private final int gattStatus;

    public ConnectException(int gattStatus) {
        super("Gatt Exception Occurred! status " + gattStatus);
        this.gattStatus = gattStatus;
    }

    public int getGattStatus() { return gattStatus; }
}
