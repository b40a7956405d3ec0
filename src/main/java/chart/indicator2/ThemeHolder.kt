/*
 * Holds the single ChartColorTheme instance that the chart code shares.
 */
package chart.indicator2

object ThemeHolder {
    var theme: ChartColorTheme = ChartColorTheme()
        set(value) {
            field = value
        }
}
