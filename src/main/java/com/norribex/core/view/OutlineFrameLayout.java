package com.norribex.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import android.widget.FrameLayout;

/**
 * FrameLayout whose corners are rounded by app:radius (see OutlineRadius).
 */
public class OutlineFrameLayout extends FrameLayout {

    public OutlineFrameLayout(Context context) {
        this(context, null);
    }

    public OutlineFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OutlineRadius.apply(this, attrs);
    }
}
