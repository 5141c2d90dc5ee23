/*
 * Chooses the list item span from the item type stored in the render props. Bullet items get a
 * bullet span at their nesting level, and every other type gets an ordered span with a number
 * prefix.
 */
package markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

public class ListItemRenderer implements SpanFactory {
    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration node, @NonNull RenderProps visitor) {
        final Object span;
        // bullet items take their nesting level, ordered items a "<number>." prefix
        if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.get(visitor)) {
            span = new BulletListItemSpan(
                    node.theme(),
                    CoreProps.BULLET_LIST_ITEM_LEVEL.get(visitor)
            );
        } else {
            span = new OrderedListItemSpan(
                    node.theme(),
                    CoreProps.ORDERED_LIST_ITEM_NUMBER.get(visitor) + ".\u00A0"
            );
        }
        return span;
    }
}
