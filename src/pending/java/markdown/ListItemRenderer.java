package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.props.CoreProperties;
import app.render.RenderProperties;
import app.render.SpanConfiguration;
import app.render.SpanRenderer;
import app.spans.BulletItemSpan;
import app.spans.OrderedItemSpan;

public class ListItemRenderer implements SpanRenderer {
    @Nullable
    @Override
    public Object render(@NonNull SpanConfiguration node, @NonNull RenderProperties visitor) {
        final Object span;
        // bullet items take their nesting level, ordered items a "<number>." prefix
        if (CoreProperties.ListItemType.BULLET == CoreProperties.LIST_ITEM_TYPE.get(visitor)) {
            span = new BulletItemSpan(
                    node.theme(),
                    CoreProperties.BULLET_LEVEL.get(visitor)
            );
        } else {
            // The prefix ends in a no-break space, so number 3 renders as "3." followed by a space
            // that cannot wrap away.
            span = new OrderedItemSpan(
                    node.theme(),
                    CoreProperties.ORDERED_NUMBER.get(visitor) + ".\u00A0"
            );
        }
        return span;
    }
}
