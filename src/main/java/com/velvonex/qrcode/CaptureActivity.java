/*
 * A screen that scans a QR code from the live camera or from a picked gallery image and returns
 * the code's text to the caller as a result extra. onCreate wires the flash and picture buttons
 * and asks for camera permission. It then registers the MyCameraView as a lifecycle observer, with
 * this activity as its frame processor, starts a repeating zoom cycle and builds the decoders.
 * Byte-buffer frames go to a QrScanner, which reports through onScanResult; bitmap frames go both
 * to that scanner and to a ZXing QRCodeReader run in a DecodeTask. Whichever path reports a code
 * first sets RESULT_OK with EXTRA_QR_DATA and finishes.
 */
package com.velvonex.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velvonex.cameralibrary.camera.GraphicOverlay;
import com.velvonex.cameralibrary.camera.MyCameraView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import com.velvonex.qrlibrary.object.BarcodeInfo;
import app.camera.CameraSettings;
import app.camera.FrameProcessor;
import app.logging.Logger;
import barcode.scan.QrScanner;
import barcode.scan.ScanCallback;
import util.FileUtils;

public class CaptureActivity extends AppCompatActivity implements FrameProcessor, ScanCallback, View.OnClickListener {
    /**
     * The result extra key; it holds the decoded text, or an empty string when a picked image
     * contains no code.
     */
    public static final String EXTRA_QR_DATA = "qrData";
    public static final int SCAN_REQUEST_CODE = 423;
    /**
     * Must match the literal 2994 used in requestCameraPermission and onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 2994;
    /**
     * The request code for the image picker started in onClick and checked in onActivityResult.
     */
    private static final int pic_code = 22617;
    public MyCameraView cameraView;
    /**
     * Only one DecodeTask runs at a time; processBitmap starts no new one while this one is
     * RUNNING.
     */
    public DecodeTask decodeTask;
    public QrScanner detector;
    public boolean destroyed = false;
    public ImageView flashButton;
    public ImageView pictureButton;
    public byte[] pixelData;
    public QRCodeReader qrReader;
    /**
     * Set once the ZXing task finds a code; after that, processBitmap ignores further frames.
     */
    public boolean resultFound;
    /**
     * True while a picked gallery image is being scanned, so that an empty scan result finishes
     * with an empty string instead of waiting for more frames.
     */
    public boolean selectedPictureResult;
    /**
     * Starts at 1, so the first zoom step that initView schedules is 2.
     */
    public int zoomLevel = 1;

    @Override
    public void stop() {
    }

    /**
     * Runs ZXing decoding off the main thread on its own copy of a frame, then recycles that copy.
     */
    public class DecodeTask extends AsyncTask<Bitmap, Void, Result> {

        @Override
        public Result doInBackground(Bitmap... bitmapArr) {
            Bitmap bitmap = bitmapArr[0];
            Result decodeQrCode = CaptureActivity.this.decodeQrCode(bitmap);
            Logger.error("扫描结果：" + decodeQrCode);
            // The bitmap is a copy made by processBitmap, so recycling it here does not touch the
            // frame that the QrScanner is still given.
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return decodeQrCode;
        }

        @Override
        public void onPostExecute(Result result) {
            // A null result means ZXing found nothing; the task just ends, and the next frame can
            // start a new one.
            if (result != null) {
                CaptureActivity.this.resultFound = true;
                Intent intent = new Intent();
                intent.putExtra(CaptureActivity.EXTRA_QR_DATA, result.getText());
                // -1 is RESULT_OK.
                CaptureActivity.this.setResult(-1, intent);
                CaptureActivity.this.finish();
            }
            super.onPostExecute(result);
        }

        @Override
        public void onProgressUpdate(Void... voidArr) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public final void initDetector() {
        this.qrReader = new QRCodeReader();
        QrScanner qrScanner = new QrScanner();
        this.detector = qrScanner;
        qrScanner.setCallback(this);
    }

    @Override
    public void processBuffer(ByteBuffer byteBuffer, CameraSettings cameraSettings, GraphicOverlay graphicOverlay) throws Exception {
        this.detector.scanByteBuffer(byteBuffer, cameraSettings.getFrameRate(), cameraSettings.getWidth(), cameraSettings.getHeight());
    }

    /**
     * 0 is PERMISSION_GRANTED, so the dialog appears only when camera permission is missing; the
     * answer arrives in onRequestPermissionsResult.
     */
    public final void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(getApplication(), "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 2994);
        }
    }

    /**
     * Copies every pixel into an ARGB int array (a 640x480 bitmap gives 307200 ints), wraps it as
     * a luminance source and a global-histogram binary bitmap, and asks QRCodeReader to decode it.
     * Not-found, checksum and format failures all return null.
     */
    public final Result decodeQrCode(Bitmap bitmap) {
        int[] iArr = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(iArr, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource rGBLuminanceSource = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), iArr);
        GlobalHistogramBinarizer globalHistogramBinarizer = new GlobalHistogramBinarizer(rGBLuminanceSource);
        BinaryBitmap binaryBitmap = new BinaryBitmap(globalHistogramBinarizer);
        try {
            return this.qrReader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (ChecksumException e2) {
            e2.printStackTrace();
            return null;
        } catch (FormatException e3) {
            e3.printStackTrace();
            return null;
        }
    }

