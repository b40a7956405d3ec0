/*
 * Supplies a hard-break span for the markdown renderer. Neither the configuration nor the render
 * props are consulted, and each call returns a new instance.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.RenderProps;
import markdown.SpanFactory;

import spans.HardBreakSpan;

public class HardBreakSpanFactory implements SpanFactory {
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkdownConfiguration renderer, @NonNull RenderProps props) {
        return new HardBreakSpan();
    }
}
