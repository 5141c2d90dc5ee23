package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.HardBreakSpan;

public class HardBreakRenderer implements SpanRenderer {

    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // Neither the theme nor the properties are passed; the span is created bare.
        return new HardBreakSpan();
    }
}
