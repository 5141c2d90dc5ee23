package app.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.annotation.NonNull;

import io.noties.markwon.core.MarkwonTheme;

/**
 * Draws a link's text in the theme's link style, without making it clickable.
 */
public class LinkDestinationSpan extends CharacterStyle implements UpdateAppearance {

    private final MarkwonTheme theme;

    public LinkDestinationSpan(@NonNull MarkwonTheme theme) {
        this.theme = theme;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        theme.applyLinkStyle(tp);
    }
}
