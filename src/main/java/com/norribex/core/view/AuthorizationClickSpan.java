/*
 * Clickable span that draws its text without underline, in the colour from getAnsweredColor, which
 * subclasses may override and which defaults to the paint's link colour.
 */
package com.norribex.core.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/*
 * 授权链接的点击事件
 */
public abstract class AuthorizationClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(getAnsweredColor(ds));
        ds.setUnderlineText(false);
    }

    protected int getAnsweredColor(@NonNull TextPaint ds) {
        return ds.linkColor;
    }
}