    @Override
    public void onScanResult(List<BarcodeInfo> list, Exception exc) {
        // A null or empty list from live frames is ignored, so scanning goes on. Only a picked
        // image, flagged by selectedPictureResult, ends the screen with an empty result, and the
        // flag is cleared first.
        if (list == null || list.size() <= 0) {
            Logger.error("未找到二维码，无法解码");
            if (this.selectedPictureResult) {
                this.selectedPictureResult = false;
                Intent intent = new Intent();
                intent.putExtra(EXTRA_QR_DATA, "");
                setResult(-1, intent);
                finish();
                return;
            }
            return;
        }
        // Only the first code is used, and its raw value, not its display value, is returned.
        BarcodeInfo barcodeResult = list.get(0);
        Logger.error("二维码信息：" + barcodeResult.getDisplayValue());
        Logger.error("二维码信息2：" + barcodeResult.getRawValue());
        Intent intent2 = new Intent();
        intent2.putExtra(EXTRA_QR_DATA, barcodeResult.getRawValue());
        setResult(-1, intent2);
        finish();
    }

    @Override
    public void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay) {
        // Each frame feeds both decoders: an immutable ARGB_8888 copy goes to a new DecodeTask
        // when none is running, and the original goes to the QrScanner.
        if (!this.resultFound) {
            DecodeTask decodeTask2 = this.decodeTask;
            if (decodeTask2 == null || decodeTask2.getStatus() != AsyncTask.Status.RUNNING) {
                DecodeTask decodeTask3 = new DecodeTask();
                this.decodeTask = decodeTask3;
                decodeTask3.execute(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }
            this.detector.scanBitmap(bitmap);
        }
    }

    /**
     * Registering the view as an observer is what makes its resume, pause and destroy handlers
     * follow this activity's lifecycle.
     */
    public final void initView() {
        MyCameraView myCameraView = (MyCameraView) findViewById(R.id.cameraView);
        this.cameraView = myCameraView;
        getLifecycle().addObserver(myCameraView);
        myCameraView.setMachineLearningFrameProcessor(this);
        scheduleZoomChange(this.zoomLevel * 2);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a successful image pick is handled: request code pic_code, RESULT_OK (-1) and a
        // returned intent.
        if (i != pic_code || i2 != -1 || intent == null) {
            return;
        }
        Uri data = intent.getData();
        // The content Uri becomes a file path through FileUtils.getPath. A missing file, or a
        // bitmap that fails to decode, is skipped and the camera keeps scanning.
        File file = new File(FileUtils.getPath(this, data));
        if (file.exists()) {
            Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath());
            if (decodeFile != null) {
                // The flag is set before scanning, so onScanResult finishes with an empty result
                // if this image holds no code.
                this.selectedPictureResult = true;
                this.detector.scanBitmap(decodeFile);
                return;
            }
            Logger.error("未读取到图片");
        }
    }

    @Override
    public void onClick(View view) {
        // The toggle reads the camera's current flash state: on turns it off and resets the tint,
        // off turns it on and tints the button.
        if (view.getId() == R.id.image_flash) {
            if (this.cameraView.isFlashOn()) {
                this.flashButton.setColorFilter(0);
                this.cameraView.setFlash(false);
                return;
            }
            this.cameraView.setFlash(true);
            this.flashButton.setColorFilter(Color.parseColor("#4d8bea"));
        } else if (view.getId() == R.id.image_Picture) {
            // Allows any image type; the choice comes back to onActivityResult under pic_code.
            Intent intent = new Intent("android.intent.action.PICK", (Uri) null);
            intent.setType("image/*");
            startActivityForResult(intent, pic_code);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.qr_camera_layout);
        ImageView imageView = (ImageView) findViewById(R.id.image_flash);
        this.flashButton = imageView;
        imageView.setOnClickListener(this);
        ImageView imageView2 = (ImageView) findViewById(R.id.image_Picture);
        this.pictureButton = imageView2;
        imageView2.setOnClickListener(this);
        // The permission request is asynchronous: setup carries on, and a denial later finishes
        // the activity.
        requestCameraPermission();
        this.resultFound = false;
        initView();
        initDetector();
    }

    @Override
    public void onDestroy() {
        // Read by the pending zoom Runnable, so the cycle stops rescheduling after destruction.
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // An empty result array, as when the request is cancelled, or a first entry that is not
        // granted closes the screen.
        if (i == 2994 && (iArr.length <= 0 || iArr[0] != 0)) {
            finish();
        }
    }

    // Cycles the zoom through 2, 4 and 8 every three seconds, refocusing each time
    public final void scheduleZoomChange(final int i) {
        // Trace: initView passes 2, so the run sets zoom 2 and schedules 4, then sets 4 and
        // schedules 8. At 8, zoomLevel resets to 1 while setZoom still receives 8, so the next
        // step is 2 again. Each step is posted on the camera view with a 3000 ms delay.
        this.cameraView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CaptureActivity.this.destroyed) {
                    CaptureActivity.this.zoomLevel = i;
                    if (CaptureActivity.this.zoomLevel >= 8) {
                        CaptureActivity.this.zoomLevel = 1;
                    }
                    CaptureActivity.this.cameraView.setZoom(i);
                    CaptureActivity captureActivity = CaptureActivity.this;
                    captureActivity.scheduleZoomChange(captureActivity.zoomLevel * 2);
                    CaptureActivity.this.cameraView.autoFocus2();
                }
            }
        }, 3000);
    }
}
