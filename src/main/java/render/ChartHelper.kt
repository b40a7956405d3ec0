/*
 * Wraps a Markwon renderer that only Builder.build can create, since the constructor is private.
 * configure registers each ChartPlugin, build makes the Markwon, and render sets the parsed
 * markdown on a TextView.
 */
package render

import android.content.Context
import android.widget.TextView
import io.noties.markwon.Markwon

/**
 * Renders markdown text into a TextView, with the look its [ChartPlugin]s configure.
 */
class ChartHelper private constructor(private val markwon: Markwon) {

    fun render(textView: TextView, markdown: String) {
        markwon.setMarkdown(textView, markdown)
    }

    class Builder(context: Context) {
        private val builder = Markwon.builder(context)

        /**
         * Returns this Builder so calls chain.
         */
        fun configure(plugin: ChartPlugin) = apply { builder.usePlugin(plugin) }

        fun build() = ChartHelper(builder.build())
    }

    companion object {
        /**
         * Lets Java call ChartHelper.builder(context) without going through Companion.
         */
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
