package com.norribex.cemhealth.view;

import android.content.Context;

public final class DensityUtils {
    /**
     * Shorthand that gives the same result as toDpFromPx.
     */
    public static final float toDp(float px, Context context) {
        return toDpFromPx(px, context);
    }

    // Converts a pixel value to dp using the display density.
    public static final float toDpFromPx(float px, Context context) {
        // With density 2.0, 48 px gives 24 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
