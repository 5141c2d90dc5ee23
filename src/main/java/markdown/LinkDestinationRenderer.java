/*
 * Returns a new LinkDestinationSpan built from the configuration's theme on each call; the render
 * props are not consulted.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import app.spans.LinkDestinationSpan;

public class LinkDestinationRenderer implements SpanFactory {
    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new LinkDestinationSpan(node.theme());
    }
}
