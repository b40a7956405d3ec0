package render

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme
import theme.ChartTheme

/**
 * A configuration step of [ChartHelper]: [configureTheme] sets the look of the rendered text.
 */
abstract class ChartPlugin : AbstractMarkwonPlugin() {

    open fun configureTheme(builder: ChartTheme.Builder) {
    }

    final override fun configureTheme(builder: MarkwonTheme.Builder) {
        configureTheme(ChartTheme.Builder(builder))
    }
}
