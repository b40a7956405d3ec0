/*
 * Supplies a list-item span chosen by the LIST_ITEM_TYPE property. Bullet items get their nesting
 * level from BULLET_LIST_ITEM_LEVEL. Every other type, including a missing one, falls to an
 * ordered span with a number label.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import markdown.MarkdownConfiguration;
import markdown.RenderProps;
import markdown.SpanFactory;

import spans.BulletListItemSpan;
import spans.OrderedListItemSpan;

public class ListItemSpanFactory implements SpanFactory {
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkdownConfiguration renderer, @NonNull RenderProps props) {
        final CoreProps.ListItemType type = CoreProps.LIST_ITEM_TYPE.c(props);
        if (CoreProps.ListItemType.BULLET == type) {
            return new BulletListItemSpan(renderer.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.c(props).intValue());
        } else {
            // Appends a period and a no-break space, so number 3 becomes "3." followed by that
            // space and the marker stays joined to its text.
            final String number = String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.c(props)) + ".\u00A0";
            return new OrderedListItemSpan(renderer.theme(), number);
        }
    }
}
