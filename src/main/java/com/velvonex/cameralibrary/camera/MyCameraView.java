/*
 * Wraps a camera preview and its graphic overlay in a layout, and drives a CameraSource through
 * the host's lifecycle once this view is registered as a lifecycle observer. The constructors
 * inflate the layout, find the preview and overlay, and build the source. ON_RESUME starts the
 * source into the preview, ON_PAUSE stops the preview and ON_DESTROY releases the source. The
 * frame processor, focus listener, flash, zoom and camera id setters all act on that one shared
 * cameraSource field, which becomes null again only when a start fails. A touch on the view
 * triggers an autofocus, and its outcome goes to the listener.
 */
package com.velvonex.cameralibrary.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velvonex.cameralibrary.R;

import app.camera.FrameProcessor;
import app.camera.TorchListener;
import camerasource.CameraSource;
import app.logging.Logger;

public class MyCameraView extends LinearLayout implements LifecycleObserver {
    public Activity activity;
    public TorchListener autoFocusCallback;
    public CameraSourcePreview cameraPreview;
    /**
     * Built in initView through createCameraSource, and set back to null only by the catch in
     * startCameraSource.
     */
    public CameraSource cameraSource = null;
    public GraphicOverlay graphicOverlay;
    /**
     * Kept so that any source that createCameraSource builds later gets the same processor again.
     */
    private FrameProcessor frameProcessor;

    public MyCameraView(Context context) {
        super(context);
        initView();
    }

    public MyCameraView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        CameraSource cameraSource = this.cameraSource;
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    /**
     * Only the preview stops here; the source stays allocated, so resume can restart it through
     * startCameraSource.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        this.cameraPreview.stop();
    }

    /**
     * On a normal resume, createCameraSource does nothing because a source already exists, so this
     * just restarts it. It builds a new one only after a failed start cleared the field. It must
     * run before startCameraSource, which does nothing on a null source.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        Logger.error("开始");
        createCameraSource();
        startCameraSource();
    }

    public final void startCameraSource() {
        if (this.cameraSource != null) {
            try {
                if (this.cameraPreview == null) {
                    Logger.debug("resume: Preview is null");
                }
                if (this.graphicOverlay == null) {
                    Logger.debug("resume: graphOverlay is null");
                }
                // A null preview throws here and lands in the catch, which releases the source and
                // sets it to null; only createCameraSource builds a new one, and initView and
                // resume call it.
                this.cameraPreview.start(this.cameraSource, this.graphicOverlay);
            } catch (Exception e){
                Logger.error("Unable to start camera source." + e);
                this.cameraSource.release();
                this.cameraSource = null;
            }
        }
    }

    /**
     * Asks the camera for one autofocus pass and forwards the success flag it reports to the
     * listener's onFlashStateChanged. Nothing happens if there is no source, no camera or no
     * listener.
     */
    public void autoFocus2() {
        if (this.cameraSource != null && this.cameraSource.getCamera() != null) {
            this.cameraSource.getCamera().autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean z, Camera camera) {
                    if (MyCameraView.this.autoFocusCallback != null) {
                        MyCameraView.this.autoFocusCallback.onFlashStateChanged(z);
                    }
                }
            });
        }
    }

    public boolean isFlashOn() {
        return this.cameraSource != null && this.cameraSource.isFlashOn();
    }

    public boolean isFlashSupported() {
        return this.cameraSource.isFlashSupported();
    }

    /**
     * Called from both constructors. The layout is added with -1 (MATCH_PARENT) for width and
     * height, and the preview and overlay are looked up inside it. The context is cast to
     * Activity, so this view has to be created with an Activity context or the cast throws.
     */
    public final void initView() {
        View view = View.inflate(getContext(), R.layout.camera_layout, null);
        addView(view, -1, -1);
        this.cameraPreview = (CameraSourcePreview) view.findViewById(R.id.preview_view);
        this.graphicOverlay = (GraphicOverlay) view.findViewById(R.id.graphic_overlay);
        this.activity = (Activity) getContext();
        createCameraSource();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so each new touch starts one autofocus; the event still goes on
        // to the base handling.
        if (motionEvent.getAction() == 0) {
            autoFocus2();
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setCameraAutoFocusCallback(TorchListener torchListener) {
        this.autoFocusCallback = torchListener;
    }

    /**
     * After the id changes, the preview is stopped and started again, so the switch goes through a
     * full restart of the source.
     */
    public void setCameraID(int i) {
        this.cameraSource.setCameraId(i);
        this.cameraPreview.stop();
        startCameraSource();
    }

    public void setEnableBitmapCallback(boolean z) {
        this.cameraSource.setBitmapEnabled(z);
    }

    public void setFlash(boolean z) {
        if (this.cameraSource != null && this.cameraSource.getCamera() != null) {
            this.cameraSource.setFlash(z);
        }
    }

    /**
     * The processor is stored first and then applied to the current source, if there is one;
     * createCameraSource applies the stored value to any source it builds later.
     */
    public void setMachineLearningFrameProcessor(FrameProcessor frameProcessor) {
        this.frameProcessor = frameProcessor;
        CameraSource cameraSource = this.cameraSource;
        if (cameraSource != null) {
            cameraSource.setFrameProcessor(frameProcessor);
        }
    }

    public void setZoom(int i) {
        if (!(this.cameraSource == null || this.cameraSource.getCamera() == null)) {
            Camera.Parameters parameters = this.cameraSource.getCamera().getParameters();
            int maxZoom = parameters.getMaxZoom();
            Logger.error("最大放大：" + maxZoom);
            // Example: with maxZoom 30, setZoom(8) applies 8 and setZoom(40) applies 1. The
            // parameters are written back even when zoom is unsupported, unchanged in that case.
            if (parameters.isZoomSupported()) {
                // Out-of-range values fall back to zoom level 1
                if (i < 0 || i > maxZoom) {
                    parameters.setZoom(1);
                } else {
                    parameters.setZoom(i);
                }
            }
            this.cameraSource.getCamera().setParameters(parameters);
        }
    }

    /**
     * Builds a source only when none exists, bound to the activity and overlay found in initView,
     * so it must run after those fields are set.
     */
    public final void createCameraSource() {
        if (this.cameraSource == null) {
            this.cameraSource = new CameraSource(this.activity, this.graphicOverlay);
            if (this.frameProcessor != null) {
                this.cameraSource.setFrameProcessor(this.frameProcessor);
            }
        }
    }
}
