package theme

import io.noties.markwon.core.MarkwonTheme

/**
 * The look of rendered markdown text (see render.ChartHelper): headings, lists, blocks and tables.
 * The values the core renderer draws go into its theme; the table and corner values are kept for
 * a table renderer.
 */
class ChartTheme private constructor() {

    class Builder(private val theme: MarkwonTheme.Builder) {
        var cornerRadius = 0
            private set
        var tableHeaderColor = 0
            private set
        var tableBorderWidth = 0
            private set

        fun setListItemStrokeWidth(width: Int) = apply { theme.bulletListItemStrokeWidth(width) }

        /** Text size multipliers of the heading levels 1 to 6. */
        fun setHeadingSizes(sizes: FloatArray) = apply { theme.headingTextSizeMultipliers(sizes) }

        fun setCornerRadius(radius: Int) = apply { cornerRadius = radius }

        fun setTableHeaderColor(color: Int) = apply { tableHeaderColor = color }

        fun setTableBorderWidth(width: Int) = apply { tableBorderWidth = width }

        fun setListItemColor(color: Int) = apply { theme.listItemColor(color) }

        fun setBlockColor(color: Int) = apply { theme.blockQuoteColor(color) }

        fun setBlockTextSize(size: Int) = apply { theme.codeBlockTextSize(size) }
    }
}
