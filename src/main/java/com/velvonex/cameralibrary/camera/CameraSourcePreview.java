package com.velvonex.cameralibrary.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import camerasource.CameraSource;

/**
 * The preview area of camera_layout: it starts the camera source with the overlay its frames
 * are drawn on, and stops it again.
 */
public class CameraSourcePreview extends FrameLayout {
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * A null source throws, which MyCameraView.startCameraSource catches.
     */
    public void start(CameraSource cameraSource, GraphicOverlay graphicOverlay) {
        this.cameraSource = cameraSource;
        cameraSource.start();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
