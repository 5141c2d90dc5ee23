package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.StrongSpan;

public class StrongRenderer implements SpanRenderer {

    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // Only the theme is passed; no node properties affect this span.
        return new StrongSpan(node.theme());
    }
}
