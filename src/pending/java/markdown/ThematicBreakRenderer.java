package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.ThematicBreakSpan;

public class ThematicBreakRenderer implements SpanRenderer {
    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // Styled from the theme alone; no render properties are read.
        return new ThematicBreakSpan(node.theme());
    }
}
