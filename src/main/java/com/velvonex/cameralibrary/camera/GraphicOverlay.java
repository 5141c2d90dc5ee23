package com.velvonex.cameralibrary.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the camera preview (camera_layout's graphic_overlay) that graphics such as
 * BitmapGraphic draw on, mapped from image to view coordinates by its matrix.
 */
public class GraphicOverlay extends View {
    public final Matrix transformationMatrix = new Matrix();

    public GraphicOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * One item drawn on the overlay.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public Matrix getTransformationMatrix() {
            return overlay.transformationMatrix;
        }

        public abstract void draw(Canvas canvas);
    }
}
