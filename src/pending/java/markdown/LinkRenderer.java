package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.LinkSpan;

import app.props.CoreProperties;
import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;

public class LinkRenderer implements SpanRenderer {

    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        // The destination is read from the render properties for the current node.
        return new LinkSpan(node.theme(), CoreProperties.LINK_DESTINATION.get(visitor), node.linkResolver());
    }
}
