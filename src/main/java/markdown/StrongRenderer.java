/*
 * Supplies a new strong emphasis span on each call, independent of both the configuration and the
 * render props.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.spans.StrongEmphasisSpan;

public class StrongRenderer implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new StrongEmphasisSpan();
    }
}
