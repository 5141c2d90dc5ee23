package com.norribex.core.view;

import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.norribex.core.R;

/**
 * Rounded outline shared by the Outline* layouts: app:radius (styleable OutlineFrameLayout) clips
 * the layout and its children to a rounded rectangle. A radius of 0 leaves the layout unclipped.
 */
final class OutlineRadius {

    private OutlineRadius() {
    }

    static void apply(final View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.OutlineFrameLayout);
        final float radius = a.getDimension(R.styleable.OutlineFrameLayout_radius, 0f);
        a.recycle();
        if (radius <= 0f) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
