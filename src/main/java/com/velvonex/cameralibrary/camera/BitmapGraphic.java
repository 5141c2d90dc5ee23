/*
 * Draws its stored bitmap onto the overlay canvas, positioned by the transformation matrix that
 * the base Graphic supplies, and with no Paint.
 */
package com.velvonex.cameralibrary.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapGraphic extends GraphicOverlay.Graphic {
    public final Bitmap bitmap;

    public BitmapGraphic(GraphicOverlay graphicOverlay, Bitmap bitmap2) {
        super(graphicOverlay);
        this.bitmap = bitmap2;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, getTransformationMatrix(), null);
    }
}
