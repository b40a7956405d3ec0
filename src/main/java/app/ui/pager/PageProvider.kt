/*
 * Exposes read-only source and count properties that an implementer must supply.
 */
package app.ui.pager

interface PageProvider {
    val source: IndicatorConfig

    val count: Int
}
