package camerasource;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velvonex.cameralibrary.camera.GraphicOverlay;

import app.camera.FrameProcessor;

/**
 * Stand-in for the app's camera source (the phone's camera, a device that can't run here). While
 * started it hands the frame processor, once a second, a frame showing the QR code whose text the
 * run gives in -Dstub.camera.qr (no frames without it). It has no camera hardware: getCamera() is
 * null, so zoom, focus and flash do nothing.
 */
public class CameraSource {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GraphicOverlay graphicOverlay;
    private FrameProcessor frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    public void start() {
        handler.postDelayed(this::nextFrame, 1000);
    }

    private void nextFrame() {
        String text = System.getProperty("stub.camera.qr");
        if (text != null && frameProcessor != null) {
            frameProcessor.processBitmap(frame(text), graphicOverlay);
        }
        handler.postDelayed(this::nextFrame, 1000);
    }

    private static Bitmap frame(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480);
            int[] pixels = new int[480 * 480];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = m.get(i % 480, i / 480) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, 480, 480, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
    }

    public Camera getCamera() {
        return null;
    }

    public boolean isFlashOn() {
        return false;
    }

    public boolean isFlashSupported() {
        return false;
    }

    public void setFlash(boolean on) {
    }

    public void setCameraId(int id) {
    }

    public void setBitmapEnabled(boolean enabled) {
    }

    public void setFrameProcessor(FrameProcessor frameProcessor) {
        this.frameProcessor = frameProcessor;
    }
}
