/*
 * Receives each scan's decoded barcodes, and the exception if scanning failed.
 */
package com.velvonex.qrlibrary;

import com.velvonex.qrlibrary.object.BarcodeInfo;

import java.util.List;

public interface BarcodeCallback {
    void onBarcodeInfo(List<BarcodeInfo> barcodes, Exception e);
}
