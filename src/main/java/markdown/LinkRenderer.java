/*
 * Builds a link span from three sources: the configuration's theme, the destination stored in the
 * render props, and the configuration's link resolver, which the span uses when clicked.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.spans.LinkSpan;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;

public class LinkRenderer implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        return new LinkSpan(node.theme(), CoreProps.LINK_DESTINATION.get(visitor), node.linkResolver());
    }
}
