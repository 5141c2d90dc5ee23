package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.props.CoreProperties;
import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.HeadingSpan;

public class HeadingRenderer implements SpanRenderer {

    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // The heading level is read from the render properties and passed with the theme.
        return new HeadingSpan(
                node.theme(),
                CoreProperties.HEADING_LEVEL.get(visitor)
        );
    }
}
