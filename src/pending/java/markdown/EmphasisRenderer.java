package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.EmphasisSpan;

public class EmphasisRenderer implements SpanRenderer {

    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // Takes only the theme; emphasis needs no per-node properties.
        return new EmphasisSpan(node.theme());
    }
}
