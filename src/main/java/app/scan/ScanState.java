/*
 * Two scan states, each mapped to a fixed int code.
 */
package app.scan;

public enum ScanState {
    STATE_IDLE(-1),
    STATE_SCANNING(1);

    private int code;

    ScanState(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
