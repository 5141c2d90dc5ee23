package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's BarcodeScanning: ML Kit's detector is native (libbarhopper) and needs
 * Google Play services' MlKitContext, so it can't run here. This scanner reads the code in a
 * given bitmap with zxing (served) and hands it back as an ML Kit Barcode with its raw and display
 * value (format QR_CODE, type TEXT); other inputs and images without a code give an empty list.
 */
public class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(), new Class<?>[]{BarcodeScanner.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("process")) {
                        List<Barcode> barcodes = new ArrayList<>();
                        Bitmap bitmap = args[0] instanceof InputImage ? ((InputImage) args[0]).getBitmapInternal() : null;
                        String text = bitmap == null ? null : decode(bitmap);
                        if (text != null) {
                            barcodes.add(new Barcode(source(text)));
                        }
                        return Tasks.forResult(barcodes);
                    }
                    return method.getReturnType() == int.class ? 0 : null;
                });
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return getClient();
    }

    private static String decode(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        try {
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (ReaderException | IllegalStateException e) {
            // no code found, or the frame was recycled meanwhile (CaptureActivity's own decoder recycles it): frame dropped
            return null;
        }
    }

    private static BarcodeSource source(String text) {
        return (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[]{BarcodeSource.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getRawValue", "getDisplayValue" -> text;
                    case "getFormat" -> Barcode.FORMAT_QR_CODE;
                    case "getValueType" -> Barcode.TYPE_TEXT;
                    default -> null;
                });
    }
}
