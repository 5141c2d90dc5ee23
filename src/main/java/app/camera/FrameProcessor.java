/*
 * Callback contract for analysing camera output, either as a Bitmap or as a raw ByteBuffer with
 * its settings, drawing onto a GraphicOverlay, plus a stop hook.
 */
package app.camera;

import android.graphics.Bitmap;

import com.velvonex.cameralibrary.camera.GraphicOverlay;

import java.nio.ByteBuffer;

public interface FrameProcessor {
     void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay);

     void processBuffer(ByteBuffer data, CameraSettings frameRate, GraphicOverlay graphicOverlay) throws Exception;

     void stop();
}
