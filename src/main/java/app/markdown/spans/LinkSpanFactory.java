/*
 * Supplies a link span built from three inputs: the configuration's theme, the LINK_DESTINATION
 * property of the render props, and the configuration's link resolver, which is handed the
 * destination.
 */
package app.markdown.spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

import markdown.MarkdownConfiguration;
import markdown.RenderProps;
import markdown.SpanFactory;

public class LinkSpanFactory implements SpanFactory {
    @Override
    @Nullable
    public Object getSpans(@NonNull MarkdownConfiguration renderer, @NonNull RenderProps props) {
        return new LinkSpan(renderer.theme(), CoreProps.LINK_DESTINATION.c(props), renderer.linkResolver());
    }
}
