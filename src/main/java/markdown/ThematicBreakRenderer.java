/*
 * Supplies a new thematic break span on each call, styled only by the configuration's theme; the
 * render props are ignored.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.spans.ThematicBreakSpan;

public class ThematicBreakRenderer implements SpanFactory {
    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new ThematicBreakSpan(node.theme());
    }
}
