/*
 * Handles a heading node by wrapping it in beforeBlock and afterBlock, noting the visitor's length
 * before its children are visited and handing that start to applySpans.
 */
package ui.theme;

import androidx.annotation.NonNull;

import ast.HeadingNode;

import markdown.SpanVisitor;

/**
 * 标题节点：访问子节点后为其设置样式
 *
 */
public class HeadingVisitor implements SpanVisitor.NodeHandler<HeadingNode> {
    @Override
    public void visit(@NonNull SpanVisitor visitor, @NonNull HeadingNode heading) {
        visitor.beforeBlock(heading);
        int length = visitor.length();
        visitor.visitChildren(heading);
        visitor.applySpans(heading, length);
        visitor.afterBlock(heading);
    }
}
