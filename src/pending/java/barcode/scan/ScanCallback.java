package barcode.scan;

import java.util.List;

import model.BarcodeResult;

public interface ScanCallback {

  /**
   * On failure barcodes is an empty list and e is set; on success e is null, and barcodes may be
   * empty.
   */
  void onScanResult(List<BarcodeResult> barcodes, Exception e);

}
