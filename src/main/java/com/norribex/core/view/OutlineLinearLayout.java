package com.norribex.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import android.widget.LinearLayout;

/**
 * LinearLayout whose corners are rounded by app:radius (see OutlineRadius).
 */
public class OutlineLinearLayout extends LinearLayout {

    public OutlineLinearLayout(Context context) {
        this(context, null);
    }

    public OutlineLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OutlineRadius.apply(this, attrs);
    }
}
