/*
 * Gives callers a smaller front over MlKitBarcodeScanner: each constructor builds one wrapped
 * scanner, and every method forwards to it, so the callback, scans and close all act on that same
 * instance.
 */
package barcode.scan;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import com.velvonex.qrlibrary.type.BarcodeFormat;

public class QrScanner {

  /**
   * Created in the constructor and never replaced.
   */
  public MlKitBarcodeScanner scanner;

  public QrScanner() {
    scanner = new MlKitBarcodeScanner();
  }

  public QrScanner(BarcodeFormat format) {
    scanner = new MlKitBarcodeScanner(format);
  }

  public void setCallback(ScanCallback callback) {
    scanner.setCallback(callback);
  }

  public void close() {
    scanner.close();
  }

  public void scanBitmap(Bitmap bitmap, int rotation) {
    scanner.scanBitmap(bitmap, rotation);
  }

  /**
   * Rotation 0 treats the bitmap as upright.
   */
  public void scanBitmap(Bitmap bitmap) {
    scanBitmap(bitmap,0);
  }

  public void scanByteBuffer(ByteBuffer buffer, int width, int height, int rotation){
    scanner.scanByteBuffer(buffer, width, height, rotation);
  }

  public void scanByteArray(byte[] byteArray, int width, int height, int rotation){
    scanner.scanByteArray(byteArray, width, height, rotation);
  }

}
