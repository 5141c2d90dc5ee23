/*
 * Supplies Markwon with a new emphasis span on each call; neither the configuration nor the render
 * props affect the span.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.spans.EmphasisSpan;

public class EmphasisRenderer implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new EmphasisSpan();
    }
}
