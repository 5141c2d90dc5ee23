/*
 * Receives each scan's barcodes, plus the exception, which is null on success.
 */
package barcode.scan;

import java.util.List;

import com.velvonex.qrlibrary.object.BarcodeInfo;

public interface ScanCallback {

  void onScanResult(List<BarcodeInfo> barcodes, Exception e);

}
