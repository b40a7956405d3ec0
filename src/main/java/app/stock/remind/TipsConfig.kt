/*
 * Pairs a tip text with a bottom-margin flag that is off by default.
 */
package app.stock.remind

class TipsConfig(
    val tips: String,
    val setMarginBottom: Boolean = false
)
