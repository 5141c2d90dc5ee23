package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.CodeBlockSpan;

public class CodeBlockRenderer implements SpanRenderer {

    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // Built without the theme, unlike most spans here; the properties are ignored.
        return new CodeBlockSpan();
    }
}
