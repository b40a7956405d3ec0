/*
 * Supplies the markdown renderer with a block-quote span styled by the configuration's theme. Each
 * call creates a new span, and the render props are never read.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.RenderProps;
import markdown.SpanFactory;

import spans.BlockQuoteSpan;

public class BlockQuoteSpanFactory implements SpanFactory {
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkdownConfiguration renderer, @NonNull RenderProps props) {
        return new BlockQuoteSpan(renderer.theme());
    }
}
