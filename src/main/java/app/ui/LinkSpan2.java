/*
 * Draws clickable text in a link color without an underline and leaves click handling to
 * subclasses; getLinkColor defaults to the paint's own link color and may be overridden.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

public abstract class LinkSpan2 extends ClickableSpan {
    public int getLinkColor(TextPaint ds) {
        return ds.linkColor;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(getLinkColor(ds));
        ds.setUnderlineText(false);
    }
}
