package com.norribex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Badge on the profile avatar that marks it as changeable: a translucent dark disc with a white
 * plus sign.
 */
public class AvatarChangeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarChangeView(Context context) {
        this(context, null);
    }

    public AvatarChangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarChangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(0x66, 0, 0, 0));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(radius / 8);
        canvas.drawLine(cx - radius / 3, cy, cx + radius / 3, cy, paint);
        canvas.drawLine(cx, cy - radius / 3, cx, cy + radius / 3, paint);
    }
}
