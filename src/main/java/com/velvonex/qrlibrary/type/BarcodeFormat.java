package com.velvonex.qrlibrary.type;

/**
 * Barcode formats with ML Kit's Barcode.FORMAT_* codes; getValue is passed to BarcodeScannerOptions.
 */
public enum BarcodeFormat {
    UNKNOWN(-1), ALL_FORMATS(0), CODE_128(1), CODE_39(2), CODE_93(4), CODABAR(8), DATA_MATRIX(16), EAN_13(32), EAN_8(64), ITF(128), QR_CODE(256), UPC_A(512), UPC_E(1024), PDF417(2048), AZTEC(4096);

    private final int value;

    BarcodeFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give UNKNOWN.
     */
    public static BarcodeFormat valueOf(int value) {
        for (BarcodeFormat type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
