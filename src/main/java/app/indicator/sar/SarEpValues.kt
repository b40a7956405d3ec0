/*
 * Carries up, down and P SAR values plus high and low extreme points, with NaN marking each one
 * not yet set; toString prints all but scale.
 */
package app.indicator.sar

class SarEpValues : IndicatorBase() {
    var scale: Float = 0f
    var sarU = Double.NaN
    var sarD = Double.NaN
    var sarP = Double.NaN
    var epH = Double.NaN
    var epL = Double.NaN

    // First defined value of sarP, sarD, then sarU
    val effectiveSar get() = if (!sarP.isNaN()) sarP else if (!sarD.isNaN()) sarD else sarU

    override fun toString(): String =
        "sarU $sarU   sarD $sarD   sarP $sarP   epH $epH   epL $epL "
}
