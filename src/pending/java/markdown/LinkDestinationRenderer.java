package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.LinkDestinationSpan;

public class LinkDestinationRenderer implements SpanRenderer {
    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // Only the theme is used; the render properties are ignored here.
        return new LinkDestinationSpan(node.theme());
    }
}
