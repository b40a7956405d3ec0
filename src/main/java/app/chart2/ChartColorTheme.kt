/*
 * Immutable set of four colour ints that chart renderers read for the reference line, the price
 * line and the gradient fill.
 */
package app.chart2

class ChartColorTheme(
    val dashLineColor: Int,
    val pathLineColor: Int,
    val gradientColor0: Int,
    val gradientColor1: Int
)
