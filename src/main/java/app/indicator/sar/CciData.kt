package app.indicator.sar

/**
 * The CCI value of one candle.
 */
class CciData(@JvmField var cci: Float) : IndicatorBase() {
    override fun toString(): String = "CCI{cci=$cci}"
}
