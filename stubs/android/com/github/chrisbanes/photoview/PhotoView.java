/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no Maven registry serves. The
 * project uses it only as the image of the preview screen, so it is a plain ImageView that fits
 * the whole picture in the view, as PhotoView does before any zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
