/*
 * Supplies a thematic-break span for the markdown renderer. Neither the configuration nor the
 * render props are read, and every call returns a new instance.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.MarkdownConfiguration;
import markdown.RenderProps;
import markdown.SpanFactory;

import spans.ThematicBreakSpan;

public class ThematicBreakSpanFactory implements SpanFactory {
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkdownConfiguration renderer, @NonNull RenderProps props) {
        return new ThematicBreakSpan();
    }
}
