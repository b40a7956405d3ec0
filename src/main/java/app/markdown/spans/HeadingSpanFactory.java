/*
 * Supplies a heading span styled by the configuration's theme. Its level comes from the
 * HEADING_LEVEL property of the render props and is unboxed to an int.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import markdown.MarkdownConfiguration;
import markdown.RenderProps;
import markdown.SpanFactory;

import spans.HeadingSpan;

public class HeadingSpanFactory implements SpanFactory {
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkdownConfiguration renderer, @NonNull RenderProps props) {
        return new HeadingSpan(renderer.theme(), CoreProps.HEADING_LEVEL.c(props).intValue());
    }
}
