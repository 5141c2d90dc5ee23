package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for ML Kit's InputImage: the real one registers with MlKitContext (Google Play
 * services' ML Kit start-up), which does not run here. It only holds the bitmap for the detector
 * stand-in (BarcodeScanning); camera buffers carry no bitmap.
 */
public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public static InputImage fromByteBuffer(ByteBuffer byteBuffer, int width, int height, int rotationDegrees, int format) {
        return new InputImage(null);
    }

    public static InputImage fromByteArray(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        return new InputImage(null);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
