package com.norribex.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout whose corners are rounded by app:radius (see OutlineRadius).
 */
public class OutlineConstraintLayout extends ConstraintLayout {

    public OutlineConstraintLayout(Context context) {
        this(context, null);
    }

    public OutlineConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OutlineRadius.apply(this, attrs);
    }
}
