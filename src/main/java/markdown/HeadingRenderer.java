/*
 * Builds a heading span from the configuration's theme and the heading level stored in the render
 * props for the node being rendered.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.spans.HeadingSpan;

public class HeadingRenderer implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new HeadingSpan(
                node.theme(),
                CoreProps.HEADING_LEVEL.get(visitor)
        );
    }
}
