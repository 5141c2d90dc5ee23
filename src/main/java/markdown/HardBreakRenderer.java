/*
 * Returns a fresh HardBreakSpan on every call and ignores both the configuration and the render
 * props it is given.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import app.spans.HardBreakSpan;

public class HardBreakRenderer implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new HardBreakSpan();
    }
}
