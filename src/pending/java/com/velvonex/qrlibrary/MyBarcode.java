package com.velvonex.qrlibrary;

import android.graphics.Bitmap;

import com.velvonex.qrlibrary.type.BarcodeFormat;

import java.nio.ByteBuffer;

/**
 * QR 코드 분석 클래스 이다.
 * 결과는 BarcodeCallback 변수로 이벤트 발생한다.
 */
public class MyBarcode {

    /**
     * Every call is delegated to this processor, which owns the ML Kit scanner client.
     */
    private QRProcessorBase qrProcessorBase;

    /**
     * 모든 Format에 대한 처리를 한다.
     */
    public MyBarcode(){
        // No format filter is set, so every format the scanner supports is reported.
        qrProcessorBase = new QRProcessorBase();
    }

    /**
     * 인식하고자 하는 형식을 정의한다.
     * @param barcodeFormat 인식할 형식
     */
    public MyBarcode(BarcodeFormat barcodeFormat){
        qrProcessorBase = new QRProcessorBase(barcodeFormat);
    }

    /**
     * Bitmap 이미지로 QR 코드를 분석한다.
     * @param bitmap 비트맵 이미지
     */
    public void detectInImage(Bitmap bitmap) {
        // A rotation of 0 means the bitmap is treated as already upright.
        detectInImage(bitmap, 0);
    }

    /**
     * Bitmap 이미지로 QR 코드를 분석한다.
     * @param bitmap 비트맵 이미지
     * @param rotation 회전값
     */
    public void detectInImage(Bitmap bitmap, int rotation) {
        // Returns at once. The result arrives later through the callback.
        qrProcessorBase.detectInImage(bitmap, rotation);
    }

    /**
     * ByteBuffer 이미지로 QR 코드를 분석한다.
     * @param buffer 이미지 ByteBuffer
     * @param width 이미지 넓이
     * @param height 이미지 높이
     * @param rotation 회전값
     */
    public void detectInImage(ByteBuffer buffer, int width, int height, int rotation) {
        // Data is read as NV21. The rotation must be 0, 90, 180 or 270.
        qrProcessorBase.detectInImage(buffer, width, height, rotation);
    }

    /**
     * byte 배열 이미지로 QR 코드를 분석한다.
     * @param data 이미지 byte[]
     * @param width 이미지 넓이
     * @param height 이미지 높이
     * @param rotation 회전값
     */
    public void detectInImage(byte[] data, int width, int height, int rotation) {
        qrProcessorBase.detectInImage(data, width, height, rotation);
    }

    /**
     * QR 코드 분석을 중지한다.
     */
    public void Stop() {
        // After this the scanner stays closed. Create a new MyBarcode to scan again.
        qrProcessorBase.Stop();
    }

    /**
     * callback 변수를 설정힌다.
     * @param callback Callback 변수
     */
    public void setBarcodeCallback(BarcodeCallback callback) {
        // The callback set when a scan finishes is the one that receives its result.
        qrProcessorBase.setBarcodeCallback(callback);
    }
}
