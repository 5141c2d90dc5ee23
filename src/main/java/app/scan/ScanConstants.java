/*
 * Holds a single scan code constant.
 */
package app.scan;

public class ScanConstants {
    public static final int SCAN_CODE = 0x01;
}
