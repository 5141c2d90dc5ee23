/*
 * Supplies Markwon with a new code block span for each node, styled from the configuration's
 * theme; the render props argument is not read.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.spans.CodeBlockSpan;

public class CodeBlockRenderer implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new CodeBlockSpan(node.theme());
    }
}
